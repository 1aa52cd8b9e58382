/*
 * List adapter that fills each dashi_item_order row from a QuestionHolder with order number,
 * question title, teacher nickname, ask time, price and teacher avatar.
 */
package mmc.yiqiwen.me;

import android.content.Context;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mmc.image.ImageManager;
import mmc.yiqiwen.R;
import mmc.yiqiwen.bean.QuestionWrapper;

import oms.mmc.mingpanyunshi.adapter.CommonAdapter;
import oms.mmc.mingpanyunshi.adapter.base.ViewHolder;

final class OrderAdapter extends CommonAdapter {
    final OrderFragment fragment;

    OrderAdapter(final OrderFragment fragment, final Context context) {
        super(context, R.layout.dashi_item_order);
        this.fragment = fragment;
    }

    @Override
    public final void convert(final ViewHolder viewHolder, final Object o) {
        // Items must be QuestionHolder objects, as OrderListCallback supplies; any other type
        // fails this cast.
        final QuestionWrapper.QuestionHolder questionHolder = (QuestionWrapper.QuestionHolder) o;
        viewHolder.setText(R.id.tv_order_id, "订单号：" + questionHolder.question.getOrderId());
        viewHolder.setText(R.id.tv_order_title, questionHolder.question.getTitle());
        viewHolder.setText(R.id.tv_order_dashi, questionHolder.question.getNickname());
        // Ask time is in seconds and Date wants milliseconds, so it is multiplied by 1000L in long
        // arithmetic; for example, 90 seconds becomes 90000 ms.
        viewHolder.setText(R.id.tv_order_time, new SimpleDateFormat("MM-dd HH:mm")
                .format(new Date(questionHolder.question.getAskTime() * 1000L)));
        viewHolder.setText(R.id.tv_order_price, "￥" + questionHolder.question.getAmount());
        // The avatar loads through the ImageManager singleton into iv_logo, with
        // lingji_default_icon passed as the default drawable.
        ImageManager.SingletonHolder.getInstance().loadImage(fragment.getActivity(),
                questionHolder.question.getHeadUrl(),
                (ImageView) viewHolder.getConvertView().findViewById(R.id.iv_logo),
                R.drawable.lingji_default_icon);
    }
}
