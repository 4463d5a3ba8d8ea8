package com.support.framework.base.head;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 头部背景：draws the head drawable and paints the mask color over it. A transparent mask shows
 * the drawable as it is; an opaque one covers it.
 */
public class HeadBackgroundDrawable extends Drawable {
	private final Drawable drawable;
	private final Paint maskPaint = new Paint();

	public HeadBackgroundDrawable(Context context, Drawable drawable) {
		this.drawable = drawable;
		maskPaint.setColor(Color.TRANSPARENT);
	}

	public void setMaskColor(int color) {
		maskPaint.setColor(color);
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		if (drawable != null) {
			drawable.setBounds(getBounds());
			drawable.draw(canvas);
		}
		canvas.drawRect(getBounds(), maskPaint);
	}

	@Override
	public void setAlpha(int alpha) {
		if (drawable != null) {
			drawable.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if (drawable != null) {
			drawable.setColorFilter(colorFilter);
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
