/*
 * Builds its view in code: an EditText that takes the remaining width beside a send label. Sending
 * trims the text and delivers it only when it is non-empty and a listener is set; the field is
 * then cleared and the dialog closed.
 */
package com.yb.ballworld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 直播间发言输入框：键盘或表情模式打开，发送后交给 OnTextSendListener
 */
public class InputTextMsgDialog extends Dialog {
    private final EditText input;
    private OnTextSendListener onTextSendListener;

    public InputTextMsgDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        input = new EditText(context);
        TextView send = new TextView(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Whitespace-only input, or no listener, leaves the text and the dialog as they are.
            if (!content.isEmpty() && onTextSendListener != null) {
                onTextSendListener.onTextSend(content);
                input.setText("");
                dismiss();
            }
        });
        // Width 0 with weight 1 lets the input fill whatever space the send label leaves.
        layout.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(send);
        setContentView(layout);
    }

    /** keyboard: true 为键盘输入，false 为表情 */
    public void showInput(boolean keyboard) {
        show();
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.onTextSendListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String content);
    }
}
