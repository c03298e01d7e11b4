// Stand-in for the Unity Ads SDK: initialises it, then reports a placement ready.
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {

    public enum PlacementContentState {
    }

    /** Answers at once, on the calling thread. */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        UnityServices.initialized = true;
        listener.onPlacementContentReady("video", new PlacementContent());
    }
}
