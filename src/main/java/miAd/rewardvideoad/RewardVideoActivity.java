/*
 * Loads and shows a rewarded video ad through the mediation SDK and reports results to the
 * JavaScript layer. init creates the single loader, sets the activity to AdManager.activity,
 * builds the load listener and requests a video straight away. A successful load stores the ad in
 * mAd, and showRewardVideo shows it at once. Its interaction listener sends onAdShow(true) when
 * shown, onCallVideo(true) on reward and onCallVideo(false) on close, destroying the ad first in
 * the last two. A failed load sets mAdError, destroys any ad still held in mAd and shows a short
 * toast.
 */
package miAd.rewardvideoad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.widget.Toast;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoActivity {
    private static String AD_PORTRAIT_TAG_ID = "YOUR_REWARD_VIDEO_POS_ID"; //竖屏场景用的广告位id，真实id从小米后台获取
    private static final String TAG = "RewardVideoActivity";
    /**
     * The only loader in this class, built with the portrait slot id.
     */
    private MMAdRewardVideo mAdHorRewardVideo;
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;
    private MutableLiveData<MMRewardVideoAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    private Activity mActivity;

    public void init() {
        mAd = new MutableLiveData<MMRewardVideoAd>();
        mAdError = new MutableLiveData<MMAdError>();
        mAdHorRewardVideo = new MMAdRewardVideo(AdManager.activity.getApplication()
                                                ,
                                                AD_PORTRAIT_TAG_ID);
        mAdHorRewardVideo.onCreate();
        // The order matters: requestAd copies mActivity into the config and passes
        // mRewardVideoAdListener to load, so both must be set before the request.
        setActivity(AdManager.activity);
        createRewardVideoAdListener();
        // requestAd never reads its argument, so true here does not change the request.
        requestAd(true);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * Must run before requestAd, or load receives a null listener.
     */
    public void createRewardVideoAdListener() {
        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    mAd.setValue(ad);
                    // A loaded video is shown immediately rather than held for later.
                    showRewardVideo();
                    System.out.println("mediation ，视频广告加载成功0000000000");
                } else {

                    // A null ad counts as a failure with code -100 and is not shown.
                    mAdError.setValue(new MMAdError(-100));
                    Toast.makeText(AdManager.activity, "视频播放失败", Toast.LENGTH_SHORT).show();
                    System.out.println("mediation ，视频广告加载失败0000000000");
                }

            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                // A failed load does not replace mAd, so this destroys whatever ad an earlier load
                // left there.
                destroyRewardVideo();
                System.out.println("mediation ，视频广告加载失败了" + error);
                Toast.makeText(AdManager.activity, "视频播放失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * 要放到ui线程中请求广告
     */
    public void requestAd(Boolean isHorizontal) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Reward count, name and user id are handed to the SDK with the request, and nothing else
        // here reads them.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);
        mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    /**
     * Requires mAd to hold a non-null ad, which the load callback ensures by calling this only
     * after setValue with a non-null ad.
     */
    public void showRewardVideo() {
        System.out.println("mediation ，showRewardVideoshowRewardVideoshowRewardVideoshowRewardVideo");
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("onAdShow(true)");
                    }
                });
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                destroyRewardVideo();
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("onCallVideo(false)");
                    }
                });
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {


            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {

            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                // The ad is destroyed before the script is told the reward was earned.
                destroyRewardVideo();
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("onCallVideo(true)");
                    }
                });
            }

        });

        mAd.getValue().showAd(mActivity);
    }

    /**
     * Reads the current LiveData value, so it does nothing before any load has stored an ad.
     */
    public void destroyRewardVideo() {
        MMRewardVideoAd rewardVideoAd = mAd.getValue();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }
}
