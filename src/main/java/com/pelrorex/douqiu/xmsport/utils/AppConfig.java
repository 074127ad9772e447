/*
 * Turns build-time values into runtime settings. BuildConfig IM and push codes 1, 2 and 3 become
 * ThirdImClient constants, and a push room id is chosen from the environment model and push
 * provider. Feature and environment switches are copied from BuildConfig into static fields.
 */
package com.pelrorex.douqiu.xmsport.utils;

import com.pelrorex.douqiu.BuildConfig;
import com.yb.ballworld.common.baseapp.BaseApplication;
import com.yb.ballworld.common.im.ThirdImClient;

public class AppConfig {

    /**
     * Codes 1, 2 and 3 map to JPushIM, RongYunIM and NIM; any other code returns 0.
     */
    public static int getIMType() {

        Integer imType = BuildConfig.IM_TYPE;
        if (imType.intValue() == 1) {
            return ThirdImClient.JPushIM;
        } else if (imType.intValue() == 2) {
            return ThirdImClient.RongYunIM;
        } else if (imType.intValue() == 3) {
            return ThirdImClient.NIM;
        }
        return 0;
    }

    /**
     * Uses the same mapping as getIMType, but applied to PUSH_TYPE.
     */
    public static int getPushType() {

        Integer pushType = BuildConfig.PUSH_TYPE;
        if (pushType.intValue() == 1) {
            return ThirdImClient.JPushIM;
        } else if (pushType.intValue() == 2) {
            return ThirdImClient.RongYunIM;
        } else if (pushType.intValue() == 3) {
            return ThirdImClient.NIM;
        }
        return 0;
    }

    /**
     * Picks the id from the environment model and whether the push provider is NIM. For example,
     * model 3 with NIM push gives 127320740, and model 3 with any other push gives 23468176.
     */
    public static Long getPushRoomId(BaseApplication baseApplication) {
        Long roomId = 127334114L;
        // For models 1 and 2 the default 127334114 is kept only when the push provider is NIM;
        // otherwise it is replaced.
        if (baseApplication.getCurrentEnvModel() == 1) {
            if (ThirdImClient.NIM != getPushType()) {
                roomId = 23099246L;
            }

        } else if (baseApplication.getCurrentEnvModel() == 2) {
            if (ThirdImClient.NIM != getPushType()) {
                roomId = 23099247L;
            }

        } else if (baseApplication.getCurrentEnvModel() == 3) {
            roomId = ThirdImClient.NIM == getPushType() ? 127320740L : 23468176L;

        } else if (baseApplication.getCurrentEnvModel() == 4) {
            roomId = ThirdImClient.NIM == getPushType() ? 127331261L : 23468269L;

        } else {
            roomId = ThirdImClient.NIM == getPushType() ? 127331261L : 23468269L;
        }
        return roomId;

    }


    /**
     * These switches are public and non-final. They are copied from BuildConfig once when the
     * class loads, and any code can reassign them afterwards.
     */
    public static boolean SCORE_SWITCH = BuildConfig.SCORE_SWITCH;

    public static boolean COMMUNITY_SWITCH = BuildConfig.COMMUNITY_SWITCH;

    public static boolean DATALIB_SWITCH = BuildConfig.DATALIB_SWITCH;
    public static boolean NEWS_SWITCH = BuildConfig.NEWS_SWITCH;
    public static boolean USER_SWITCH = BuildConfig.USER_SWITCH;

    public static boolean LIVE_SWITCH = BuildConfig.LIVE_SWITCH;


    public static boolean ENV_SWITCH = BuildConfig.ENV_SWITCH;
    public static boolean ENV_LOG = BuildConfig.ENV_LOG;
    public static int ENV_DEVELOP = BuildConfig.ENV_DEVELOP;

}
