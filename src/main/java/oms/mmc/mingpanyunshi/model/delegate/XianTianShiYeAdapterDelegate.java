package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.XianTianShiYeModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

/**
 * Career card showing score, tag and description; the label's colours come from its layout.
 */
public class XianTianShiYeAdapterDelegate extends BaseAdapterDelegate {

    public XianTianShiYeAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return XianTianShiYeModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_xian_tian_shi_ye;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first bean must be a MingPan.ShiYeBean, or this cast throws.
        MingPan.ShiYeBean bean = (MingPan.ShiYeBean) getBeans()[0];
        // Same HTML score format as the wealth card: the 事业 label, "：", then the score and 分 in gold.
        setText(Html.fromHtml(getContext().getResources().getString(R.string.lingji_destiny_analyze_work_score_text)+"："+"<font color=\"#D1A671\">"+bean.getScore()+"分</font>"), viewHolder.score);
        setText(bean.getTag(), viewHolder.label);
        setText(bean.getDec(), viewHolder.desc);
    }

    private static class ViewHolder extends BaseRvViewHolder {

        public TextView score;
        public TextView label;
        public TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            score = itemView.findViewById(R.id.score);
            label = itemView.findViewById(R.id.label);
            desc = itemView.findViewById(R.id.desc);
        }
    }
}
