package com.yb.ballworld.common.im.entity;

/**
 * One event of a football match.
 */
public class EventPhraseBean {
}
