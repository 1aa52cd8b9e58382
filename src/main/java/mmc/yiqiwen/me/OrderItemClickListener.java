/*
 * Row click handler for the order list that finds the tapped QuestionHolder in the adapter's
 * current data and opens its location URL in WebActivity.
 */
package mmc.yiqiwen.me;

import android.view.View;
import android.widget.AdapterView;

import mmc.base.WebActivity;
import mmc.yiqiwen.bean.QuestionWrapper;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFragment fragment;

    OrderItemClickListener(final OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes getCurData directly, so it must follow the adapter's row order.
        WebActivity.start(fragment.getActivity(),
                ((QuestionWrapper.QuestionHolder) fragment.adapter.getCurData().get(position)).question.getLocalUrl());
    }
}
