package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInFullScreenAd;

/**
 * Stand-in for the Xiaomi ad mediation SDK's loaded full-screen interstitial (an ad service: not
 * rebuilt): a placeholder in a full-screen Dialog until it is closed or destroyed.
 */
public class MMFullScreenInterstitialAd extends StandInFullScreenAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            listener.onAdRenderFail(this, ERROR_NO_ACTIVITY, "no activity to show the ad in");
            return;
        }
        open(activity, "插屏广告", 0xFF1565C0, () -> listener.onAdClosed(this));
        listener.onAdShown(this);
    }

    public void onDestroy() {
        release();
    }

    /**
     * In this stub only onAdShown, onAdClosed and onAdRenderFail are ever called; no click, video
     * end or skip is reported.
     */
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);
    }
}
