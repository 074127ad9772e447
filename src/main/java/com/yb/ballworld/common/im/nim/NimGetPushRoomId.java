/*
 * Supplies the chat room ids that NimClient.buildGetPushRoomId hands out, chosen through the
 * DebugUtils build flags. Most getters share one id across dev, test and beta and differ only in
 * the fallback. getMemberLevelRoomId, getDomainUpdateRoomId and getActiveSwitchRoomId give beta
 * its own id. Values are worked out on each call, so they follow the flags as they stand at that
 * moment.
 */
package com.yb.ballworld.common.im.nim;

import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.im.GetPushRoomId;

/**
 * This class maps each push room to an id. Every getter checks DebugUtils.isDev(), then isTest(), then isBeta(),
 * and the first true check wins. When none is true, the last literal is used.
 */
public class NimGetPushRoomId implements GetPushRoomId {
    @Override
    public String getLiveGlobalRoomId() {
        // Example: in a dev build isDev is true and "676414631" is returned; when all three flags
        // are false the result is "457483462".
        return DebugUtils.isDev() ? "676414631" : DebugUtils.isTest() ? "676414631" : DebugUtils.isBeta() ? "676414631" : "457483462";
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        return DebugUtils.isDev() ? "676300575" : DebugUtils.isTest() ? "676300575" : DebugUtils.isBeta() ? "676300575" : "734414046";
    }

    @Override
    public String getESportLOLListRoomId() {
        return DebugUtils.isDev() ? "676398161" : DebugUtils.isTest() ? "676398161" : DebugUtils.isBeta() ? "676398161" : "734283616";
    }

    @Override
    public String getESportKOGListRoomId() {
        return DebugUtils.isDev() ? "676398155" : DebugUtils.isTest() ? "676398155" : DebugUtils.isBeta() ? "676398155" : "734283631";
    }

    @Override
    public String getImGraySwitchRoomId() {
        return DebugUtils.isDev() ? "676283660" : DebugUtils.isTest() ? "676283660" : DebugUtils.isBeta() ? "676283660" : "734283504";
    }

    @Override
    public String getESportCSGOListRoomId() {
        return DebugUtils.isDev() ? "676333174" : DebugUtils.isTest() ? "676333174" : DebugUtils.isBeta() ? "676333174" : "734413998";
    }

    @Override
    public String getESportListRoomId(){
        return  null;
    }

    @Override
    public String getGlobalRoomId() {
        return DebugUtils.isDev() ? "676349884" : DebugUtils.isTest() ? "676349884" : DebugUtils.isBeta() ? "676349884" :"457487142";
    }

    @Override
    public String getMemberLevelRoomId() {
        // Example: with isDev and isTest false and isBeta true, "7132595326" is returned, an id
        // not shared with dev or test.
        return DebugUtils.isDev() ? "7132644729" : DebugUtils.isTest() ? "7132644729" :DebugUtils.isBeta() ?"7132595326" : "7618037719";
    }

    @Override
    public String getDomainUpdateRoomId() {
        // Dev and test share one id while beta gets a separate one, so switching a build from test
        // to beta changes the result.
        return DebugUtils.isDev() ? "2131231816" : DebugUtils.isTest() ? "2131231816" : DebugUtils.isBeta() ? "2131379269" : "8098268902";
    }

    @Override
    public String getActiveSwitchRoomId() {
        return DebugUtils.isDev() ? "7476643314" : DebugUtils.isTest() ? "7476643314" : DebugUtils.isBeta() ? "7476708558" : "7968344049";
    }

    @Override
    public String getBaseballListRoomId() {

        return DebugUtils.isDev() ? "676414681" : DebugUtils.isTest() ? "676414681" : DebugUtils.isBeta() ? "676414681" : "457489973";
}

    @Override
    public String getBasketballListRoomId() {

        return DebugUtils.isDev() ? "676333258" : DebugUtils.isTest() ? "676333258" : DebugUtils.isBeta() ? "676333258" : "457481666";
}

    @Override
    public String getTennisListRoomId() {

        return DebugUtils.isDev() ? "676300669" : DebugUtils.isTest() ? "676300669" : DebugUtils.isBeta() ? "676300669" : "457484177";
    }

    @Override
    public String getFootballListRoomId() {
        // Same pattern as the other list getters: dev, test and beta all give "676251012", and any
        // other build gets "457480628".
        return DebugUtils.isDev() ? "676251012" : DebugUtils.isTest() ? "676251012" : DebugUtils.isBeta() ? "676251012" : "457480628";

    }
}
