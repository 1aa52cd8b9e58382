/*
 * Analytics helper shared by the base activities and fragments. Owners assign activity, and the
 * event methods turn an event object into a name and report it to Umeng with that activity as
 * context.
 */
package oms.mmc.app.helper;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;

public final class ActivityHelper
{
  public Activity activity;

  private static String toEventName(Object event)
  {
    // A Class becomes its simple name and anything else its String.valueOf form, so null yields
    // "null".
    String eventName = String.valueOf(event);
    if ((event instanceof Class))
      eventName = ((Class)event).getSimpleName();
    return eventName;
  }

  public final MMCApplication getMMCApplication() {
    // activity must already be set; the method returns null when the application context is not an
    // MMCApplication.
    Context context = this.activity.getApplicationContext();
    MMCApplication application = null;
    if ((context instanceof MMCApplication))
      application = (MMCApplication)context;
    return application;
  }
  
  public final void onEventLabel(Object event, String label)
  {
    MobclickAgent.onEvent(this.activity, toEventName(event), label);
  }

  public final void onEventParams(Object event, HashMap<String, String> map) {
    MobclickAgent.onEvent(this.activity, toEventName(event), map);
  }
  
  public final void onEvent(Object event) {
    MobclickAgent.onEvent(this.activity, toEventName(event));
  }

  public final void onEventBegin(Object event) {
  }

  public final void onEventEnd(Object event) {
  }
}
