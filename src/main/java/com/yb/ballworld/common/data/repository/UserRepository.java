package com.yb.ballworld.common.data.repository;

import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.data.AppDatabase;
import com.yb.ballworld.common.data.DbExecutors;
import com.yb.ballworld.common.data.dao.NewsDao;
import com.yb.ballworld.common.data.entity.NewsEntity;

public class UserRepository {

    private NewsDao newsDao = null;
    private DbExecutors dbExecutors = null;

    public UserRepository() {
        dbExecutors = AppDatabase.getDatabase(AppContext.getContext()).getDbExecutors();
        if (newsDao == null) {
            newsDao = AppDatabase.getDatabase(AppContext.getContext()).newsDao();
        }
    }

    /**
     * Marks a news item as read at the current time. This runs on the disk executor because the
     * DAO calls block. If a row already exists, it is left as is, so the first read time is kept.
     */
    public void cacheNewsEntityById(String newsId) {
        dbExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (newsDao.loadById(newsId) == null) {
                    NewsEntity news = new NewsEntity(newsId, true, System.currentTimeMillis());
                    newsDao.insert(news);
                }
            }
        });
    }

}
