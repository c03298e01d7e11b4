package com.up.ads.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's privacy consent, kept in the app's SharedPreferences. Not accepted until the app
 * records it.
 */
public class AccessPrivacyInfoManager {
    private static final String PREFS = "up_ads_privacy";
    private static final String KEY_ACCEPTED = "privacy_info_accepted";

    public static boolean isPrivacyInfoAccepted(Context context) {
        // The default is false, so consent counts as withheld until it is recorded.
        return prefs(context).getBoolean(KEY_ACCEPTED, false);
    }

    public static void setPrivacyInfoAccepted(Context context, boolean accepted) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        prefs(context).edit().putBoolean(KEY_ACCEPTED, accepted).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
