/*
 * Room DAO over the NewsEntity table: insert adds a row, loadById fetches the row with a given
 * newsId, or null.
 */
package com.yb.ballworld.common.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.yb.ballworld.common.data.entity.NewsEntity;

/**
 * Read flags of news items (implemented by NewsDao_Impl).
 */
@Dao
public interface NewsDao {

    @Insert
    void insert(NewsEntity news);

    @Query("SELECT * FROM NewsEntity WHERE newsId = :newsId")
    NewsEntity loadById(String newsId);
}
