package com.yb.ballworld.material.model.entity;

/**
 * Data of a prophecy endpoint, read by Gson.
 */
public class TopicChatConversationWrap {
}
