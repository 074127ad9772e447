/*
 * An abstract BaseViewModel that adds only the Application constructor and a nested conversion
 * interface for subclasses to use.
 */
package com.yb.ballworld.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yb.ballworld.baselib.api.data.MatchLibInfoBarStat;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.material.entity.BarInfo;

import java.util.List;

/**
 * Base of the data library's season-survey view models.
 */
public abstract class BaseMatchLibInfoVM extends BaseViewModel {

    public BaseMatchLibInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Turns a season's bar statistics into the rows of bars a survey screen shows.
     */
    public interface MatchTask {

        /**
         * Returns a list of rows, each a list of BarInfo; how the statistics are split into rows
         * is up to the implementer.
         */
        List<List<BarInfo>> convert(MatchLibInfoBarStat stat);
    }
}
