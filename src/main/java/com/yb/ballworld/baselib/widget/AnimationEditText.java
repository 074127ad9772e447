/*
 * A FrameLayout that wraps one EditText filling its width and copies the android:hint and
 * android:inputType attributes from the layout XML onto it. The public methods forward text,
 * selection, listeners and typeface to that inner field, so callers never reach the EditText
 * directly.
 */
package com.yb.ballworld.baselib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 带提示的输入框：内含一个 EditText，取其 android:hint 与 android:inputType
 */
public class AnimationEditText extends FrameLayout {

    /**
     * The android namespace, needed to read framework attributes by name through AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final EditText editText;

    public AnimationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        if (attrs != null) {
            // A hint written as a string resource arrives as a resource id; a literal hint has id
            // 0 and is read as raw text instead.
            int hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hint != 0) {
                editText.setHint(hint);
            } else {
                editText.setHint(attrs.getAttributeValue(ANDROID_NS, "hint"));
            }
            // inputType is read as its integer flag value and defaults to plain text when it is
            // absent.
            editText.setInputType(attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT));
        }
        // MATCH_PARENT width and WRAP_CONTENT height, so the field spans this layout and sets its
        // height.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        // The index must lie within the current text length, or EditText throws
        // IndexOutOfBoundsException.
        editText.setSelection(index);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setInputTypeFace(Typeface typeface) {
        editText.setTypeface(typeface);
    }
}
