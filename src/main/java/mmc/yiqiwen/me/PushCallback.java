package mmc.yiqiwen.me;

import com.umeng.message.UTrack;

/**
 * Receives the result of a push tracking call. Nothing here changes app state.
 */
final class PushCallback implements UTrack.ICallBack {
    final YiQiWenActivity activity;

    PushCallback(final YiQiWenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        // The text is built but not logged.
        new StringBuilder().append(isSuccess).append("-----").append(message);
    }
}
