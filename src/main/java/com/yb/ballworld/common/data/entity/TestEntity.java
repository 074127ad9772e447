package com.yb.ballworld.common.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of the sample DAO.
 */
@Entity(tableName = "TestEntity")
public class TestEntity {

    /**
     * autoGenerate lets SQLite assign the id on insert; the column is created as INTEGER PRIMARY
     * KEY AUTOINCREMENT.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
