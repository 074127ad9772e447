// Stand-in for the skin-support fork's SkinPreference (not served): the stored skin choice.
// b = getInstance, g = the current skin's name ("" = the app's own skin; none is loaded here).
package com.github.skin.support.utils;

public final class SkinPreference {

    private static final SkinPreference INSTANCE = new SkinPreference();

    public static SkinPreference b() {
        return INSTANCE;
    }

    public String g() {
        return "";
    }
}
