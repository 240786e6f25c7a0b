/*
 * Shows a splash ad in its own activity, then finishes it, opens AppActivity and calls
 * AdManager.requestPermission. onCreate reads an optional "timeout" extra, creates the splash
 * loader and loads an ad into the splash_container view. The canJump flag is set by onPause,
 * onResume and the skip and dismiss callbacks. It delays the jump until the activity is back in
 * the foreground, and a load error jumps at once.
 */
package miAd.splashad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fl.net.insect.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;

public class SplashHorActivity extends Activity {
private MMAdSplash mAdSplash;
private static String AD_TAG_ID = "YOUR_SPLASH_POS_ID"; //真实id从小米后台获取
/**
 * False while paused, and true after a resume or after a skip or dismiss that arrived while
 * paused.
 */
private boolean canJump = false;//判断广告是否显示完成
private int timeout = 1000;// 超时时间默认1秒

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Falls back to 1000 ms when the intent carries no "timeout" extra.
        timeout = getIntent().getIntExtra("timeout",1000);
        mAdSplash = new MMAdSplash(AdManager.activity, AD_TAG_ID);
        mAdSplash.onCreate();
        //隐藏下方标语，如需展示标语则无需设置隐藏。
        findViewById(R.id.slogan_view_group).setVisibility(View.GONE);
        requestAd();
        }

@Override
protected void onPause() {
        super.onPause();
        // A skip or dismiss that arrives while paused only sets canJump, so the jump waits for
        // onResume.
        canJump = false;
        }

@Override
protected void onResume() {
        super.onResume();
        // On the first resume canJump is false, so nothing jumps and the flag becomes true. If a
        // dismiss arrived while paused, the flag is already true and the jump happens here.
        if (canJump) {
        goDummyHomePage();
        }
        canJump = true;
        }

private void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The timeout from the intent, in milliseconds, bounds the splash request.
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(AdManager.activity);
        adConfig.setSplashContainer(findViewById(R.id.splash_container));
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
@Override
public void onAdSkip() {
        if (canJump) {
        goDummyHomePage();
        } else {
        canJump = true;
        }
        }

@Override
public void onError(MMAdError error) {
                System.out.println("开屏广告失败"+error);
        // Errors bypass canJump and leave at once, even if the activity is paused.
        goDummyHomePage();
        }

@Override
public void onAdShow() {
                System.out.println("开屏广告显示");
        }

@Override
public void onAdClicked() {
                System.out.println("开屏广告点击");
        }

@Override
public void onAdDismissed() {
        if (canJump) {
        goDummyHomePage();
        } else {
        canJump = true;
        }
        }
        });
        }

private void goDummyHomePage() {
        finish();
        startActivity(new Intent(this, AppActivity.class));
        AdManager.requestPermission();
        }
        }
