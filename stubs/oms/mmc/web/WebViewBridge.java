// Stand-in for the vendor's web SDK (not served by any registry): sets up a WebView for the in-app pages.
package oms.mmc.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewBridge {

    private final WebView webView;
    private BaseWebChromeClient chromeClient;

    public WebViewBridge(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setUserAgent(String userAgent) {
        webView.getSettings().setUserAgentString(userAgent);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(BaseWebChromeClient client) {
        chromeClient = client;
        webView.setWebChromeClient(client);
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    // 把选择文件的结果交回网页
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient != null && chromeClient.filePathCallback != null) {
            chromeClient.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            chromeClient.filePathCallback = null;
        }
    }
}
