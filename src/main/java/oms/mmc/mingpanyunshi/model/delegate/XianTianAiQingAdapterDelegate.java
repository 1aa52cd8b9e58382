/*
 * Renders the innate love row. It reads a MingPan.AiQingBean from the base delegate and shows the
 * score as HTML with a gold-coloured number, plus the tag and the description. It tints the tag's
 * background and text in pink tones and routes share icon clicks to this delegate.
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
import oms.mmc.mingpanyunshi.model.destiny.XianTianAiQingModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class XianTianAiQingAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    public XianTianAiQingAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return XianTianAiQingModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_xian_ai_qing;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MingPan.AiQingBean bean = (MingPan.AiQingBean) getBeans()[0];
        // Example: with score 85 the HTML is the label string, "：", then <font
        // color="#D1A671">85分</font>, so only the number and 分 take the gold colour.
        setText(Html.fromHtml(getContext().getResources().getString(R.string.lingji_destiny_analyze_love_score_text)+"："+"<font color=\"#D1A671\">"+bean.getScore()+"分</font>"), viewHolder.score);
        setText(bean.getTag(), viewHolder.label);
        setText(bean.getDec(), viewHolder.desc);

        // Clicks on the share icon go to this delegate's onClick.
        viewHolder.share.setOnClickListener(this);
        // The cast requires the label's background in the layout to be a shape drawable. Its fill
        // is set to the pink colour, and the text to the darker pink.
        GradientDrawable drawable = (GradientDrawable) viewHolder.label.getBackground();
        drawable.setColor(getContext().getResources().getColor(R.color.destiny_analyze_pink));
        viewHolder.label.setTextColor(getContext().getResources().getColor(R.color.destiny_analyze_text_pink));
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
