/*
 * Holds a label's title, icon address and selected flag behind getters; being Serializable, a list
 * of them can travel as the "labels" extra that PublishBaseActivity reads.
 */
package com.yb.ballworld.information.ui.home.bean;

import java.io.Serializable;

/**
 * One label of the tag pickers: its title, icon and whether it is selected.
 */
public class IndexLableLetterBean implements Serializable {
    private String title;
    private String iconUrl;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }
}
