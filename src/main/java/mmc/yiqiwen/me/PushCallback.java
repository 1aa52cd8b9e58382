/*
 * Push-tracking callback that holds an activity but ignores every result, so success and failure
 * are handled alike.
 */
package mmc.yiqiwen.me;

import android.app.Activity;

import com.umeng.message.UTrack;

public final class PushCallback implements UTrack.ICallBack {
    final Activity activity;

    public PushCallback(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
    }
}
