// Stand-in for the Amazon Mobile Ads SDK: a banner view, shown as a solid orange placeholder.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

public class AdLayout extends View implements Ad {
    private AdListener listener;

    public AdLayout(Context context, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFFFF9900);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers at once, on the calling thread. */
    public void loadAd() {
        if (AdRegistration.fill) {
            listener.onAdLoaded(this, new AdProperties());
        } else {
            listener.onAdFailedToLoad(this, new AdError(3, "No fill for app key " + AdRegistration.appKey));
        }
    }

    public void destroy() {
        listener = null;
    }
}
