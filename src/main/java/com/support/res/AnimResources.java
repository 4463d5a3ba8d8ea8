/*
 * Re-exports animation IDs from this package's R class as named constants, grouped under the
 * feature named in each comment, so callers can reference one class instead of R.
 */
package com.support.res;

/**
 * 动画资源访问
 */

public final class AnimResources {
	
	//Base
	
	public static final int base_activity_finish_enter = R.anim.base_activity_finish_enter;
	
	/**
	 * Each value is an opaque resource ID, fit only for passing to methods that take an animation
	 * resource and never for arithmetic.
	 */
	public static final int base_activity_finish_exit=R.anim.base_activity_finish_exit;
	
	public static final int base_activity_start_enter=R.anim.base_activity_start_enter;
	
	public static final int base_activity_start_exit=R.anim.base_activity_start_exit;
	
	public static final int base_dialog_enter=R.anim.base_dialog_enter;
	
	public static final int base_dialog_exit=R.anim.base_dialog_exit;
	
	//Pull
	
	public static final int pulltorefresh_in_from_bottom=R.anim.pulltorefresh_in_from_bottom;
	
	public static final int pulltorefresh_in_from_top=R.anim.pulltorefresh_in_from_top;
	
	public static final int pulltorefresh_out_to_bottom=R.anim.pulltorefresh_out_to_bottom;
	
	public static final int pulltorefresh_out_to_top=R.anim.pulltorefresh_out_to_top;
	
	//Simon
	
	public static final int slide_in=R.anim.slide_in;
	
	public static final int slide_out=R.anim.slide_out;

}
