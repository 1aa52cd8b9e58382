/*
 * Cancel button of the SSL error dialog; it refuses the pending WebView request through its
 * handler, so the page with the certificate error does not load.
 */
package oms.mmc.app.fragment;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslCancelListener implements DialogInterface.OnClickListener {

    final WebBrowserFragment fragment;
    final SslErrorHandler handler;

    SslCancelListener(WebBrowserFragment fragment, SslErrorHandler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancelling stops the load; a handler is used once, so it is not kept after this.
        handler.cancel();
        // 下次证书错误时带着新的 handler 重建对话框
        fragment.sslDialog = null;
    }
}
