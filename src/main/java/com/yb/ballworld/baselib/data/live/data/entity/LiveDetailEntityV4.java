package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * 直播间详情：基础信息、拉流信息和推荐列表三个请求的合并结果
 */
public class LiveDetailEntityV4 {

    private LiveDetailBasicEntity basic;
    private LiveDetailRoomEntity room;
    private List<LiveDetailRecommendEntity> recommends;

    /**
     * Merges the three parts; a part that is missing stays null.
     */
    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basic, LiveDetailRoomEntity room,
                                           List<LiveDetailRecommendEntity> recommends) {
        LiveDetailEntityV4 detail = new LiveDetailEntityV4();
        detail.basic = basic;
        detail.room = room;
        detail.recommends = recommends;
        return detail;
    }

    public LiveDetailBasicEntity getBasic() {
        return basic;
    }

    public LiveDetailRoomEntity getRoom() {
        return room;
    }

    public List<LiveDetailRecommendEntity> getRecommends() {
        return recommends;
    }
}
