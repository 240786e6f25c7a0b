package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the Xiaomi ad mediation SDK's request settings (an ad service: not rebuilt, only
 * what the ad wrappers call).
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int splashAdTimeOut;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private ViewGroup splashContainer;

    // The stand-in shows an ad in the splash container or in the activity handed to showAd, so
    // the activity set here is not kept.
    public void setSplashActivity(Activity activity) {
    }

    /**
     * These two also drop the activity in this stub; ads open on the activity handed to showAd.
     */
    public void setInsertActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setSplashContainer(ViewGroup splashContainer) {
        this.splashContainer = splashContainer;
    }

    public ViewGroup getSplashContainer() {
        return splashContainer;
    }
}
