package com.support.common.image;

import android.graphics.Bitmap;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Displays bitmap with fade
 * animation.</br>
 */
class BitmapFadeDisplayer implements BitmapDisplayer {

	public BitmapFadeDisplayer() {
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		if (bitmap != null && imageAware != null) {
			imageAware.setImageBitmap(bitmap);
			// The bitmap is set even when getWrappedView() is null; only the alpha animation from 0.3 to 1 is
			// skipped.
			if(imageAware.getWrappedView() != null){
				ValueAnimator alpha = ObjectAnimator.ofFloat(imageAware.getWrappedView(),
						"alpha", 0.3f, 1f);
				alpha.setDuration(200L);
				alpha.start();
			}
		}
	}
}
