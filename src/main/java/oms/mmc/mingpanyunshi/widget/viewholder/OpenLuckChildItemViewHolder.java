/*
 * Appends five lucky-item rows for either today or tomorrow to the holder's root. Each row is
 * inflated from one child layout and gets an icon, a title, and a description. The title joins a
 * localized label with a value tinted #D1A671 through Html.fromHtml. Rows 1, 2 and 5 read colour,
 * number and food from the today or tomorrow part of YunShi. Rows 3 and 4 read getFang_wei and
 * getDec from the matching part of getCai_shen and getTao_hua. loadData only adds views, so each
 * call appends five more rows to the root, which is cast to ViewGroup.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import android.content.Context;
import android.support.annotation.IntDef;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;

/**
 * 开运 今日运 明日运 等 子item项
 *
 */

public class OpenLuckChildItemViewHolder extends BaseHolder {


    public OpenLuckChildItemViewHolder(Context context) {
        super(context);
    }

    public OpenLuckChildItemViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        // The root inflated from this layout receives the rows added in loadData.
        return R.layout.lingji_open_luck_holder;
    }


    /**
     * @param type  1 今运  2 明运
     */
    public void loadData(YunShi bean, @TypeAnno int type) {
        LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
        if (type == TYPE_TODAY){
            // i runs from 1 to 5 and picks the content, so rows appear on screen in the order
            // colour, number, cai_shen, tao_hua, food.
            for (int i = 1; i <= 5; i++){ // 五个item项
                // Inflated with a null parent, so the row's layout_ attributes are not resolved
                // against the container before addView.
                View itemView = inflater.inflate(R.layout.lingji_item_open_luck_child_item, null);
                ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                TextView titile = (TextView) itemView.findViewById(R.id.titile);
                TextView content = (TextView) itemView.findViewById(R.id.content);
                if(i == 1){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_color);
                    // Only the value sits inside the font tag, so only the value is tinted. The
                    // label and the value are both concatenated into the HTML string, so any
                    // markup in either one is interpreted too.
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_color_text) + "<font color=\"#D1A671\">" + bean.getToday().getColor() + "</font>"));
                    content.setText(bean.getToday().getColor_content());
                }else if(i == 2){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_number);
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_number_text) + "<font color=\"#D1A671\">" + bean.getToday().getNum() + "</font>"));
                    content.setText(bean.getToday().getNum_content());
                }else if(i == 3){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_money);
                    // This reads through two nested getters. If getCai_shen() or its getToday()
                    // returns null, this line throws NullPointerException.
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_money_text)  + "<font color=\"#D1A671\">" + bean.getCai_shen().getToday().getFang_wei() + "</font>"));
                    content.setText(bean.getCai_shen().getToday().getDec());
                }else if(i == 4){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_peach_flower);
                    // Same nested read through getTao_hua().getToday(), with the same null
                    // behaviour.
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_love_text) + "<font color=\"#D1A671\">" + bean.getTao_hua().getToday().getFang_wei() + "</font>"));
                    content.setText(bean.getTao_hua().getToday().getDec());
                }else if(i == 5){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_food);
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_food_text)  + "<font color=\"#D1A671\">" + bean.getToday().getFood() + "</font>"));
                    content.setText(bean.getToday().getFood_content());
                }
                ((ViewGroup)getRoot()).addView(itemView);
            }
        } else{
            // Mirrors the today branch row for row, reading getTomorrow() on YunShi, getCai_shen
            // and getTao_hua instead.
            for (int i = 1; i <= 5; i++){ // 五个item项
                View itemView = inflater.inflate(R.layout.lingji_item_open_luck_child_item, null);
                ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                TextView titile = (TextView) itemView.findViewById(R.id.titile);

                TextView content = (TextView) itemView.findViewById(R.id.content);
                if(i == 1){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_color);
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_color_text)  + "<font color=\"#D1A671\">" + bean.getTomorrow().getColor() + "</font>"));
                    content.setText(bean.getTomorrow().getColor_content());
                }else if(i == 2){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_number);
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_number_text)  + "<font color=\"#D1A671\">" + bean.getTomorrow().getNum() + "</font>"));
                    content.setText(bean.getTomorrow().getNum_content());
                }else if(i == 3){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_money);
                    // Tomorrow's version of row 3. It throws if getCai_shen() or its getTomorrow()
                    // returns null.
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_money_text)  + "<font color=\"#D1A671\">" + bean.getCai_shen().getTomorrow().getFang_wei() + "</font>"));
                    content.setText(bean.getCai_shen().getTomorrow().getDec());
                }else if(i == 4){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_peach_flower);
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_love_text) + "<font color=\"#D1A671\">" + bean.getTao_hua().getTomorrow().getFang_wei() + "</font>"));
                    content.setText(bean.getTao_hua().getTomorrow().getDec());
                }else if(i == 5){
                    icon.setImageResource(R.drawable.lingji_ic_destiny_open_luck_food);
                    titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_open_luck_notify_lucky_food_text)  + "<font color=\"#D1A671\">" + bean.getTomorrow().getFood() + "</font>"));
                    content.setText(bean.getTomorrow().getFood_content());
                }
                ((ViewGroup)getRoot()).addView(itemView);
            }
        }

    }

    /**
     * 1 and 2 match the meanings documented on loadData's type parameter. Only TYPE_TODAY is
     * compared in loadData.
     */
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_TOMORROW = 2;


    /**
     * With SOURCE retention the annotation exists only for compile-time and lint checks and is not
     * kept in the class files.
     */
    @IntDef({TYPE_TOMORROW, TYPE_TODAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeAnno {
    }

}
