package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK (an ad service: not rebuilt): a loaded
 * full-screen ad, shown as a full-screen Dialog on an activity with a placeholder and a close
 * control.
 */
public abstract class StandInFullScreenAd {
    public static final int ERROR_NO_ACTIVITY = -2;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog window;

    /** Back or the close control releases the ad, then runs closed. */
    protected void open(Activity activity, String word, int color, Runnable closed) {
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> close(closed));
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(StandInLoader.placeholder(activity, word, color));
        layout.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        window = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        window.setContentView(layout);
        window.setOnCancelListener(dialog -> close(closed));
        window.show();
    }

    private void close(Runnable closed) {
        if (window != null) {
            release();
            closed.run();
        }
    }

    /** Its window goes, and no callback follows. */
    protected void release() {
        handler.removeCallbacksAndMessages(null);
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }
}
