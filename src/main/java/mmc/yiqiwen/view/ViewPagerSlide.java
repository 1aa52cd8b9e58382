/*
 * ViewPager whose swipe paging can be switched off. Both touch callbacks read scanScrollEnabled,
 * which starts true and is changed only through setScanScroll.
 */
package mmc.yiqiwen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {
	private boolean scanScrollEnabled = true;
	public ViewPagerSlide(Context context) {
		super(context);
	}
	public ViewPagerSlide(Context context,AttributeSet attributeSet){
		super(context,attributeSet);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		
		// When paging is disabled the flag itself (false) is returned without asking ViewPager, so
		// the pager never intercepts and its children keep the gesture.
		boolean intercepted=this.scanScrollEnabled;
		if(this.scanScrollEnabled){
			intercepted=super.onInterceptTouchEvent(event);
		}
		return intercepted;
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		
		// Returning false while disabled leaves the event unconsumed, so no drag reaches
		// ViewPager's paging logic.
		boolean touchResult=this.scanScrollEnabled;
		if(this.scanScrollEnabled){
			touchResult=super.onTouchEvent(motionEvent);
		}
		return touchResult;
		
	}

	public void setScanScroll(boolean scanScrollEnabled){
		this.scanScrollEnabled=scanScrollEnabled;
	}

}
