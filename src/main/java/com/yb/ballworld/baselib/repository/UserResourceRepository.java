/*
 * Shared static cache of the user's resources, read by fillHotMatches to flag booked matches.
 */
package com.yb.ballworld.baselib.repository;

import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotMatch;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;

import java.util.List;

/**
 * 用户资源缓存（由 LiveHttpApi.loadUserResources 写入）
 */
public class UserResourceRepository {

    /** null until the first load succeeds. */
    public static volatile UserResources resources;

    /**
     * Marks the hot matches the user has booked, as getMatchAppointments does for its page.
     */
    public static void fillHotMatches(List<AnchorHotMatch> matches) {
        // Reads the volatile field once so the checks and the loop use the same object even if
        // another thread replaces it.
        UserResources current = resources;
        if (matches == null || current == null || current.getBookMatchIds() == null) {
            return;
        }
        for (AnchorHotMatch match : matches) {
            for (int id : current.getBookMatchIds()) {
                // Match ids are strings, so each booked id is compared as text: 1024 flags a match
                // whose id is "1024". Flags are only set, never cleared.
                if (match != null && (id + "").equals(match.getMatchId())) {
                    match.setUserIsAppointment(true);
                }
            }
        }
    }
}
