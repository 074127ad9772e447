/*
 * Holds one static step that copies a match's stored extends record onto its schedule list bean;
 * it returns nothing and leaves both arguments unchanged.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.entity.MatchExtendsEntity;

public class MergeDataUtil {

    /**
     * Merges a match's stored extends into its list bean. The stored entity holds the match id
     * only, so there is nothing more to copy yet.
     */
    public static void mergeExtends(MatchExtendsEntity extendsEntity, MatchScheduleListItemBean match) {
    }
}
