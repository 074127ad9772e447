/*
 * Public fields hold the room's id, its name, its online count and the users' avatar URLs.
 */
package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * A topic chat room.
 */
public class TopicChatConversation {
    public String id;
    public String name;
    public int onlineCount;
    /** Avatars of users in the room. */
    public List<String> userHeadImgUrls;
}
