/*
 * Builds a day-by-day list of short evaluations. For each entry, setDataList inflates one child
 * row and fills it with the weekday, a two-digit day of month followed by a day suffix and the
 * short comment, the description, and a today marker. It then appends the row to the holder's
 * root. The root is cast to ViewGroup. Rows are only ever added, never cleared, so calling
 * setDataList twice shows every entry twice.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.util.ViewUtil;

public class DestinyAnalyzeEverydayShortEvaluateHolder extends BaseHolder {
    public DestinyAnalyzeEverydayShortEvaluateHolder(Context context) {
        super(context);
    }

    public DestinyAnalyzeEverydayShortEvaluateHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    public int onLayoutId() {
        return R.layout.lingji_view_destiny_analyze_everyday_short_evaluate_holder;
    }


    /**
     * 填充 每天短评
     */
    public void setDataList(List<YunShi.WeekBean.WeeklyResumeBean> list) {
        LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
        // Both parsing each entry's date and formatting today use this one pattern. That keeps the
        // today check below a comparison between strings of the same shape: four-digit year,
        // two-digit month, two-digit day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        for (int i = 0; i < list.size(); i++) {
            YunShi.WeekBean.WeeklyResumeBean bean = list.get(i);
            // Inflated with a null parent, so the row's layout_ attributes are not resolved
            // against the container before addView.
            View view =
                    inflater.inflate(R.layout.lingji_item_analyze_everyday_short_evaluate_child_item, null);
            // Stays empty when the date fails to parse. The date text then starts directly with
            // the day suffix.
            String date = "";
            try {
                Date t = format.parse(bean.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(t);
                int dateInt = calendar.get(Calendar.DAY_OF_MONTH);
                // Pads single-digit days, so the 5th becomes "05" while the 23rd stays "23".
                if (dateInt < 10) {
                    date = "0" + dateInt;
                } else {
                    date = String.valueOf(dateInt);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            TextView name = (TextView) view.findViewById(R.id.name);
            TextView dateText = (TextView) view.findViewById(R.id.date);
            TextView desc = (TextView) view.findViewById(R.id.desc);
            TextView isTodayText = (TextView) view.findViewById(R.id.isToday);
            ViewUtil.setText(bean.getDay_of_week(), name);
            ViewUtil.setText(date + context.getResources().getString(R.string.lingji_destiny_analyze_everyday_short_evaluate_day_text) + " " + bean.getJian_ping(), dateText);
            ViewUtil.setText(bean.getDec(), desc);
            // Today's date is recomputed for every entry. A list built across midnight can
            // therefore mark rows against different days.
            String dateString = format.format(new Date(System.currentTimeMillis()));
            // The marker shows only when the entry's raw date string equals today's formatted
            // string exactly. Any other spelling of the same day, such as an unpadded month, hides
            // it.
            if (bean.getDate().equals(dateString)) {
                isTodayText.setVisibility(View.VISIBLE);
            } else {
                isTodayText.setVisibility(View.GONE);
            }

            ((ViewGroup) getRoot()).addView(view);
        }
    }
}
