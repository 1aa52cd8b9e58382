// Stand-in for the umeng push SDK (not served by any registry): the answer of an alias call.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
