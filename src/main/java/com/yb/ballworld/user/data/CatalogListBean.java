package com.yb.ballworld.user.data;

/**
 * The feedback categories. Read by Gson.
 */
public class CatalogListBean {
}
