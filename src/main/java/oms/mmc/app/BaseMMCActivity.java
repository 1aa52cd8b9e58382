/*
 * Activity base that wraps every content view in a ContentHelper container that carries a top bar.
 * All three setContentView overloads funnel into the view-plus-params one. That overload hands the
 * view to the helper, installs the helper's wrapper as content, then lets subclasses customise the
 * bar's title and left button. Title changes, destroy, pause and resume are also relayed to the
 * helper.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.helper.ContentHelper;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCActivity extends BaseActivity2 {

	ContentHelper contentHelper = new ContentHelper();

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		contentHelper.activity = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		contentHelper.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		contentHelper.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		contentHelper.onResume();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the layout root's own layout params, and the next
		// overload replaces them with MATCH_PARENT in both directions.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {

		contentHelper.setContentView(view);

		// The helper's contentView, not the view that was passed in, becomes the activity's
		// content.
		super.setContentView(contentHelper.contentView, params);

		MMCTopBarView topBarView = contentHelper.topBar;

		setupTitleView(topBarView.getTopTextView());
		setupLeftButton(topBarView.getLeftButton());

	}

	public void setupLeftButton(Button btn) {
		btn.setOnClickListener(new LeftButtonListener(this));
	}

	/**
	 * Empty hook that subclasses override to style the top bar title.
	 */
	public void setupTitleView(TextView textView) {
	}

	@Override
	public void setTitle(CharSequence title) {
		// The helper is asked first, and the normal window title is set only when it reports
		// false.
		if (!contentHelper.handleTitle(title)) {
			super.setTitle(title);
		}
	}

	@Override
	public void setTitle(int titleId) {
		if (!contentHelper.handleTitle(titleId)) {
			super.setTitle(titleId);
		}
	}
}
