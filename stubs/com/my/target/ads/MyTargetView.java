// Stand-in for the myTarget SDK: a banner view, shown as a solid green placeholder.
package com.my.target.ads;

import android.content.Context;
import android.view.View;

import com.my.target.common.MyTargetPrivacy;

public class MyTargetView extends View {

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }

    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
        setBackgroundColor(0xFF43A047);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    /**
     * adSize is ignored here; myTarget's init uses it to choose the banner format.
     */
    public void init(int slotId, int adSize) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /** Answers at once, on the calling thread. */
    public void load() {
        if (MyTargetPrivacy.fill) {
            listener.onLoad(this);
        } else {
            listener.onNoAd("No fill for slot " + slotId, this);
        }
    }

    public void start() {
    }

    public void destroy() {
        listener = null;
    }
}
