// Stand-in for the vendor's web SDK (not served by any registry): a WebChromeClient that lets a page pick a file
// through the screen the IntentLauncher starts; WebViewBridge.handleActivityResult hands the result back.
package oms.mmc.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BaseWebChromeClient extends WebChromeClient {

    private final IntentLauncher launcher;
    ValueCallback<Uri[]> filePathCallback;

    public BaseWebChromeClient(Activity activity, IntentLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        filePathCallback = callback;
        launcher.startActivity(params.createIntent());
        return true;
    }

    public interface IntentLauncher {
        void startActivity(Intent intent);
    }
}
