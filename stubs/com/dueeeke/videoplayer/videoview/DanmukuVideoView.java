// Stand-in for the DKVideoPlayer fork's DanmukuVideoView (com.dueeeke, not served): the player with
// a danmu layer. No media engine and no danmu engine: URL, headers and definition are kept, each
// danmu is added to the layer as a text line, and masks and focus views are added over the video.
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.Map;

public class DanmukuVideoView extends DKVideoView {

    private final LinearLayout danmuLayer;
    private Map<String, String> headers;
    private String definitionName;

    public DanmukuVideoView(Context context) {
        super(context);
        danmuLayer = new LinearLayout(context);
        danmuLayer.setOrientation(LinearLayout.VERTICAL);
        addView(danmuLayer);
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.headers = headers;
        setUrl(url);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public void setDanmuContainerMarginTop(int marginTop) {
        danmuLayer.setPadding(0, marginTop, 0, 0);
    }

    public void addDanmu(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        danmuLayer.addView(view);
    }

    /** A bubble danmu: the text on its left, centre and right images (kept as the line's tag). */
    public void addBubbleDanma(String text, Bitmap left, Bitmap center, Bitmap right) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTag(new Bitmap[]{left, center, right});
        danmuLayer.addView(view);
    }

    public void clearDanmuOnScreen() {
        danmuLayer.removeAllViews();
    }

    public void addMask(View mask) {
        addView(mask);
    }

    public void addFocusView(View focusView) {
        addView(focusView);
    }
}
