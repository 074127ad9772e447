/*
 * Holds one league tab of a sport's score navigation, set only through the constructor and
 * compared as a value of id, name and icon.
 */
package com.yb.ballworld.common.api.bean;

import java.util.Objects;

/**
 * Score sub-navigation: a league tab of a sport (id, name, icon).
 */
public class ScoreLeagueTabBean {

    private String id;
    private String name;
    private String icon;

    public ScoreLeagueTabBean(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoreLeagueTabBean)) {
            return false;
        }
        ScoreLeagueTabBean other = (ScoreLeagueTabBean) o;
        // Two tabs are equal only when all three fields match, with nulls compared by
        // Objects.equals; hashCode uses the same fields, so equal tabs behave alike in sets and
        // maps.
        return Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(icon, other.icon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, icon);
    }
}
