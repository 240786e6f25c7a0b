package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

/**
 * Stand-in for the Xiaomi ad mediation SDK's full-screen interstitial loader (an ad service: not
 * rebuilt).
 */
public class MMAdFullScreenInterstitial extends StandInLoader {
    /**
     * tagId is ignored in this stub, while the SDK uses it to name the ad slot to load.
     */
    public MMAdFullScreenInterstitial(Context context, String tagId) {
        super(context);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        answer(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()),
                listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
