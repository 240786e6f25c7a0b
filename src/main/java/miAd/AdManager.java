/*
 * Keeps the game's activity in a static field, and from it asks for permissions and shows ads. The
 * show methods move onto the UI thread. There, one interstitial wrapper is built lazily and
 * reused, while each reward video call builds a new one. Every method reads activity, so it must
 * be set first, or the call throws NullPointerException.
 */
package miAd;

import android.Manifest;
import android.app.Activity;

import miAd.interstitialad.InterstitialActivity;
import miAd.rewardvideoad.RewardVideoActivity;

/**
 * Binds the ad module to the game's activity. The game's script calls the show methods from the GL
 * thread, and they request the ads on the UI thread.
 */
public class AdManager {
    public static Activity activity;
    /**
     * Package-private so the tests can clear it; it is only created and read on the UI thread.
     */
    static InterstitialActivity interstitialAd;

    /**
     * Asks for the dangerous permissions that the manifest declares for the ads.
     */
    public static void requestPermission() {
        activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    /**
     * The interstitial is made once; each call loads and shows one ad through its horizontal
     * splash instance.
     */
    public static void showInterstitialAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialActivity();
                    interstitialAd.init();
                    interstitialAd.setActivity(activity);
                }
                interstitialAd.requestAd(true, true);
            }
        });
    }

    /**
     * Plays one reward video: init loads it and shows it.
     */
    public static void showRewardVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new RewardVideoActivity().init();
            }
        });
    }
}
