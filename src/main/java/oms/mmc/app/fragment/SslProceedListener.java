package oms.mmc.app.fragment;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslProceedListener implements DialogInterface.OnClickListener {

    final WebBrowserFragment fragment;
    final SslErrorHandler handler;

    SslProceedListener(WebBrowserFragment fragment, SslErrorHandler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.proceed();
        // 下次证书错误时带着新的 handler 重建对话框
        fragment.sslDialog = null;
    }
}
