package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInFullScreenAd;

/**
 * Stand-in for the Xiaomi ad mediation SDK's loaded reward video (an ad service: not rebuilt): a
 * placeholder in a full-screen Dialog whose "video" runs a few seconds, then earns the reward.
 */
public class MMRewardVideoAd extends StandInFullScreenAd {
    public static final long VIDEO_MILLIS = 5000;
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            listener.onAdError(this, new MMAdError(ERROR_NO_ACTIVITY));
            return;
        }
        open(activity, "激励视频", 0xFF2E7D32, () -> listener.onAdClosed(this));
        // The video here always lasts VIDEO_MILLIS and cannot be clicked or skipped, so
        // onAdClicked and onAdVideoSkipped are never called in this stub.
        handler.postDelayed(() -> {
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward());
        }, VIDEO_MILLIS);
        listener.onAdShown(this);
    }

    public void destroy() {
        release();
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }
}
