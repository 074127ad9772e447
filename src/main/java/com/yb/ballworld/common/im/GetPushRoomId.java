/*
 * Each getter returns the id of one chat room whose pushes the app receives.
 * ThirdImClient.buildGetPushRoomId builds the implementation, so each IM service supplies its own
 * ids.
 */
package com.yb.ballworld.common.im;

/**
 * The ids of the chat rooms the app listens to for pushes, per IM service and environment.
 */
public interface GetPushRoomId {
    String getLiveGlobalRoomId();

    String getESportDOTA2ListRoomId();

    String getESportLOLListRoomId();

    String getESportKOGListRoomId();

    String getImGraySwitchRoomId();

    String getESportCSGOListRoomId();

    String getESportListRoomId();

    String getGlobalRoomId();

    String getMemberLevelRoomId();

    String getDomainUpdateRoomId();

    String getActiveSwitchRoomId();

    String getBaseballListRoomId();

    String getBasketballListRoomId();

    String getTennisListRoomId();

    String getFootballListRoomId();
}
