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
    private Activity activity;
    private ViewGroup splashContainer;

    public void setSplashActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSplashContainer(ViewGroup splashContainer) {
        this.splashContainer = splashContainer;
    }

    public ViewGroup getSplashContainer() {
        return splashContainer;
    }
}
