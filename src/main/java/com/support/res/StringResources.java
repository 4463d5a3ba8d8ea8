/*
 * Re-exports string resource IDs from this package's R class as named constants. The values are
 * IDs to pass to getString or setText, not the text itself.
 */
package com.support.res;

/**
 * 字符串资源访问
 */

public final class StringResources {
	/** --test */
	
	public static final int test=R.string.test;
	
	/**
	 * test_long, test_integer and test_number are named after types, but each is still an R.string
	 * ID, so the content comes back as a string and has to be parsed if a number is needed.
	 */
	public static final int test_long=R.string.test_long;
	
	public static final int test_integer=R.string.test_integer;
	
	public static final int test_number=R.string.test_number;
	
	/**--Simonvt*/
	public static final int date_picker_dialog_title=R.string.date_picker_dialog_title;
	
	public static final int date_time_set=R.string.date_time_set;
	
	public static final int date_time_done=R.string.date_time_done;
	
	public static final int date_picker_increment_month_button=R.string.date_picker_increment_month_button;
	
	public static final int date_picker_decrement_month_button=R.string.date_picker_decrement_month_button;
	
	public static final int date_picker_increment_year_button=R.string.date_picker_increment_year_button;
	
	public static final int date_picker_decrement_year_button=R.string.date_picker_decrement_year_button;
	
	public static final int date_picker_increment_day_button=R.string.date_picker_increment_day_button;
	
	public static final int date_picker_decrement_day_button=R.string.date_picker_decrement_day_button;
	
	/**
	 * cancel sits with the picker strings and is an R.string ID like the rest.
	 */
	public static final int cancel=R.string.cancel;
}
