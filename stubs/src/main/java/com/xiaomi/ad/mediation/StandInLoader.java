package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Part of the stand-in for the Xiaomi ad mediation SDK (an ad service: not rebuilt): what its
 * loaders share. A load answers later on the main thread, as the SDK's callbacks do: with an error
 * when the device has no connected network, else with an ad.
 */
public abstract class StandInLoader {
    public static final int ERROR_NO_NETWORK = -1;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    protected StandInLoader(Context context) {
        this.context = context;
    }

    public void onCreate() {
    }

    /**
     * A load here succeeds whenever a network is connected and otherwise fails with
     * ERROR_NO_NETWORK, unlike the SDK, whose loads depend on its ad service.
     */
    protected void answer(Runnable withAd, Consumer<MMAdError> withError) {
        handler.post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                withAd.run();
            } else {
                withError.accept(new MMAdError(ERROR_NO_NETWORK));
            }
        });
    }

    /** The plain placeholder that an ad shows: one solid shape with a word on it. */
    public static View placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
