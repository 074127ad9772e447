package com.yb.ballworld.baselib.data;

/**
 * One entry of the CMS config list (e.g. the anchor recruitment contact). Read by Gson.
 */
public class ConfigData {
}
