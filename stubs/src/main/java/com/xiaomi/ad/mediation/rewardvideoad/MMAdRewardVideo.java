package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

/**
 * Stand-in for the Xiaomi ad mediation SDK's reward video loader (an ad service: not rebuilt).
 */
public class MMAdRewardVideo extends StandInLoader {
    /**
     * tagId and the load's config are ignored in this stub, while the SDK loads the slot that
     * tagId names.
     */
    public MMAdRewardVideo(Context context, String tagId) {
        super(context);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        answer(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()),
                listener::onRewardVideoAdLoadError);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
