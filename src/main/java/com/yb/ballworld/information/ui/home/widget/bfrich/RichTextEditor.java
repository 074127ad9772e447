/*
 * A vertical ScrollView holding one LinearLayout of EditText paragraphs and ImageViews in display
 * order. lastFocusEdit marks where insertion happens: every EditText created here updates it on
 * focus, and insertImage splits that paragraph at the cursor, placing the image and a new EditText
 * right after it. buildEditData walks the children in order, so its list mirrors what the user
 * sees. Image paths are kept as view tags, which are the only link between an ImageView and its
 * source.
 */
package com.yb.ballworld.information.ui.home.widget.bfrich;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：文字段落与图片依次排列，插入图片时在光标处把当前段落一分为二。
 */
public class RichTextEditor extends ScrollView {

    /**
     * The ScrollView's only direct child; all paragraphs and images go inside it.
     */
    private final LinearLayout allLayout;
    /**
     * Never null: it starts as the first EditText and is only ever replaced by another one created
     * here.
     */
    private EditText lastFocusEdit;
    /** 内容字数，由编辑页的文本监听维护 */
    private int length;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText();
        allLayout.addView(lastFocusEdit);
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        // Every paragraph registers this listener, so focusing any paragraph makes it the
        // insertion target.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        return editText;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * 当前（最后获得焦点的）输入框
     */
    public EditText getEditText() {
        return lastFocusEdit;
    }

    /**
     * 最后一个输入框：插入图片后新增在图片下方的那一个
     */
    public EditText getEditText2() {
        // Scans from the last child upward and returns the first EditText it finds.
        for (int i = allLayout.getChildCount() - 1; i >= 0; i--) {
            if (allLayout.getChildAt(i) instanceof EditText) {
                return (EditText) allLayout.getChildAt(i);
            }
        }
        return lastFocusEdit;
    }

    /**
     * 在光标处插入图片：光标后的文字移到图片下方的新输入框。
     */
    public void insertImage(String imagePath, int width, boolean isNetImage) {
        Editable text = lastFocusEdit.getText();
        // getSelectionStart gives -1 when there is no selection, so the cursor is clamped to the
        // range 0 to the text length.
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        // Example: for text "abcdef" with the cursor at 2, "ab" stays above the image and "cdef"
        // moves into the new box below it.
        String after = text.subSequence(cursor, text.length()).toString();
        text.delete(cursor, text.length());
        int index = allLayout.indexOfChild(lastFocusEdit);
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(imagePath);
        imageView.setAdjustViewBounds(true);
        // A width of 0 or less means full width. The image goes directly after the current box,
        // and the new box goes after the image.
        allLayout.addView(imageView, index + 1, new LinearLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(imageView).load(imagePath).into(imageView);
        EditText next = createEditText();
        next.setText(after);
        allLayout.addView(next, index + 2);
        // The new box becomes the target without taking focus, so a second insert lands below this
        // image, not back in the split paragraph.
        lastFocusEdit = next;
    }

    /**
     * 按顺序取出各段文字与图片
     */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                // The tag set in insertImage holds the path string, so each image comes back as
                // the same path it was inserted with.
                data.imagePath = (String) child.getTag();
            }
            // Each child adds exactly one entry; an empty paragraph still gives an entry with an
            // empty string.
            list.add(data);
        }
        return list;
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
