package com.yb.ballworld.user.data;

/**
 * The registration ticket the first registration step returns. Read by Gson.
 */
public class UserTicket {
}
