/*
 * Handles double taps and confirmed single taps for a PhotoViewAttacher. A double tap cycles the
 * zoom, centred on the tap point: from below medium scale to medium, from medium up to maximum,
 * and from maximum back to minimum. A single tap inside the displayed image goes to the photo tap
 * listener as fractions of the image's width and height; in every other case the view tap
 * listener, if any, gets raw view coordinates. The attacher can be replaced through setAttacher,
 * and while it is null both callbacks do nothing.
 */
package com.syviza;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewGestureListener implements GestureDetector.OnDoubleTapListener {

	private PhotoViewAttacher attacher;

	public PhotoViewGestureListener(PhotoViewAttacher attacher) {
		setAttacher(attacher);
	}

	public void setAttacher(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		boolean handled = false;
		if (attacher == null) {
			return handled;
		}
		handled = true;
		try {
			final float scale = attacher.getScale();
			final float x = e.getX();
			final float y = e.getY();

			// With minimum 1, medium 1.75 and maximum 3, a scale of 1.2 goes to 1.75, 2.0 goes to
			// 3, and 3 goes back to 1.
			if (scale < attacher.getMediumScale()) {
				attacher.setScale(
						attacher.getMediumScale(), x, y, true);
			} else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
				attacher.setScale(attacher.getMaximumScale(), x, y, true);
			} else {
				attacher.setScale(attacher.getMinimumScale(), x, y, true);
			}
		} catch (ArrayIndexOutOfBoundsException e2) {
			// ignored, the double tap still counts as handled
		}
		return handled;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		// Returning false leaves the separate down, move and up events of a double tap unhandled
		// here.
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		boolean handled = false;
		if (attacher != null) {
			ImageView imageView = attacher.getImageView();
			if (attacher.getOnPhotoTapListener() != null) {
				final RectF displayRect = attacher.getDisplayRect();
				if (null != displayRect) {
					final float x = e.getX(), y = e.getY();
					// Check to see if the user tapped on the photo
					if (displayRect.contains(x, y)) {
						// Turns the tap into a fraction of the displayed image, for example a rect
						// with left 100 and width 400 maps x 300 to 0.5.
						float xResult = (x - displayRect.left) / displayRect.width();
						float yResult = (y - displayRect.top) / displayRect.height();

						attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
						// Returning here keeps the view tap listener from also firing for a tap on
						// the photo.
						return true;

					}
				}
			}
			if (attacher.getOnViewTapListener() != null) {
				attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
			}

		}
		// Stays false even when the view tap listener was notified.
		return handled;
	}

}
