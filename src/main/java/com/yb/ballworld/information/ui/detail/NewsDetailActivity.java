/*
 * On creation it records the news id from the intent through UserRepository, registers with
 * AppManager and builds one bottom-aligned text row as its whole content. Tapping the row opens an
 * input dialog whose sent text goes to a PublishCommentHelper bound to that news id; onDestroy
 * removes the activity from AppManager again.
 */
package com.yb.ballworld.information.ui.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.common.baseapp.AppManager;
import com.yb.ballworld.common.data.repository.UserRepository;
import com.yb.ballworld.common.utils.DisplayUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.view.PublishCommentHelper;
import com.yb.ballworld.information.widget.comment.dialog.InputTextMsgDialog;

/**
 * Marks the news of the intent's id read and offers the comment input for it.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The extra is not checked, so a missing one is passed on as null.
        String newsId = getIntent().getStringExtra(RouterIntent.KEY_ID);
        new UserRepository().cacheNewsEntityById(newsId);
        // One helper for the screen, shared by every dialog opened from the row, so each sent text
        // goes to the same news id.
        PublishCommentHelper commentHelper = new PublishCommentHelper(this, 1);
        commentHelper.setNewsId(newsId);

        TextView input = new TextView(this);
        input.setHint(R.string.info_say_some_love_notice);
        int padding = DisplayUtil.dp2px(16);
        input.setPadding(padding, padding, padding, padding);
        input.setOnClickListener(v -> {
            // A new dialog is made on every tap rather than reused.
            InputTextMsgDialog dialog = new InputTextMsgDialog(this, R.style.common_dialog);
            dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String txt) {
                    commentHelper.checkAndPublish(txt);
                }

                @Override
                public void dismiss() {
                }
            });
            dialog.show();
        });
        // These params pin the row to the bottom of the content frame at full width and its own
        // height.
        setContentView(input, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onDestroy() {
        // Paired with the add in onCreate so AppManager does not keep this activity once it is
        // destroyed.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
