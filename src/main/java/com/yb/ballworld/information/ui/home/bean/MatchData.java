/*
 * Gson maps a match record from JSON onto these private fields using the key in each
 * @SerializedName, and the getters hand a subset of them to callers. The class has no setters, so
 * nothing changes the fields after parsing and an instance reflects one parsed payload. Most
 * fields have no getter and can be read only through reflection, for example when Gson writes the
 * object back out. Keys missing from the JSON leave int fields at 0 and String or Object fields at
 * null, so a caller cannot tell an absent value from a real zero.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class MatchData {
    /**
     * Gson's integer adapter fills int fields and also accepts a quoted number such as "3" as 3.
     * Non-numeric text, or a value beyond int range, makes the whole parse throw instead of
     * leaving 0.
     */
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("matchStatus")
    private int matchStatus;
    @SerializedName("matchStatusCode")
    private int matchStatusCode;
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    /**
     * Kept as text. Gson's String adapter also accepts a JSON number here and stores its textual
     * form, so 90 becomes "90". Nothing parses or validates the time.
     */
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("timePlayed")
    private int timePlayed;
    /**
     * hasLive, hasVid and hasThird are ints rather than booleans, so a JSON true or false under
     * these keys makes parsing fail. Callers compare the number themselves.
     */
    @SerializedName("hasLive")
    private int hasLive;
    @SerializedName("hasVid")
    private int hasVid;
    @SerializedName("hasThird")
    private int hasThird;
    @SerializedName("lmtMode")
    private int lmtMode;
    @SerializedName("hostRank")
    private String hostRank;
    @SerializedName("guestRank")
    private String guestRank;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("round")
    private String round;
    @SerializedName("seasonId")
    private int seasonId;
    @SerializedName("asiaRate")
    private String asiaRate;
    @SerializedName("dxRate")
    private String dxRate;
    @SerializedName("asiaHalfRate")
    private String asiaHalfRate;
    @SerializedName("dxHalfRate")
    private String dxHalfRate;
    @SerializedName("weather")
    private String weather;
    @SerializedName("weatherDesc")
    private String weatherDesc;
    @SerializedName("temperature")
    private String temperature;
    @SerializedName("hostHalfScore")
    private int hostHalfScore;
    @SerializedName("guestHalfScore")
    private int guestHalfScore;
    @SerializedName("focus")
    private int focus;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("side")
    private String side;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a string becomes
     * String, a number Double, an object a LinkedTreeMap and an array an ArrayList. Readers must
     * check the type before casting.
     */
    @SerializedName("animUrl")
    private Object animUrl;
    @SerializedName("thumbVid")
    private String thumbVid;
    @SerializedName("vid")
    private String vid;
    @SerializedName("gameScore")
    private String gameScore;
    @SerializedName("hostTeamId")
    private int hostTeamId;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("enHostTeamName")
    private String enHostTeamName;
    @SerializedName("hostTeamName2")
    private String hostTeamName2;
    @SerializedName("enHostTeamName2")
    private String enHostTeamName2;
    /**
     * hostTeamScore and hostTeamNormalScore come from separate keys. Only hostTeamScore has a
     * getter, so getHostTeamScore never reflects the other value; the guest pair works the same
     * way.
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("hostTeamNormalScore")
    private int hostTeamNormalScore;
    @SerializedName("hostCurrentDisk")
    private String hostCurrentDisk;
    @SerializedName("hostGameScore")
    private String hostGameScore;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamLogo2")
    private String hostTeamLogo2;
    @SerializedName("guestTeamId")
    private int guestTeamId;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("enGuestTeamName")
    private String enGuestTeamName;
    @SerializedName("guestTeamName2")
    private String guestTeamName2;
    @SerializedName("enGuestTeamName2")
    private String enGuestTeamName2;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    @SerializedName("guestTeamNormalScore")
    private int guestTeamNormalScore;
    @SerializedName("guestCurrentDisk")
    private String guestCurrentDisk;
    @SerializedName("guestGameScore")
    private String guestGameScore;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamLogo2")
    private String guestTeamLogo2;
    @SerializedName("leagueId")
    private int leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("enLeagueName")
    private String enLeagueName;
    @SerializedName("leagueNick")
    private String leagueNick;
    @SerializedName("enLeagueNick")
    private String enLeagueNick;
    @SerializedName("leagueLogo")
    private String leagueLogo;
    @SerializedName("leagueLevelColor")
    private String leagueLevelColor;
    @SerializedName("liveM3u8Url")
    private String liveM3u8Url;
    @SerializedName("liveFlvUrl")
    private String liveFlvUrl;
    @SerializedName("thumb1")
    private String thumb1;

    /**
     * The team and league getters return the primary fields only. The name and logo variants
     * ending in "2" or starting with "en", parsed alongside them, have no accessor here.
     */
    public String getGuestTeamLogo() {
        return this.guestTeamLogo;
    }

    public String getGuestTeamName() {
        return this.guestTeamName;
    }

    public int getGuestTeamScore() {
        return this.guestTeamScore;
    }

    /**
     * Returns the raw int as parsed, which is 0 when the key was absent.
     */
    public int getHasLive() {
        return this.hasLive;
    }

    public String getHostTeamLogo() {
        return this.hostTeamLogo;
    }

    public String getHostTeamName() {
        return this.hostTeamName;
    }

    public int getHostTeamScore() {
        return this.hostTeamScore;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public int getLmtMode() {
        return this.lmtMode;
    }

    public int getMatchId() {
        return this.matchId;
    }

    /**
     * matchStatus and matchStatusCode are parsed from different keys, and only matchStatus is
     * exposed here.
     */
    public int getMatchStatus() {
        return this.matchStatus;
    }

    public String getMatchStatusDesc() {
        return this.matchStatusDesc;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public int getSportId() {
        return this.sportId;
    }
}
