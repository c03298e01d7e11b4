// Stand-in for the myTarget SDK: the user's consent, and the network's fill.
package com.my.target.common;

public class MyTargetPrivacy {
    /** On by default: every request has an ad. Only a test turns it off, for no-fill. */
    public static boolean fill = true;
    /** The last consent given. */
    public static boolean userConsent;

    public static void setUserConsent(boolean userConsent) {
        MyTargetPrivacy.userConsent = userConsent;
    }
}
