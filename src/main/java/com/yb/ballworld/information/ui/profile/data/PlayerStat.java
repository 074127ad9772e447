/*
 * One row of a player statistics list, carrying the player's name, picture, shirt number, goals,
 * assists, substitution entry and position. The item type must be passed to the constructor, and
 * contentPos, posSection, name and picUrl can be set later. All text getters go through
 * valueOrEmpty, so views receive an empty string in place of a missing value.
 */
package com.yb.ballworld.information.ui.profile.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerStat implements MultiItemEntity {
    private int contentPos;
    private int itemType;
    /**
     * Has no getter or setter and appears only in toString.
     */
    private int id;
    private int posSection;
    private String name;
    private String picUrl;
    private String shirtNumber;
    private String goal;
    private String assist;
    private String playerIn;
    private String position;

    /**
     * The caller chooses the row type here, because no default value is given.
     */
    public PlayerStat(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Null, "" and the literal text "null" all become "", so a goal value of "null" is returned as
     * "" while "2" is returned unchanged.
     */
    private String valueOrEmpty(String value) {
        return (TextUtils.isEmpty(value) || "null".equals(value)) ? "" : value;
    }

    public String getAssist() {
        return valueOrEmpty(assist);
    }

    public int getContentPos() {
        return contentPos;
    }

    public String getGoal() {
        return valueOrEmpty(goal);
    }

    public String getName() {
        return valueOrEmpty(name);
    }

    public String getPicUrl() {
        return valueOrEmpty(picUrl);
    }

    public String getPlayerIn() {
        return valueOrEmpty(playerIn);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPosSection() {
        return posSection;
    }

    public String getPosition() {
        return valueOrEmpty(position);
    }

    public String getShirtNumber() {
        return valueOrEmpty(shirtNumber);
    }

    public void setContentPos(int contentPos) {
        this.contentPos = contentPos;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPosSection(int posSection) {
        this.posSection = posSection;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so null values show up as null here even though the getters
        // return "" for them.
        return "PlayerStat{" +
                "contentPos=" + contentPos +
                ", itemType=" + itemType +
                ", posSection=" + posSection +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", goal='" + goal + '\'' +
                ", assist='" + assist + '\'' +
                ", playerIn='" + playerIn + '\'' +
                ", position='" + position + '\'' +
                ", shirtNumber='" + shirtNumber + '\'' +
                '}';
    }
}
