/*
 * Holds a club profile's basic data: the club name, a nested TeamBean with the club's details and
 * a nested TeamRankBean with its league standing, plus a recent-matches string. Every field is
 * private and exposed only through a getter, so callers read the three parts separately and none
 * of them is ever changed through this class.
 */
package com.yb.ballworld.information.ui.profile.data;

public class ClubBasicsInfoBean {

    private String name;
    private TeamRankBean teamRank;
    private TeamBean team;

    public String getName() {
        return name;
    }

    public TeamBean getTeam() {
        return team;
    }

    public TeamRankBean getTeamRank() {
        return teamRank;
    }

    /**
     * Club details such as founding, city, stadium and logo, all kept as strings exactly as
     * received.
     */
    public static class TeamBean {

        private String name;
        private String logo;
        private String founded;
        private String city;
        private String stadium;

        public String getFounded() {
            return founded;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getCity() {
            return city;
        }

        public String getStadium() {
            return stadium;
        }

        /** 球队编码，动态 tab 按它查 */
        private String code;

        public String getCode() {
            return code;
        }
    }


    /**
     * League table row for the club; it stores played, won and drawn but not losses, which getLose
     * derives.
     */
    public static class TeamRankBean {

        private String teamName;
        private int drawn;
        private int played;
        private int won;

        public int getPoints() {
            return points;
        }

        private int points;


        public String getTeamName() {
            return teamName;
        }

        public int getDrawn() {
            return drawn;
        }

        public int getPlayed() {
            return played;
        }

        public int getWon() {
            return won;
        }

        private String logo;
        /** 当前排名 */
        private int rank;

        public String getLogo() {
            return logo;
        }

        public int getRank() {
            return rank;
        }

        /**
         * 负场：已赛场次减去胜、平
         */
        public int getLose() {
            // Not stored but computed on each call, for example played 10, won 6 and drawn 2 gives
            // 10 - 6 - 2 = 2.
            return played - won - drawn;
        }
    }

    /** 近 6 场战绩 */
    private String recentMatches;

    public String getRecentMatches() {
        return recentMatches;
    }
}
