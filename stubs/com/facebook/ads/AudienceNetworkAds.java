package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's entry point (the ad service is not rebuilt here): there
 * is nothing to initialize.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
