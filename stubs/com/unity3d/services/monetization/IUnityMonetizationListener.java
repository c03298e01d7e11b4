// Stand-in for the Unity Ads SDK: the listener of its initialisation and placements.
package com.unity3d.services.monetization;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public interface IUnityMonetizationListener {
    void onPlacementContentStateChange(String placementId, PlacementContent placementContent,
                                       UnityMonetization.PlacementContentState oldState,
                                       UnityMonetization.PlacementContentState newState);

    void onPlacementContentReady(String placementId, PlacementContent placementContent);

    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
