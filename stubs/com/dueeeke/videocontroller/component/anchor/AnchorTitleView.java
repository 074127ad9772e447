// Stand-in for the DKVideoPlayer fork's AnchorTitleView (com.dueeeke, not served): the title bar over the live video: anchor avatar and name, title, follow, cast and more buttons.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class AnchorTitleView extends FrameLayout implements IControlComponent {
    private final ImageView ivAnchor;
    private final TextView anchorName;
    private final TextView title;
    private final TextView followView;
    private final ImageView shareScreenView;
    private final ImageView moreView;

    public AnchorTitleView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        ivAnchor = new ImageView(context);
        anchorName = new TextView(context);
        title = new TextView(context);
        followView = new TextView(context);
        shareScreenView = new ImageView(context);
        moreView = new ImageView(context);
        bar.addView(ivAnchor);
        bar.addView(anchorName);
        bar.addView(title);
        bar.addView(followView);
        bar.addView(shareScreenView);
        bar.addView(moreView);
        addView(bar);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView getIvAnchor() {
        return ivAnchor;
    }

    public TextView getAnchorNameView() {
        return anchorName;
    }

    public TextView getFollowView() {
        return followView;
    }

    public ImageView getShareSreenView() {
        return shareScreenView;
    }

    public ImageView getMoreView() {
        return moreView;
    }
}
