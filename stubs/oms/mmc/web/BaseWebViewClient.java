// Stand-in for the vendor's web SDK (not served by any registry): the WebViewClient the app's clients extend.
package oms.mmc.web;

import android.content.Context;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

    public BaseWebViewClient(Context context) {
    }
}
