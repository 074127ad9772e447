/*
 * Declares an empty public class with no fields or methods.
 */
package com.yb.ballworld.information.ui.profile.data;

public class SeasonData {
}
