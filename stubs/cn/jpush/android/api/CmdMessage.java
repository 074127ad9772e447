package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Stand-in for JPush's command result: the command number and its extras.
 */
public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
