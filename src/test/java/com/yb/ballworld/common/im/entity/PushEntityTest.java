/*
 * Parses pushed match and chat-check JSON with a plain Gson and checks each entity's getters. This
 * covers unknown fields, absent fields and text values that the getters normalize.
 */
package com.yb.ballworld.common.im.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class PushEntityTest {

    private final Gson gson = new Gson();

    @Test
    public void pushedScoreAndStatusParse() {
        // Fields with no matching check, such as hostScore and timePlayed, are part of the input
        // and must not stop the parse.
        PushScore score = gson.fromJson("{\"timePlayed\":492640,\"guestTeamScore\":0,\"hostScore\":false,\"matchId\":215,"
                + "\"hostTeamScore\":2,\"hostTeamName\":\"Rocani\",\"sportId\":5,\"dataType\":\"MSN263\"}", PushScore.class);
        assertEquals(215, score.getMatchId());
        assertEquals(5, score.getSportId());
        assertEquals(2, score.getHostTeamScore());
        assertEquals("Rocani", score.hostTeamName);
        assertEquals("MSN263", score.dataType);

        PushStatus status = gson.fromJson("{\"matchId\":312,\"status\":2,\"statusCode\":7,\"timePlayed\":63}", PushStatus.class);
        assertEquals(312, status.getMatchId());
        assertEquals(2, status.getStatus());
        assertEquals(63, status.getTimePlayed());
        // previousStatus is absent from the JSON and reads as -1.
        assertEquals(-1, status.getPreviousStatus());
    }

    @Test
    public void msgCheckResultReadsNullTextAsEmptyAndOnlyTrueAsSuccess() {
        // "NULL" and "null" read back as empty text, as does the absent content. "TRUE" counts as
        // success regardless of case.
        MsgCheckResult nulls = gson.fromJson("{\"userId\":\"NULL\",\"nickname\":\"null\",\"success\":\"TRUE\"}", MsgCheckResult.class);
        assertEquals("", nulls.getUserId());
        assertEquals("", nulls.getNickname());
        assertEquals("", nulls.getContent());
        assertTrue(nulls.isSuccess());
        // The numeric userId 465 reads as "465", the absent nickname stays null, and "1" does not
        // count as success.
        MsgCheckResult other = gson.fromJson("{\"userId\":465,\"success\":\"1\"}", MsgCheckResult.class);
        assertEquals("465", other.getUserId());
        assertNull(other.getNickname());
        assertFalse(other.isSuccess());
    }
}
