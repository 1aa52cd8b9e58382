// Stand-in for the vendor's oms.mmc SDK (not served by any registry): the channel id of the build.
package oms.mmc.util;

import android.content.Context;

public class ChannelHelper {

    public static String getChannelId(Context context) {
        return ChannelUtil.readMetaData(context, "LINGJI_CHANNEL");
    }
}
