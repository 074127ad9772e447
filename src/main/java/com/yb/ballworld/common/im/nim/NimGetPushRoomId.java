package com.yb.ballworld.common.im.nim;

import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.im.GetPushRoomId;

/**
 * This class maps each push room to an id. Every getter checks DebugUtils.d(), then h(), then b(),
 * and the first true check wins. When none is true, the last literal is used.
 */
public class NimGetPushRoomId implements GetPushRoomId {
    @Override
    public String getLiveGlobalRoomId() {
        // Here the first three branches return the same id, so only the final case differs.
        return DebugUtils.d() ? "676414631" : DebugUtils.h() ? "676414631" : DebugUtils.b() ? "676414631" : "457483462";
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        return DebugUtils.d() ? "676300575" : DebugUtils.h() ? "676300575" : DebugUtils.b() ? "676300575" : "734414046";
    }

    @Override
    public String getESportLOLListRoomId() {
        return DebugUtils.d() ? "676398161" : DebugUtils.h() ? "676398161" : DebugUtils.b() ? "676398161" : "734283616";
    }

    @Override
    public String getESportKOGListRoomId() {
        return DebugUtils.d() ? "676398155" : DebugUtils.h() ? "676398155" : DebugUtils.b() ? "676398155" : "734283631";
    }

    @Override
    public String getImGraySwitchRoomId() {
        return DebugUtils.d() ? "676283660" : DebugUtils.h() ? "676283660" : DebugUtils.b() ? "676283660" : "734283504";
    }

    @Override
    public String getESportCSGOListRoomId() {
        return DebugUtils.d() ? "676333174" : DebugUtils.h() ? "676333174" : DebugUtils.b() ? "676333174" : "734413998";
    }

    @Override
    public String getESportListRoomId(){
        // This getter always returns null, so callers must handle a missing id.
        return  null;
    }

    @Override
    public String getGlobalRoomId() {
        return DebugUtils.d() ? "676349884" : DebugUtils.h() ? "676349884" : DebugUtils.b() ? "676349884" :"457487142";
    }

    @Override
    public String getMemberLevelRoomId() {
        // Ids such as "7132644729" exceed the int maximum of 2147483647. They must stay strings or
        // be parsed as long.
        return DebugUtils.d() ? "7132644729" : DebugUtils.h() ? "7132644729" :DebugUtils.b() ?"7132595326" : "7618037719";
    }

    @Override
    public String getDomainUpdateRoomId() {
        // Unlike most getters, this one returns a separate id when b() is true.
        return DebugUtils.d() ? "2131231816" : DebugUtils.h() ? "2131231816" : DebugUtils.b() ? "2131379269" : "8098268902";
    }

    @Override
    public String getActiveSwitchRoomId() {
        return DebugUtils.d() ? "7476643314" : DebugUtils.h() ? "7476643314" : DebugUtils.b() ? "7476708558" : "7968344049";
    }

    @Override
    public String getBaseballListRoomId() {

        return DebugUtils.d() ? "676414681" : DebugUtils.h() ? "676414681" : DebugUtils.b() ? "676414681" : "457489973";
}

    @Override
    public String getBasketballListRoomId() {

        return DebugUtils.d() ? "676333258" : DebugUtils.h() ? "676333258" : DebugUtils.b() ? "676333258" : "457481666";
}

    @Override
    public String getTennisListRoomId() {

        return DebugUtils.d() ? "676300669" : DebugUtils.h() ? "676300669" : DebugUtils.b() ? "676300669" : "457484177";
    }

    @Override
    public String getFootballListRoomId() {
        return DebugUtils.d() ? "676251012" : DebugUtils.h() ? "676251012" : DebugUtils.b() ? "676251012" : "457480628";

    }
}
