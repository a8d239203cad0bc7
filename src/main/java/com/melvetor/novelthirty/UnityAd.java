/*
 * Loads a Unity Ads interstitial for the placement named by the unity_inter string resource and
 * shows it as soon as loading succeeds. loadAd starts the load. Its listener sets loaded and calls
 * showAd on success, and clears loaded on failure. Only that listener reaches showAd, so each
 * successful load shows one ad.
 */
package com.melvetor.novelthirty;

import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAd {
    private static final String TAG = "UnityAd";
    /**
     * Set true by a successful load and false by a failed one; it stays true after the ad is shown
     * until a later load fails.
     */
    boolean loaded = false;
    Context context;
    String INTERS_ID;
    //constructor
    public UnityAd(Context context) {
        this.context = context;
        INTERS_ID = context.getResources().getString(R.string.unity_inter);
    }
    //show interstitial ad (not loading ad it's used by load method)
    private void showAd() {
        // context must be a Main activity or this cast throws ClassCastException; show failures
        // are only logged.
        UnityAds.show((Main) context, INTERS_ID, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.d(TAG, "onUnityAdsShowFailure: " + error);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            }
        });
    }
    //check if ad is loaded
    public boolean isLoaded() {
        return loaded;
    }
    //load ad
    public void loadAd() {
        UnityAds.load(INTERS_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.d(TAG, "onUnityAdsAdLoaded: " + placementId);
                loaded = true;
                showAd();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d(TAG, "onUnityAdsFailedToLoad: " + error);
                loaded = false;
            }
        });
    }
}
