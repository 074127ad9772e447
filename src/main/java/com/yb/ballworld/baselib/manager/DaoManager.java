/*
 * Eager singleton: session stays null until init runs, and every init opens the database again and
 * replaces the session.
 */
package com.yb.ballworld.baselib.manager;

import android.content.Context;

import com.yb.ballworld.baselib.entity.DaoMaster;
import com.yb.ballworld.baselib.entity.DaoSession;

/**
 * Opens the app's greenDAO database once (from the Application's start) and hands out its
 * session.
 */
public class DaoManager {

    private static final String DB_NAME = "ballworld.db";

    private static final DaoManager instance = new DaoManager();

    private DaoSession session;

    public static DaoManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // rows are lost on upgrade.
        session = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return session;
    }
}
