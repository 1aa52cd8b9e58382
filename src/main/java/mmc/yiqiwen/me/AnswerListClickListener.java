/*
 * Click handler that opens the answer-list web page in WebActivity from the host activity of the
 * held UserFragment.
 */
package mmc.yiqiwen.me;

import android.view.View;

import mmc.base.WebActivity;

final class AnswerListClickListener implements View.OnClickListener {
    final UserFragment fragment;

    AnswerListClickListener(final UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        WebActivity.start(fragment.getActivity(), "https://m.app.example/Index/answerList");
    }
}
