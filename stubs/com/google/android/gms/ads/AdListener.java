// Stand-in for the ad SDK's AdListener (an ad service, not rebuilt).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
