// Stand-in for the vendor's analytics SDK (not served by any registry): its settings, kept in SharedPreferences
// of DataReporter.context.
package com.mmc.bigdata.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.mmc.bigdata.sdk.collect.DataReporter;

public class BigDataConfig {
    private static BigDataConfig instance;

    public SharedPreferences preferences = DataReporter.context.getSharedPreferences("bigdata_config", Context.MODE_PRIVATE);

    public static BigDataConfig getInstance() {
        if (instance == null) {
            instance = new BigDataConfig();
        }
        return instance;
    }
}
