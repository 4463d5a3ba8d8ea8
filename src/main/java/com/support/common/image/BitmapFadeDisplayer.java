package com.support.common.image;

import android.graphics.Bitmap;

import com.a.a.as;
import com.a.a.v;
import com.b.a.b.a.g;

/**
 * Displays bitmap with fade
 * animation.</br>
 */
class BitmapFadeDisplayer implements com.b.a.b.c.a_2 {

	public BitmapFadeDisplayer() {
	}

	@Override
	public void a(Bitmap bitmap, com.b.a.b.e.a_2 imageAware, g loadedFrom) {
		if (bitmap != null && imageAware != null) {
			imageAware.a(bitmap);
			// The bitmap is set even when d() is null; only the alpha animation from 0.3 to 1 is
			// skipped.
			if(imageAware.d() != null){
				as alpha = v.a(imageAware.d(),
						"alpha", new float[] { 0.3f, 1f });
				alpha.d(200L);
				alpha.a();
			}
		}
	}
}
