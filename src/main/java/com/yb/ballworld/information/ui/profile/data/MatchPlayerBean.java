/*
 * Holds a player's id, shirt number, name, position and picture address as public fields.
 */
package com.yb.ballworld.information.ui.profile.data;

public class MatchPlayerBean {

    public int id;
    public int number;
    public String name;
    public String position;
    public String picUrl;
}
