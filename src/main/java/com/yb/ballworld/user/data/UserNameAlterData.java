package com.yb.ballworld.user.data;

/**
 * The user info endpoint read for the nickname change status. Read by Gson.
 */
public class UserNameAlterData {
}
