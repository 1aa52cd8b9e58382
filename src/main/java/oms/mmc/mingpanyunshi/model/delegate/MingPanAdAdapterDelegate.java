/*
 * Renders an advertisement block inside a RecyclerView list. On each bind it takes the AdType bean
 * from the base delegate and requests ads of that type through ApiClient. It parses the JSON reply
 * with Gson into an Ad and fills a nested list: the outer list has one row per Ad entry showing
 * its name, and each row holds an inner list of pictures that open their link in WebActivity when
 * clicked. A cached reply is handled exactly like a fresh one, and a missing or empty ad list
 * hides the outer list view.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import mmc.base.WebActivity;
import mmc.image.ImageManager;
import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.adapter.CommonAdapter;
import oms.mmc.mingpanyunshi.bean.Ad;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.mingpanyunshi.util.ListViewForScrollView;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

/**
 * 广告
 */
public class MingPanAdAdapterDelegate extends BaseAdapterDelegate {

    /**
     * Kept for the nested adapters, image loading and WebActivity.start. The picture adapter casts
     * it to Activity, so the delegate must be built with an Activity context.
     */
    Context context;
    /**
     * Ad type of the most recent bind, overwritten on every render.
     */
    private int mType;

    public MingPanAdAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
        this.context = context;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return MingPanAdModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_xian_zhuan_yun_bi_bei;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The first bean must be an AdType; any other type throws ClassCastException here.
        final AdType adType = (AdType) getBeans()[0];
        mType = adType.getAdType();

        // The request runs asynchronously. The callback fills the holder that was captured at bind
        // time.
        ApiClient.getAd(context, adType.getAdType(), new StringCallback() {
            // 缓存时间内的广告不再请求，同样显示
            @Override
            public void onCacheSuccess(Response<String> response) {
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The check below covers a null parse result as well as a null or empty list, so
                // any of these hides the block.
                Ad ad = new Gson().fromJson(response.body(), Ad.class);
                if (ad != null && ad.getList() != null && ad.getList().size() > 0) {
                    initData(viewHolder, ad);
                    viewHolder.mLv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mLv.setVisibility(View.GONE);
                }
            }
        });
    }

    final void initData(final ViewHolder holder, Ad ad) {
        holder.mLv.setFocusable(false);
        // Each outer row binds one Ad.ListBeanX: its name goes into tv_ad_title and its own list
        // feeds the inner picture list.
        holder.mLv.setAdapter(new CommonAdapter<Ad.ListBeanX>(context, ad.getList(), R.layout.lingji_item_destiny_analyze_xian_zhuan_yun_bi_bei_item) {
            @Override
            public void convert(oms.mmc.mingpanyunshi.adapter.base.ViewHolder holder, final Ad.ListBeanX item) {
                holder.setText(R.id.tv_ad_title, item.getName());
                ListViewForScrollView mLvPic = holder.getConvertView().findViewById(R.id.lv_ad_pic);
                mLvPic.setFocusable(false);
                mLvPic.setAdapter(new CommonAdapter<Ad.ListBeanX.ListBean>(context, item.getList(), R.layout.lingji_item_ad_pic) {
                    @Override
                    public void convert(oms.mmc.mingpanyunshi.adapter.base.ViewHolder holder, final Ad.ListBeanX.ListBean item) {
                        holder.setText(R.id.tv_ad_title, item.getTitle());
                        final ImageView mIvAd = holder.getConvertView().findViewById(R.id.iv_ad);
                        // Loads pic_url into the picture view, with the system report-image
                        // drawable as placeholder.
                        ImageManager.SingletonHolder.getInstance().loadImage((Activity) context, item.getPic_url(), mIvAd, android.R.drawable.ic_menu_report_image);
                        mIvAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each listener captures its own final bean, so a click opens that
                                // picture's link_url.
                                WebActivity.start(context, item.getLink_url());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Holds only the outer ad list, found by id lv_ad in the row layout.
     */
    static class ViewHolder extends BaseRvViewHolder {
        ListViewForScrollView mLv;

        public ViewHolder(View itemView) {
            super(itemView);
            mLv = itemView.findViewById(R.id.lv_ad);
        }

    }
}
