// Stand-in for the OkGo HTTP wrapper (not served by any registry): the SSL socket factory and trust manager
// pair for OkHttp, trusting what the platform trusts.
package com.lzy.okgo.https;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            SSLParams sslParams = new SSLParams();
            sslParams.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{sslParams.trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            return sslParams;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
