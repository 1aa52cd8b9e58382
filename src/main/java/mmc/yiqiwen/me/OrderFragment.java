/*
 * Builds the order list screen and fetches its pages over HTTP with OkGo, sending the login token
 * and the current page. OrderAdapter, OrderItemClickListener and OrderListCallback each receive
 * this fragment.
 */
package mmc.yiqiwen.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.mmc.linghit.login.core.LoginManager;

import mmc.yiqiwen.R;
import mmc.yiqiwen.view.ProgressWaitView;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.mingpanyunshi.util.Const;

/**
 * 大师订单列表，逐页加载直到某页为空
 */
public class OrderFragment extends BaseMMCFragment {

    OrderAdapter adapter;
    ProgressWaitView progressView;
    View emptyView;
    // 下一次请求的页码，从 1 开始
    int page = 1;

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order, null);
        progressView = (ProgressWaitView) view.findViewById(R.id.order_progress);
        emptyView = view.findViewById(R.id.order_empty);
        adapter = new OrderAdapter(this, getActivity());
        ListView listView = (ListView) view.findViewById(R.id.order_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        // The first page is requested only after the adapter and item listener are attached.
        loadOrders();
        return view;
    }

    final void loadOrders() {
        // The request is tagged with this fragment so OkGo can cancel it by that tag. page is read
        // when the call is made, so it must be advanced before the next call to fetch the
        // following page.
        OkGo.<String>get(Const.Api.domain + "api/v1/orders")
                .tag(this)
                .params("token", LoginManager.getInstance().getToken())
                .params("page", page)
                .execute(new OrderListCallback(this));
    }
}
