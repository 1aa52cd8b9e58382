/*
 * Binds the top score card. It takes the YunShi in the first bean, chooses today or tomorrow from
 * the item's flag, and shows that day's score on a round progress bar along with the date, lunar
 * date and remark. The three on* methods give BaseAdapterDelegate the row class, the holder class
 * and the layout, and render fills a holder that already has its views looked up.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeScoreModel;
import oms.mmc.mingpanyunshi.widget.RoundWidthNumberAndTextProgressBar;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

/**
 * 顶部得分：当天（今天或明天）的评分、日期、农历和评语
 */
public class DestinyAnalyzeScoreAdapterDelegate extends BaseAdapterDelegate {

    public DestinyAnalyzeScoreAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyAnalyzeScoreModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        // The cast goes through raw Class because ViewHolder.class cannot be cast directly to
        // Class<VH>. The generic type is unchecked.
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_score;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first bean must be a YunShi whose today or tomorrow (by the item's type) is set.
        YunShi yunShi = (YunShi) getBeans()[0];
        // An item never given setTodayType stays false, so this card shows tomorrow.
        YunShi.DayBean day = item.isTodayType() ? yunShi.getToday() : yunShi.getTomorrow();
        // If the chosen DayBean is null, this line throws before any text is set.
        viewHolder.progressBar.setProgress(day.getScore());
        setText(day.getDate(), viewHolder.date);
        setText(day.getLunar(), viewHolder.lunar);
        setText(day.getRemark(), viewHolder.remark);
    }

    private static class ViewHolder extends BaseRvViewHolder {

        private final RoundWidthNumberAndTextProgressBar progressBar;
        private final TextView date;
        private final TextView lunar;
        private final TextView remark;

        /**
         * All views are found once, when the holder is created, and render only writes values into
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.lingji_zhengti_progress);
            date = itemView.findViewById(R.id.date);
            lunar = itemView.findViewById(R.id.lunar);
            remark = itemView.findViewById(R.id.evaluate);
            // 与分享图的评分一样显示分数
            progressBar.setDrawText(true);
            progressBar.setTextSize(30, 14);
            progressBar.setTextPadding(15, 6);
        }
    }
}
