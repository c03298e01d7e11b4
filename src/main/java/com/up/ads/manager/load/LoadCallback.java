/*
 * Reports a reward-video load result; both methods carry the ad unit's id.
 */
package com.up.ads.manager.load;

public interface LoadCallback {
    void onLoaded(String id);

    void onError(String id, String message);
}
