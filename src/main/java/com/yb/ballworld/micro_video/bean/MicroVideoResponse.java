package com.yb.ballworld.micro_video.bean;

/**
 * A page of short videos as the backend sends it.
 */
public class MicroVideoResponse {
}
