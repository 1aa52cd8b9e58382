/*
 * Support fragment base that mirrors BaseActivity2. An ActivityHelper is bound to the host
 * activity in onCreate and carries the onEvent variants to Umeng. onResume and onPause report page
 * start and end under the fragment class's simple name.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.helper.ActivityHelper;
import oms.mmc.version.VersionHelper;

public class BaseFragment extends Fragment{

	ActivityHelper mActivityHelper = new ActivityHelper();



	public View findViewById(int resId) {

		// Returns null before onCreateView has produced a view or after that view is torn down.
		return getView() == null ? null : getView().findViewById(resId);
	}

	public Activity getHostActivity() {
		return super.getActivity();
	}

	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	public MMCApplication getMMCApplication() {
		// Returns null when the application is not an MMCApplication, and getVersionHelper
		// dereferences this result directly.
		return mActivityHelper.getMMCApplication();
	}

	public VersionHelper getVersionHelper() {
		return mActivityHelper.getMMCApplication().versionHelper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any event or application lookup, since the helper reads activity in
		// each.
		mActivityHelper.activity = getActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onEvent(Object event) {
		mActivityHelper.onEvent(event);
	}

	/**
	 * The label and map variants route to the helper's label and parameter calls, while the begin
	 * variant that takes a label forwards only the event.
	 */
	public void onEvent(Object event, String label) {
		mActivityHelper.onEventLabel(event, label);
	}

	public void onEvent(Object event, HashMap<String, String> map) {
		mActivityHelper.onEventParams(event, map);
	}


	public void onEventBegin(Object event) {
		mActivityHelper.onEventBegin(event);
	}

	public void onEventBegin(Object event, String label) {
		mActivityHelper.onEventBegin(event);
	}

	public void onEventEnd(Object event) {
		mActivityHelper.onEventEnd(event);
	}

	public void onEventEnd(Object event, String label) {
	}

	public void onKVEventBegin(Object event, HashMap<String, String> map, String label) {
	}

	public void onKVEventEnd(Object event, String label) {
	}

	/**
	 * By default these key hooks report the key as not handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(getFragmentName());
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(getFragmentName());
	}

}
