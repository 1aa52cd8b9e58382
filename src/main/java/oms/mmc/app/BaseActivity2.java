/*
 * Base activity that wires Umeng analytics into the lifecycle. onCreate binds an ActivityHelper to
 * this activity and initialises statistics, and event calls go through that helper. onResume and
 * onPause report page start and end under the activity's local class name.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.helper.ActivityHelper;
import oms.mmc.statistics.StatisticsInit;

public class BaseActivity2 extends Activity {

	public ActivityHelper activityHelper = new ActivityHelper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must hold the activity before any onEvent call or any pause/resume report,
		// since all of them read it.
		activityHelper.activity = this;
		StatisticsInit.init(this);
	}
	
	public void onEvent(Object event) {
		activityHelper.onEvent(event);
	}

	public void onEventBegin(Object event) {
		activityHelper.onEventBegin(event);
	}

	public void onEventEnd(Object event) {
		activityHelper.onEventEnd(event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( getLocalClassName() );
		MobclickAgent.onPause(activityHelper.activity);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( getLocalClassName() ); 
		MobclickAgent.onResume(activityHelper.activity);
	}
}
