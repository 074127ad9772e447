package com.yb.ballworld.material.model.entity;

/**
 * A topic chat room.
 */
public class TopicChatConversation {
    public String id;
}
