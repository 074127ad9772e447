/*
 * Records which news items were read and reports them back. Both methods do their database work on
 * the disk IO executor from AppDatabase, through the news DAO. Results reach the caller only
 * through a callback posted to the main thread.
 */
package com.yb.ballworld.common.data.repository;

import androidx.core.util.Consumer;

import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.data.AppDatabase;
import com.yb.ballworld.common.data.DbExecutors;
import com.yb.ballworld.common.data.dao.NewsDao;
import com.yb.ballworld.common.data.entity.NewsEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserRepository {

    private NewsDao newsDao = null;
    private DbExecutors dbExecutors = null;

    public UserRepository() {
        // The executor and DAO come from the database obtained for the application context.
        dbExecutors = AppDatabase.getDatabase(AppContext.getContext()).getDbExecutors();
        if (newsDao == null) {
            newsDao = AppDatabase.getDatabase(AppContext.getContext()).newsDao();
        }
    }

    public void cacheNewsEntityById(String newsId) {
        // Returns at once; the caller is not told when the row is written.
        dbExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Inserts only when no row exists, so an id stored earlier keeps its first entry
                // and timestamp.
                if (newsDao.loadById(newsId) == null) {
                    NewsEntity news = new NewsEntity(newsId, true, System.currentTimeMillis());
                    newsDao.insert(news);
                }
            }
        });
    }

    /**
     * Hands the ids among newsIds that are marked read to the callback on the main thread. The
     * lookups run on the disk executor, after the read marks queued before them.
     */
    public void loadReadNewsIds(List<String> newsIds, Consumer<Set<String>> callback) {
        dbExecutors.diskIO().execute(() -> {
            // A set collapses repeated ids. An empty newsIds list still calls back, with an empty
            // set.
            Set<String> readIds = new HashSet<>();
            for (String newsId : newsIds) {
                NewsEntity news = newsDao.loadById(newsId);
                if (news != null && news.isRead()) {
                    readIds.add(newsId);
                }
            }
            // Posts the callback to the Android main thread through RxAndroid.
            AndroidSchedulers.mainThread().scheduleDirect(() -> callback.accept(readIds));
        });
    }
}
