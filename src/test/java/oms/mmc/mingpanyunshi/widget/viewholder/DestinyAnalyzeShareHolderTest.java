/*
 * Robolectric check of how DestinyAnalyzeShareHolder shows today's lunar date. Everything up to
 * and including 月 goes in lunarDateOne and the rest in lunarDateTwo, with each character followed
 * by a newline so it reads vertically.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mmc.yunshi.R;
import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.provider.destiny.DestinyAnalyzeShareDataProvider;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DestinyAnalyzeShareHolderTest {

    @Test
    public void lunarMonthSplitsAfterYue() {
        // "闰四月廿三" splits after 月 into "闰\n四\n月\n" and "廿\n三\n"; "初五" has no 月, so the first view
        // is empty and the whole string goes to the second.
        assertLunar("闰四月廿三", "闰\n四\n月\n", "廿\n三\n");
        assertLunar("初五", "", "初\n五\n");
    }

    private static void assertLunar(String lunar, String month, String day) {
        // Minimal YunShi with today's date and lunar string and empty yi and ji objects; Gson's
        // fromJson reads leniently, so the unquoted keys and single quotes parse.
        YunShi yunShi = new Gson().fromJson("{today:{date:'2024-05-30',lunar:'" + lunar + "'},yi:{},ji:{}}", YunShi.class);
        DestinyAnalyzeShareHolder holder = new DestinyAnalyzeShareHolder(RuntimeEnvironment.getApplication());
        holder.loadData(new DestinyAnalyzeShareDataProvider(yunShi, 0), 0);
        assertEquals(month, ((TextView) holder.findView(R.id.lunarDateOne)).getText().toString());
        assertEquals(day, ((TextView) holder.findView(R.id.lunarDateTwo)).getText().toString());
    }
}
