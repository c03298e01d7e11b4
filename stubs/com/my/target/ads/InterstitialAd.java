// Stand-in for the myTarget SDK: a full-screen ad, shown as a solid purple placeholder in a Dialog.
package com.my.target.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.my.target.common.MyTargetPrivacy;

public class InterstitialAd {

    public interface InterstitialAdListener {
        void onClick(InterstitialAd ad);

        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);
    }

    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;
    private Dialog dialog;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers at once, on the calling thread. */
    public void load() {
        // fill is a stub switch with no counterpart in myTarget's MyTargetPrivacy.
        if (MyTargetPrivacy.fill) {
            listener.onLoad(this);
        } else {
            listener.onNoAd("No fill for slot " + slotId, this);
        }
    }

    /**
     * Builds a Dialog here; myTarget's show opens its own full-screen activity.
     */
    public void show() {
        View view = new View(context);
        view.setBackgroundColor(0xFF8E24AA);
        view.setOnClickListener(v -> listener.onClick(this));
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> listener.onDisplay(this));
        dialog.setOnDismissListener(d -> listener.onDismiss(this));
        dialog.show();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
