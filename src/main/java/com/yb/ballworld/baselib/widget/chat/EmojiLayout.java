/*
 * Builds a horizontal row of equal-width text keys in code: one per entry of EMOJIS, then a delete
 * key at the end. Emoji keys report their text through a listener kept in a field and read at
 * click time, so setting it after construction still works; the delete key takes a plain click
 * listener directly.
 */
package com.yb.ballworld.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表情面板：一排表情和一个删除键。
 */
public class EmojiLayout extends LinearLayout {

    private static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4D", "\u26BD"};

    private OnEmojiClickListener emojiClickListener;
    private final TextView deleteView;

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String emoji : EMOJIS) {
            TextView view = createKey(emoji);
            // The lambda captures this key's own string and checks the listener on every click;
            // with no listener the tap does nothing.
            view.setOnClickListener(v -> {
                if (emojiClickListener != null) {
                    emojiClickListener.onEmojiClick(emoji);
                }
            });
            addView(view);
        }
        deleteView = createKey("\u232B");
        addView(deleteView);
    }

    private TextView createKey(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the row equally: five emoji keys plus delete gives each key
        // a sixth.
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    public void setOnEmojiDeleteClickListener(OnClickListener listener) {
        // Replaces any earlier delete listener; null removes it.
        deleteView.setOnClickListener(listener);
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
