// Stand-in for the Unity Ads SDK: the content of a ready placement.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
}
