/*
 * Room DAO over TestEntity: insert, delete or load one row by id, or observe all rows newest
 * first.
 */
package com.yb.ballworld.common.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.yb.ballworld.common.data.entity.TestEntity;

import java.util.List;

/**
 * Sample DAO (implemented by TestDao_Impl).
 */
@Dao
public interface TestDao {

    @Insert
    void insert(TestEntity obj);

    @Query("DELETE FROM TestEntity WHERE id =:id")
    void delete(String id);

    /**
     * The LiveData re-runs this query whenever TestEntity changes, through the invalidation
     * tracker set up in AppDatabase_Impl.
     */
    @Query("SELECT * FROM TestEntity ORDER BY id desc")
    LiveData<List<TestEntity>> loadAll();

    @Query("SELECT * FROM TestEntity WHERE id = :id")
    TestEntity loadById(String id);
}
