// Stand-in for the InMobi SDK: its initialisation, and the network's fill.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    /** On by default: every request has an ad. Only a test turns it off, for no-fill. */
    public static boolean fill = true;

    public static void init(Context context, String accountId) {
    }
}
