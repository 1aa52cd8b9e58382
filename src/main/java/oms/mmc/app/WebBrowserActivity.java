/*
 * Activity that hosts a single WebBrowserFragment for a page described by a WebIntentParams extra.
 * onCreate validates that extra, sets the frame layout and replaces its container with the
 * fragment. After that, back presses, activity results and the top bar refresh button are relayed
 * to the fragment, and the title comes from the params.
 */
package oms.mmc.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.R;
import oms.mmc.app.helper.ActivityHelperAware;
import oms.mmc.app.fragment.FragmentHostActivity;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.WebActivityProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

public class WebBrowserActivity extends FragmentHostActivity implements WebActivityProvider {
	public static final String payActivityTag = MMCPayActivity.class.getSimpleName();
	protected String pageTitle;
	protected WebBrowserFragment browserFragment;

	public void showBrowser(WebIntentParams params) {
		this.browserFragment = WebBrowserFragment.newInstance(params);
		replaceFragment(R.id.com_mmc_frame_container, this.browserFragment);
	}

	/**
	 * Since WebBrowserFragment implements ActivityHelperAware, this amounts to checking that
	 * showBrowser has already run.
	 */
	protected final boolean hasHelperFragment() {
		return (this.browserFragment != null) && ((this.browserFragment instanceof ActivityHelperAware));
	}

	@Override
	public final Class<?> getPayClass() {
		return MMCPayActivity.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded only to the fragment, including those from its launches with
		// request code 132; without a fragment they are dropped.
		if (hasHelperFragment()) this.browserFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back first steps through the WebView history, and the activity closes only when there is
		// no fragment or no earlier page.
		if ((!hasHelperFragment()) || (!this.browserFragment.goBackIfPossible())) super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		WebIntentParams intentParams = intent.getParcelableExtra("com_mmc_web_intent_params");
		// A missing intent, missing params or an empty url each end the activity before any layout
		// is set.
		if (intentParams == null) {
			finish();
			return;
		}
		if (TextUtils.isEmpty(intentParams.url)) {
			getActivity().finish();
			return;
		}
		this.pageTitle = intentParams.title;
		setContentView(R.layout.com_mmc_frame_layout);

		
		requestAds(false);
		requestBottomView(false);
		showBrowser(intentParams);
	}

	@Override
	protected void setupTopBarView(MMCTopBarView topBarView) {
		// -1 means no custom layout was passed, so the top bar keeps its default.
		int topbarId = getIntent().getIntExtra("topbarview_layout", -1);
		if (topbarId != -1) topBarView.setLayout(topbarId);
	}

	@Override
	public void setupTopLeftButton(Button btn) {
		btn.setOnClickListener(new BackClickListener(this));
	}

	@Override
	public void setupTopRightButton(Button btn) {
		btn.setText(R.string.oms_mmc_web_refresh_text);
		btn.setOnClickListener(new ReloadClickListener(this));
		// The refresh button starts hidden, so its reload listener fires only if something later
		// makes it visible.
		btn.setVisibility(View.GONE);
	}

	@Override
	public void setupTopTitle(TextView textView) {
		if (!TextUtils.isEmpty(this.pageTitle)) textView.setText(this.pageTitle);
	}
}
