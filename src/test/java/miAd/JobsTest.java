/*
 * Drives each ad flow from the game's start: the splash, the interstitial and the reward video,
 * each when it works and when it fails. Script calls are read back from the log and ad windows
 * from ShadowDialog. Time moves only when a test idles the main looper. AdManager's static fields
 * outlive a test, so start clears the interstitial, and a new AppActivity rebinds activity.
 */
package miAd;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.fl.net.insect.mi.R;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import miAd.interstitialad.InterstitialActivity;
import miAd.splashad.SplashHorActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job from the start, AppActivity, through the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private AppActivity app;

    @Before
    public void start() {
        // Without this, an interstitial built in an earlier test, bound to that test's activity,
        // would be reused.
        AdManager.interstitialAd = null;
        // setup runs onCreate, which binds AdManager.activity and queues the splash intent that
        // openSplash reads.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** What the game's script received. */
    private static List<String> script() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private void noNetwork() {
        // With no active network, every load answers through its error callback.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static void idleFor(long millis) {
        // Posted tasks run only when a test advances the clock here: idleFor(0) runs those already
        // due, such as a load's answer, while delayed ones wait out their delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ActivityController<SplashHorActivity> openSplash() {
        // getNextStartedActivity consumes the intent that AppActivity queued, so a second call in
        // one test would find none left.
        return Robolectric.buildActivity(SplashHorActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void startBindsTheAdModuleAndOpensTheSplash() {
        assertSame(app, AdManager.activity);
        assertEquals(SplashHorActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsThenLeavesForTheGameAndAsksForPermissions() {
        SplashHorActivity splash = openSplash().get();
        // Delivers the load's answer, which adds the ad to the container.
        idleFor(0);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(View.GONE, splash.findViewById(R.id.slogan_view_group).getVisibility());
        assertFalse(splash.isFinishing());
        // The ad's time on screen runs out, so the splash finishes, permissions are requested on
        // the game's activity and the game is started again.
        idleFor(MMAdSplash.SHOWN_MILLIS);
        assertTrue(splash.isFinishing());
        assertArrayEquals(new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                shadowOf(app).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).getNextStartedActivity(); // the permission request, started after the game
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashSkippedWhilePausedLeavesOnResume() {
        ActivityController<SplashHorActivity> splash = openSplash();
        idleFor(0);
        // A skip while paused does not finish the splash; only the resume that follows does.
        splash.pause();
        ((ViewGroup) splash.get().findViewById(R.id.splash_container)).getChildAt(0).performClick();
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashLeavesAtOnceOnALoadError() {
        // Set before the splash opens, so its first load already fails.
        noNetwork();
        SplashHorActivity splash = openSplash().get();
        idleFor(0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialShowsAndClosingTellsTheScript() {
        // The test runs on the main thread, so runOnUiThread runs at once and idleFor(0) delivers
        // the load's answer.
        AdManager.showInterstitialAd();
        idleFor(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Back cancels the dialog, which closes the ad and sends showBannerAgain() to the script.
        ad.onBackPressed();
        idleFor(0);
        assertFalse(ad.isShowing());
        assertEquals(List.of("showBannerAgain()"), script());

        // The reused interstitial must also show an ad for each other pair of flags.
        for (boolean[] splashAndHorizontal : new boolean[][]{{false, true}, {false, false}, {true, false}}) {
            AdManager.interstitialAd.requestAd(splashAndHorizontal[0], splashAndHorizontal[1]);
            idleFor(0);
            ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ad.onBackPressed();
        }
    }

    @Test
    public void interstitialLoadOrRenderFailureTellsTheScript() {
        // Never given an activity, so showing fails and the wrapper reports it.
        InterstitialActivity withoutActivity = new InterstitialActivity();
        withoutActivity.init();
        withoutActivity.requestAd(true, true);
        idleFor(0);
        assertEquals(List.of("loadInterstitialAdFail()"), script());

        // Now the load itself fails, sends the same message and keeps the error.
        noNetwork();
        AdManager.showInterstitialAd();
        idleFor(0);
        assertEquals(List.of("loadInterstitialAdFail()", "loadInterstitialAdFail()"), script());
        assertNotNull(AdManager.interstitialAd.getAdError().getValue());
    }

    @Test
    public void rewardVideoShowsThenEarnsTheReward() {
        AdManager.showRewardVideoAd();
        idleFor(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // After the video's length, the reward arrives and the ad window is gone.
        idleFor(MMRewardVideoAd.VIDEO_MILLIS);
        assertFalse(ad.isShowing());
        assertEquals(List.of("onAdShow(true)", "onCallVideo(true)"), script());
    }

    @Test
    public void rewardVideoClosedBeforeTheEndEarnsNothing() {
        AdManager.showRewardVideoAd();
        idleFor(0);
        // Closing first clears the pending reward, so idling past the video's length earns
        // nothing.
        ShadowDialog.getLatestDialog().onBackPressed();
        idleFor(MMRewardVideoAd.VIDEO_MILLIS);
        assertEquals(List.of("onAdShow(true)", "onCallVideo(false)"), script());
    }

    @Test
    public void rewardVideoLoadErrorShowsAToast() {
        // A load error here only shows a toast; the script hears nothing.
        noNetwork();
        AdManager.showRewardVideoAd();
        idleFor(0);
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
        assertTrue(script().isEmpty());
    }
}
