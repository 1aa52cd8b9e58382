/*
 * HTTP string callback that loads OrderFragment's orders page by page. A successful page is parsed
 * from its list array into QuestionHolder items and appended to the adapter. The fragment's page
 * counter then advances, and loadOrders requests the next page. The chain stops on an empty page,
 * a failed request or any parse error. Each of those hides the loading view and shows the empty
 * view only if the adapter still holds no rows.
 */
package mmc.yiqiwen.me;

import android.view.View;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import mmc.yiqiwen.bean.QuestionModel;
import mmc.yiqiwen.bean.QuestionWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderListCallback extends StringCallback {
    final OrderFragment fragment;

    OrderListCallback(final OrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onError(final Response<String> response) {
        super.onError(response);
        fragment.progressView.hideLoading();
        // Earlier pages may already be on screen, so the empty view appears only when nothing has
        // loaded.
        if (fragment.adapter.getCurData().size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(final Response<String> response) {
        try {
            final JSONObject jsonObject = new JSONObject(response.body());
            final ArrayList<QuestionWrapper.QuestionHolder> list = new ArrayList<QuestionWrapper.QuestionHolder>();
            // The list field is read as a string and parsed again; a missing field throws and
            // lands in the catch below.
            final JSONArray jsonArray = new JSONArray(jsonObject.getString("list"));
            if (jsonArray.length() <= 0) {
                fragment.progressView.hideLoading();
                if (fragment.adapter.getCurData().size() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                int i = 0;
                while (i < jsonArray.length()) {
                    final JSONObject item = (JSONObject) jsonArray.get(i);
                    final QuestionWrapper.QuestionHolder questionHolder = new QuestionWrapper.QuestionHolder();
                    final QuestionModel question = new QuestionModel();
                    question.setAmount(item.optString("amount"));
                    question.setOrderId(item.optString("order_id"));
                    question.setAskTime(item.optLong("ask_time"));
                    // The teacher field is parsed as its own object, so a missing or malformed
                    // teacher throws and drops the whole page.
                    final JSONObject teacher = new JSONObject(item.optString("teacher"));
                    question.setHeadUrl(teacher.optString("avatar"));
                    // The title holds the question ("ask") and the nickname holds the teacher
                    // nickname, as OrderAdapter shows them.
                    question.setTitle(item.optString("ask"));
                    question.setNickname(teacher.optString("nickname"));
                    question.setLocalUrl(item.optString("location_url"));
                    questionHolder.question = question;
                    list.add(questionHolder);
                    ++i;
                }
                fragment.adapter.addData(list);
                // The counter advances only after the rows are added, so each non-empty response
                // asks for the following page; for example, page 1 with items triggers page 2,
                // until an empty list ends the chain.
                ++fragment.page;
                fragment.loadOrders();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fragment.progressView.hideLoading();
            if (fragment.adapter.getCurData().size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
