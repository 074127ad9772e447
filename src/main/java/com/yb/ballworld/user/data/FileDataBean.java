package com.yb.ballworld.user.data;

/**
 * The uploaded file as the upload service describes it. Read by Gson.
 */
public class FileDataBean {
}
