/*
 * Keeps one process-wide list of label beans in memory, backed by a JSON string in shared
 * preferences. getLabels loads and parses the saved string on first use. setLabels replaces both
 * the memory copy and the saved string, so the list survives a restart.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.yb.ballworld.common.api.bean.NewLableBean;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.List;

public class NewLableDataManager {
    private static NewLableDataManager instance = new NewLableDataManager();
    private List<NewLableBean> labels;

    private NewLableDataManager() {
    }

    public static NewLableDataManager getInstance() {
        return instance;
    }

    public List<NewLableBean> getLabels() {
        // The list stays null, and loading is retried on every call, while nothing is saved or
        // parsing fails.
        if (labels == null) {
            String labelsStr = SpUtil.loadString("NewLableBeans");
            try {
                if (!TextUtils.isEmpty(labelsStr)) {
                    labels = JsonUtil.parseList(labelsStr, NewLableBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return labels;
    }

    public void setLabels(List<NewLableBean> labels) {
        this.labels = labels;
        try {
            SpUtil.putString("NewLableBeans", JsonUtil.toJson(labels));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
