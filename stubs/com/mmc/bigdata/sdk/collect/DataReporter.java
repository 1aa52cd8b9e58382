// Stand-in for the vendor's analytics SDK (not served by any registry): the reporter and the application context.
package com.mmc.bigdata.sdk.collect;

import android.content.Context;

public class DataReporter {
    public static Context context;

    public static class SingletonHolder {
        private static final DataReporter INSTANCE = new DataReporter();

        public static DataReporter getInstance() {
            return INSTANCE;
        }
    }
}
