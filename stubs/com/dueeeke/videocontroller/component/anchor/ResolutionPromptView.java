// Stand-in for the DKVideoPlayer fork's ResolutionPromptView (com.dueeeke, not served): the prompt shown after a definition switch.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class ResolutionPromptView extends FrameLayout implements IControlComponent {
    private final TextView prompt;

    public ResolutionPromptView(Context context) {
        super(context);
        prompt = new TextView(context);
        prompt.setVisibility(GONE);
        addView(prompt);
    }

    /** Shows the prompt for the definition switched to. */
    public void o(String definition) {
        prompt.setText(definition);
        prompt.setVisibility(VISIBLE);
    }
}
