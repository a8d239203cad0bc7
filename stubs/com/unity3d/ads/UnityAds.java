// Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: it shows no ad and only
// reports to the listeners, so that the app's code runs.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    public enum UnityAdsLoadError { INVALID_ARGUMENT }

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState { COMPLETED }

    private UnityAds() {
    }

    /** Reports the ad loaded for a non-empty placement id, and failed to load for an empty one. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        // Answers synchronously and without any initialize check, unlike the Unity Ads SDK, whose
        // load reports later and fails before initialization.
        if (placementId == null || placementId.isEmpty())
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "empty placement id");
        else
            listener.onUnityAdsAdLoaded(placementId);
    }

    /** Reports the ad started, then completed. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
