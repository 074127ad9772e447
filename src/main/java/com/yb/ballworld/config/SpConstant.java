package com.yb.ballworld.config;

/**
 * sp中变量
 */
public class SpConstant {
}
