/*
 * Loads and shows full-screen interstitial ads through the mediation SDK and reports the outcome
 * to the JavaScript game layer. init builds four loaders, one per pairing of splash or non-splash
 * with horizontal or vertical, and must run before requestAd. requestAd picks a loader and loads
 * with a fresh listener. On success the ad goes into mAd and mAds, and addLis at once attaches
 * interaction callbacks and shows it on mActivity, so setActivity should be called first. Load
 * errors and render failures call loadInterstitialAdFail() on the GL thread, and closing the ad
 * destroys it and calls showBannerAgain().
 */
package miAd.interstitialad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import miAd.AdManager;
import miAd.settings.SdkAdid;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InterstitialActivity {
    private static String VER_AD_TAG_ID = SdkAdid.INTERSITIAL_HORIZONTAL_POS_ID; //竖屏场景用的广告位id，真实id从小米后台获取
    private static String HOR_AD_TAG_ID = SdkAdid.INTERSITIAL_HORIZONTAL_POS_ID;//横屏场景用的广告位id，真实id从小米后台获取
    /**
     * One of four loaders: requestAd uses mHorInterstitialAd and mVerInterstitialAd when isSplash
     * is true, and the two FullScreen loaders otherwise.
     */
    private MMAdFullScreenInterstitial mVerInterstitialAd;
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * Rebuilt on every requestAd call and shared by whichever loader that call picks.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;
    /**
     * Holds the latest loaded ad until onAdShown sets it to null, while mAdError receives the
     * latest load error.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    private static String TAG = "InterstitialActivity";
    /**
     * Stays null until setActivity is called, and requestAd and addLis both pass it to the SDK.
     */
    private Activity mActivity;
    private MMAdFullScreenInterstitial mHorInterstitialAd;
    private MMFullScreenInterstitialAd mAds = null;

    /**
     * Every ad instance is created here, with the application context, and registered through
     * onCreate.
     */
    public void init() {
        // Each init call replaces these holders, so observers attached to earlier ones stop
        // receiving updates.
        mAd = new MutableLiveData<MMFullScreenInterstitialAd>();
        mAdError = new MutableLiveData<MMAdError>();
        // AdManager.activity must already be non-null, or getApplication throws here.
        mHorInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(),
                                                            HOR_AD_TAG_ID);
        mHorInterstitialAd.onCreate();
        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(),
                                                                      HOR_AD_TAG_ID);
        mHorFullScreenInterstitialAd.onCreate();
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(),
                                                                      VER_AD_TAG_ID);
        mVerFullScreenInterstitialAd.onCreate();
        mVerInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(),
                                                            VER_AD_TAG_ID);
        mVerInterstitialAd.onCreate();
    }

    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 要放到ui线程中请求广告
     */
    public void requestAd(Boolean isSplash, Boolean isHorizontal) {
        mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // MutableLiveData.setValue throws when called off the main thread, which is why
                // requests belong on the UI thread.
                if (ad == null) {
                    // A null ad is not shown but reported as an error with code -100.
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    mAd.setValue(ad);
                    // mAds keeps the loaded ad after onAdShown clears mAd, so destroyInterstitialAd
                    // can still release it.
                    mAds = ad;
                    // Loading and showing are one step: addLis shows the ad as soon as it arrives.
                    addLis();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // evalString must run on the Cocos GL thread, so the script callback is posted
                // there with runOnGLThread.
                mAdError.setValue(error);
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                    }
                });

            }
        };
        // All four loaders get the same portrait-sized 1080 by 1920 config, including the
        // horizontal ones.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(mActivity);
        // The Boolean arguments are unboxed here, so a null throws NullPointerException. For
        // example, isSplash false with isHorizontal true loads mHorFullScreenInterstitialAd.
        if(!isSplash){
            if(isHorizontal){
                //横屏插屏广告
                mHorFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }else{
                //竖屏插屏广告
                mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }
        }else{
            if(isHorizontal){
                //横屏插屏广告
                mHorInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }else{
                //竖屏插屏广告
                mVerInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }
        }


    }

    /**
     * Requires mAd to hold a non-null ad. It is only called right after a successful load's
     * setValue, since after onAdShown, mAd.getValue() would be null.
     */
    public void addLis(){
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                // Observers of getAd see null once the ad is on screen, and mAds still keeps it
                // for destruction.
                mAd.setValue(null);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                // The ad is released before the script is told to bring the banner back.
                destroyInterstitialAd();
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("showBannerAgain()");
                    }
                });
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

            }

            // A render failure reaches the script through the same callback as a load failure.
            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {

                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                    }
                });
            }
        });

        // The interaction listener is attached before showAd so the shown and closed callbacks are
        // in place when display starts.
        mAd.getValue().showAd(mActivity);
    }
    /**
     * Does nothing until a first successful load has set mAds.
     */
    public void destroyInterstitialAd() {
        if (mAds != null) {
            mAds.onDestroy();
        }
    }
}
