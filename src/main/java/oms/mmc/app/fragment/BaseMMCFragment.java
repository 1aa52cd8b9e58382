/*
 * Fragment base that asks subclasses for a content view, wraps it in ContentHelper's top bar
 * container and returns that wrapper from onCreateView. View lookups, destroy, pause and resume
 * are relayed to the helper. The helper's activity is set in onCreate, which the fragment
 * lifecycle runs before onCreateView.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.app.helper.ContentHelper;
import oms.mmc.widget.MMCTopBarView;

public abstract class BaseMMCFragment extends BaseFragment {
	 ContentHelper contentHelper = new ContentHelper();

	public abstract View createContentView();

	@Override
	public View findViewById(int resId) {
		// Lookups are delegated to the helper instead of searching getView().
		return contentHelper.findViewById(resId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentHelper.activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View content = createContentView();

		contentHelper.setContentView(content);

		MMCTopBarView topBarView = contentHelper.topBar;

		// Unlike BaseMMCActivity there is no setup hook here: the left button always gets
		// FragmentLeftButtonListener.
		topBarView.getLeftButton().setOnClickListener(new FragmentLeftButtonListener(this));

		return contentHelper.contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		contentHelper.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		contentHelper.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		contentHelper.onResume();
	}
}
