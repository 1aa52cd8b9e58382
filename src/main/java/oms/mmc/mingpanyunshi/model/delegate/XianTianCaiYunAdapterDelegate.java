/*
 * Renders the innate wealth row. It reads a MingPan.CaiYunBean from the base delegate and writes
 * the score as HTML with a gold-coloured number straight into the score view. It then shows the
 * tag and the description, tints the tag's background and text in yellow tones, and routes share
 * icon clicks to this delegate.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.XianTianCaiYunModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class XianTianCaiYunAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    public XianTianCaiYunAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return XianTianCaiYunModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_xian_tian_cai_yun;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MingPan.CaiYunBean bean = (MingPan.CaiYunBean) getBeans()[0];
        // Example: with score 72 the HTML is the money label string, "：", then <font
        // color="#D1A671">72分</font>. Only the number and 分 are gold, and the result is set
        // directly on the view rather than through the base setText.
        viewHolder.score.setText(Html.fromHtml(getContext().getResources().getString(R.string.lingji_destiny_analyze_money_score_text)+"："+"<font color=\"#D1A671\">"+bean.getScore()+"分</font>"));
        setText(bean.getTag(), viewHolder.label);
        setText(bean.getDec(), viewHolder.desc);

        // Clicks on the share icon go to this delegate's onClick.
        viewHolder.share.setOnClickListener(this);
        // The cast requires the label's background in the layout to be a shape drawable. Its fill
        // becomes the yellow colour and the text the darker yellow.
        GradientDrawable drawable = (GradientDrawable) viewHolder.label.getBackground();
        drawable.setColor(getContext().getResources().getColor(R.color.destiny_analyze_yellow));
        viewHolder.label.setTextColor(getContext().getResources().getColor(R.color.destiny_analyze_text_yellow));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the score, tag, description and share views found by id in the row layout.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        public TextView score;
        public TextView label;
        public TextView desc;
        public ImageView share;

        public ViewHolder(View itemView) {
            super(itemView);
            score = itemView.findViewById(R.id.score);
            label = itemView.findViewById(R.id.label);
            desc = itemView.findViewById(R.id.desc);
            share = itemView.findViewById(R.id.share);
        }
    }
}
