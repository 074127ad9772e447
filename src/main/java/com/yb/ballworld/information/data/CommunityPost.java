package com.yb.ballworld.information.data;

/**
 * 社区帖子
 */
public class CommunityPost {
}
