/*
 * Declares the Room schema of two tables and hands out one lazily built instance; Room supplies
 * the concrete class, and each instance carries its own DbExecutors for disk work.
 */
package com.yb.ballworld.common.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.yb.ballworld.common.data.dao.NewsDao;
import com.yb.ballworld.common.data.dao.TestDao;
import com.yb.ballworld.common.data.entity.NewsEntity;
import com.yb.ballworld.common.data.entity.TestEntity;

/**
 * The app's Room database, opened once from the Application's start (implemented by
 * AppDatabase_Impl).
 */
@Database(entities = {NewsEntity.class, TestEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "app_database.db";

    // volatile so the double-checked locking in getDatabase publishes a fully built instance to
    // other threads.
    private static volatile AppDatabase instance;

    private final DbExecutors dbExecutors = new DbExecutors();

    public abstract NewsDao newsDao();

    public abstract TestDao testDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton never holds on to an activity
                    // passed in; calls after the first ignore their context argument.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    public DbExecutors getDbExecutors() {
        return dbExecutors;
    }
}
