/*
 * Writes a NoticeConfig with four flags and two numbers set into a Parcel and reads it back
 * through CREATOR. The test checks that both set and unset fields keep their values.
 */
package com.yb.ballworld.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeConfigTest {

    @Test
    public void settingsSurviveAParcelRoundTrip() {
        NoticeConfig config = new NoticeConfig();
        config.setFirstBlood(true);
        config.setFirstTower(true);
        config.setSecondGun(true);
        config.setFirstSmallDragon(true);
        config.setDelay(3);
        config.setDuration(15);

        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // The read position must be rewound to 0 after writing; otherwise CREATOR would start
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        NoticeConfig copy = NoticeConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(copy.getFirstBlood() && copy.getFirstTower() && copy.getSecondGun() && copy.getFirstSmallDragon());
        // Flags never set must come back false, which also catches fields that are written and
        // read in different orders.
        assertFalse(copy.getTenKill() || copy.getFiveKills() || copy.getSmallWin() || copy.getFirstGun());
        assertFalse(copy.getFirstFiveRound() || copy.getFirstTenRound() || copy.getFirstBigDragon());
        assertEquals(3, copy.getDelay());
        assertEquals(15, copy.getDuration());
    }
}
