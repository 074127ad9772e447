// Stand-in for the DKVideoPlayer fork's ResolutionOptionsView (com.dueeeke, not served): the list of definitions to pick from.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dueeeke.videoplayer.controller.IControlComponent;
import java.util.ArrayList;
import java.util.List;

public class ResolutionOptionsView extends FrameLayout implements IControlComponent {
    private final LinearLayout options;
    private List<String> resolutions = new ArrayList<>();
    /**
     * This stub stores the definition but never reads it, so no option in the list is marked as
     * the current one.
     */
    private String currentDefinition;
    private OnDefinitionClickListener listener;

    public ResolutionOptionsView(Context context) {
        super(context);
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        options.setVisibility(GONE);
        addView(options);
    }

    /** Shows (true) or hides (false) the options. */
    public void w(boolean show) {
        options.setVisibility(show ? VISIBLE : GONE);
    }

    public void setResolutionList(List<String> list) {
        resolutions = list == null ? new ArrayList<>() : list;
        options.removeAllViews();
        for (String definition : resolutions) {
            TextView item = new TextView(getContext());
            item.setText(definition);
            item.setOnClickListener(v -> {
                if (listener != null && listener.a(definition)) {
                    w(false);
                }
            });
            options.addView(item);
        }
    }

    public void setCurrentDefinition(String definition) {
        currentDefinition = definition;
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        this.listener = listener;
    }

    public interface OnDefinitionClickListener {
        /** A definition was picked; true when it was switched to. */
        boolean a(String definition);
    }
}
