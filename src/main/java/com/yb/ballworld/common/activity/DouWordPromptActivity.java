/*
 * Screen built in code that shows two texts from the intent, a larger word above its content,
 * centred in a padded vertical layout; a tap anywhere finishes it. It registers with AppManager in
 * onCreate and unregisters in onDestroy.
 */
package com.yb.ballworld.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yb.ballworld.common.baseapp.AppManager;
import com.yb.ballworld.common.utils.DisplayUtil;

/**
 * Shows the word found on the clipboard and the content it carried; a tap closes it.
 */
public class DouWordPromptActivity extends AppCompatActivity {

    public static final String KEY_WORD = "KEY_WORD";
    public static final String KEY_CONTENT = "KEY_CONTENT";

    public static void start(Context context, String word, String content) {
        Intent intent = new Intent(context, DouWordPromptActivity.class)
                .putExtra(KEY_WORD, word)
                .putExtra(KEY_CONTENT, content);
        // Starting from an application or service context without NEW_TASK throws, because there
        // is no task to join.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 24dp is converted to pixels once and used on all four sides.
        int padding = DisplayUtil.dp2px(24);
        root.setPadding(padding, padding, padding, padding);
        TextView word = new TextView(this);
        // 18sp sets the word apart from the content, which keeps the default size.
        word.setTextSize(18);
        word.setText(getIntent().getStringExtra(KEY_WORD));
        TextView content = new TextView(this);
        content.setText(getIntent().getStringExtra(KEY_CONTENT));
        root.addView(word);
        root.addView(content);
        // setContentView makes the root fill the window, so a tap anywhere on the screen closes
        // it.
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, mirroring the registration after super.onCreate.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
