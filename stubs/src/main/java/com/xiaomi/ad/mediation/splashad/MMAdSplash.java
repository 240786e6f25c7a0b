package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

/**
 * Stand-in for the Xiaomi ad mediation SDK's splash ad (an ad service: not rebuilt). The loaded ad
 * is a placeholder in the config's splash container: a tap on it skips it, and after a few seconds
 * on screen it is dismissed.
 */
public class MMAdSplash extends StandInLoader {
    public static final long SHOWN_MILLIS = 3000;

    public MMAdSplash(Context context, String tagId) {
        super(context);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        // In this stub the ad always stays SHOWN_MILLIS unless tapped, a tap counts as a skip, and
        // onAdClicked is never called.
        answer(() -> {
            View ad = placeholder(config.getSplashContainer().getContext(), "广告", 0xFFE65100);
            Runnable dismiss = () -> {
                ad.setOnClickListener(null);
                listener.onAdDismissed();
            };
            ad.setOnClickListener(v -> {
                v.setOnClickListener(null);
                handler.removeCallbacks(dismiss);
                listener.onAdSkip();
            });
            config.getSplashContainer().addView(ad);
            handler.postDelayed(dismiss, SHOWN_MILLIS);
            listener.onAdShow();
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
