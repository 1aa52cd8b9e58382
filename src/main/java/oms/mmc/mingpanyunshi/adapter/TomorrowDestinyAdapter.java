/*
 * Uses the same delegates and view types as TodayDestinyAdapter and adds nothing of its own.
 */
package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

/**
 * 明日运势列表：与今日的行相同，今天/明天由列表项的类型区分
 */
public class TomorrowDestinyAdapter extends TodayDestinyAdapter {

    public TomorrowDestinyAdapter(Context context) {
        super(context);
    }
}
