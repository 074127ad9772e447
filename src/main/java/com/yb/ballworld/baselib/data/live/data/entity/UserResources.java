/*
 * Holds a user's resource lists and blocking flags as one mutable object filled through setters.
 * Each setter stores the array it is given, not a copy, so the caller's later changes to that
 * array show through here. Only bookMatchIds can be read back.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * 用户资源：屏蔽的联赛、预约的赛事、关注的主播、管理的房间、角色
 */
public class UserResources {

    private String ip;
    private boolean blockingByDeviceId;
    private boolean blockingByIp;
    /**
     * The id arrays hold ints, while userRoles holds Strings; every array stays null until its
     * setter runs.
     */
    private int[] blockingLeagueIds;
    private int[] bookMatchIds;
    private int[] followingAnchors;
    private int[] interestedMatchIds;
    private int[] managerOfRooms;
    private String[] userRoles;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setBlockingByDeviceId(boolean blockingByDeviceId) {
        this.blockingByDeviceId = blockingByDeviceId;
    }

    public void setBlockingByIp(boolean blockingByIp) {
        this.blockingByIp = blockingByIp;
    }

    public void setBlockingLeagueIds(int[] blockingLeagueIds) {
        this.blockingLeagueIds = blockingLeagueIds;
    }

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }

    public void setBookMatchIds(int[] bookMatchIds) {
        this.bookMatchIds = bookMatchIds;
    }

    public void setFollowingAnchors(int[] followingAnchors) {
        this.followingAnchors = followingAnchors;
    }

    public void setInterestedMatchIds(int[] interestedMatchIds) {
        this.interestedMatchIds = interestedMatchIds;
    }

    public void setManagerOfRooms(int[] managerOfRooms) {
        this.managerOfRooms = managerOfRooms;
    }

    public void setUserRoles(String[] userRoles) {
        this.userRoles = userRoles;
    }
}
