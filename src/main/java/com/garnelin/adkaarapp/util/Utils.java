package com.garnelin.adkaarapp.util;

/**
 * Shared constants.
 */
public class Utils {

    /**
     * Name of the SharedPreferences file that keeps the reader's text size under "PrevSize".
     */
    public static final String USER_PREV_FONT_SIZE = "user_prev_font_size";
}
