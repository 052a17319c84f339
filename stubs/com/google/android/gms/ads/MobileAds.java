// Stand-in for the ads SDK's MobileAds: the ad service is not rebuilt here, so initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Ignores both arguments, where the real MobileAds.initialize starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
