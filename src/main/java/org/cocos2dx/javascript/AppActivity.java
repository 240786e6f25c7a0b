/*
 * Starts the game, publishes this activity to AdManager, then opens the splash ad over it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import miAd.AdManager;
import miAd.splashad.SplashHorActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the launcher: it binds the ad module, then opens the splash ad, which
 * comes back here when it is done.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the splash starts, since the splash's end asks for permissions through it.
        AdManager.activity = this;
        startActivity(new Intent(this, SplashHorActivity.class));
    }
}
