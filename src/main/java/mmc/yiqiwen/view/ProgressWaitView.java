/*
 * Loading indicator that inflates its layout into itself and starts an animation on the circle
 * image as soon as it is constructed; hideLoading cancels that animation and takes the view out of
 * layout with GONE.
 */
package mmc.yiqiwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mmc.yiqiwen.R;

public class ProgressWaitView extends RelativeLayout {
	
	Animation loadingAnimation;

	/**
	 * Only the context-plus-attributes constructor exists, which is the one used when the view is
	 * inflated from XML.
	 */
	public ProgressWaitView(Context context,AttributeSet attrs) {
		super(context,attrs);
		LayoutInflater.from(context).inflate(R.layout.lingji_loading_layout, this, true);

		ImageView loadingView = (ImageView) findViewById(R.id.loading_circle_iv);

		loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.default_loading);
		loadingView.startAnimation(loadingAnimation);

	}
	
	public final void hideLoading() {
		if (loadingAnimation != null) {
			loadingAnimation.cancel();
			setVisibility(View.GONE);
		}
	}
}
