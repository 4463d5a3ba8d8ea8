package com.support.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * 角标：a small red label drawn over the top-right corner of a target view. It lives in the
 * overlay of the target's parent, so the parent's children stay as they are (a RadioGroup keeps
 * only its RadioButtons). It is hidden until show.
 */
public class BadgeView extends TextView implements View.OnLayoutChangeListener {
	private final View target;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		float density = context.getResources().getDisplayMetrics().density;
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(8 * density);
		setBackgroundDrawable(background);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER);
		int padding = (int) (4 * density);
		setPadding(padding, 0, padding, 0);
		setVisibility(View.GONE);
		target.addOnLayoutChangeListener(this);
	}

	public void show(boolean anim) {
		if (getParent() == null && target.getParent() instanceof ViewGroup) {
			((ViewGroup) target.getParent()).getOverlay().add(this);
		}
		setVisibility(View.VISIBLE);
		place();
		if (anim) {
			AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setDuration(200);
			startAnimation(fadeIn);
		}
	}

	public void hide(boolean anim) {
		if (anim && getVisibility() == View.VISIBLE) {
			AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(200);
			startAnimation(fadeOut);
		}
		setVisibility(View.GONE);
	}

	/**
	 * Lays the badge out at its own size, its top-right corner on the target's.
	 */
	private void place() {
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int right = target.getRight();
		int top = target.getTop();
		layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
			int oldTop, int oldRight, int oldBottom) {
		if (getVisibility() == View.VISIBLE) {
			place();
		}
	}
}
