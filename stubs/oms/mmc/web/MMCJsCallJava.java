// Stand-in for the vendor's web SDK (not served by any registry): exposes a JsBridgeContext to the page's JavaScript.
package oms.mmc.web;

import android.webkit.JavascriptInterface;

public class MMCJsCallJava {

    private final JsBridgeContext context;

    public MMCJsCallJava(JsBridgeContext context) {
        this.context = context;
    }

    @JavascriptInterface
    public void MMCLogin(String callback) {
        context.MMCLogin(callback);
    }

    @JavascriptInterface
    public String getUserInfo() {
        return context.getUserInfo();
    }
}
