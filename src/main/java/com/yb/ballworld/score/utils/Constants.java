/*
 * Static holder of the score-screen settings. companySetting and INSTANCE refer to the same nested
 * settings object.
 */
package com.yb.ballworld.score.utils;

/**
 * Settings of the score screens.
 */
public class Constants {

    /**
     * The score settings.
     */
    public static class ScoreSetConstant {

        /** The odds company (book) chosen in the score settings. */
        public static ScoreSetConstant companySetting = new ScoreSetConstant();

        public static final ScoreSetConstant INSTANCE = companySetting;

        /**
         * Nothing in this class assigns it, so it stays 0 unless filled from outside.
         */
        private int bookId;

        public int getBookId() {
            return bookId;
        }
    }
}
