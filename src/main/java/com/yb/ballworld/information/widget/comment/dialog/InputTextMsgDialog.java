/*
 * Comment input dialog anchored to the bottom of the screen. onCreate sets a full-width window
 * with the soft keyboard shown, applies any hint stored earlier, and wires the emoji panel toggle
 * and the send button. Sending passes the trimmed text to onTextSend, clears the field and
 * dismisses. Each dismissal of a dialog that was actually showing also calls the listener's
 * dismiss.
 */
package com.yb.ballworld.information.widget.comment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.yb.ballworld.baselib.widget.chat.EmojiLayout;
import com.yb.ballworld.information.R;

/**
 * 底部评论输入框：输入文字或表情后发送。
 */
public class InputTextMsgDialog extends AppCompatDialog {

    /** 下一个打开的输入框先显示表情面板 */
    public static boolean showEmoji = false;

    private EditText editText;
    private EmojiLayout emojiLayout;
    private String hint;
    private OnTextSendListener listener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        editText = findViewById(R.id.et_input_message);
        emojiLayout = findViewById(R.id.emoji_input_message);
        // setHint may run before onCreate, while editText is still null; the hint it stored is
        // applied here instead.
        if (hint != null) {
            editText.setHint(hint);
        }
        emojiLayout.setVisibility(showEmoji ? View.VISIBLE : View.GONE);
        // Reset immediately after use, so the static flag affects only the next dialog created and
        // not later ones.
        showEmoji = false;
        // Inserts the emoji at the cursor instead of appending it to the end.
        emojiLayout.setOnEmojiClickListener(emoji -> editText.getText().insert(editText.getSelectionStart(), emoji));
        findViewById(R.id.iv_input_emoji).setOnClickListener(v ->
                emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.tv_input_send).setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty: nothing is sent and the
            // dialog stays open.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (listener != null) {
                listener.onTextSend(text);
            }
            // Cleared before dismissing, so the same dialog opens empty the next time it is shown.
            editText.setText("");
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss, so listener.dismiss fires only when the dialog was really
        // open, and repeated dismiss calls stay silent.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && listener != null) {
            listener.dismiss();
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        // Once onCreate has run, the hint is applied to the view immediately; before that, only
        // the stored value is kept.
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String txt);

        void dismiss();
    }
}
