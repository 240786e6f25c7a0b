package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JavaScript bridge (the engine is not rebuilt). It writes the script
 * that it is given to the Android log, so a run shows what the game's script would receive.
 */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Returns nothing in this stub, unlike the engine's native evalString, which returns an int.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
