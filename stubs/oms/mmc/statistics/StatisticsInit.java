// Stand-in for the vendor's oms.mmc SDK (not served by any registry): statistics start-up; nothing is collected.
package oms.mmc.statistics;

import android.content.Context;

public class StatisticsInit {

    public static void init(Context context) {
        // 统计服务替身，不做上报
    }
}
