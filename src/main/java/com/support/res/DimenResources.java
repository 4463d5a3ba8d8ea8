/*
 * Re-exports dimension resource IDs from this package's R class as named constants. The groups are
 * general sizes, a long px series, two dp entries, indicator sizes, text sizes, and two large
 * width and height entries. Each constant is a resource ID, and the actual size comes from
 * Resources, for example getDimensionPixelSize. That size depends on the device configuration, so
 * a constant's name is not its value.
 */
package com.support.res;

/**
 * 尺寸资源访问
 */

public final class DimenResources {
	public static final int base_title_height=R.dimen.base_title_height;
	
	public static final int base_line=R.dimen.base_line;

	/**
	 * The px series starts here and continues in ascending order of the number in each name, from
	 * px0 up to px321dp.
	 */
	public static final int px0=R.dimen.px0;
	
	public static final int px1=R.dimen.px1;
	
	public static final int px3dp=R.dimen.px3dp;
	
	public static final int px6dp=R.dimen.px6dp;
	
	public static final int px9dp=R.dimen.px9dp;
	
	public static final int px12dp=R.dimen.px12dp;
	
	public static final int px15dp=R.dimen.px15dp;
	
	public static final int px18dp=R.dimen.px18dp;
	
	public static final int px21dp=R.dimen.px21dp;
	
	public static final int px24dp=R.dimen.px24dp;
	
	public static final int px27dp=R.dimen.px27dp;
	
	public static final int px30dp=R.dimen.px30dp;
	
	public static final int px33dp=R.dimen.px33dp;
	
	public static final int px36dp=R.dimen.px36dp;
	
	public static final int px39dp=R.dimen.px39dp;
	
	public static final int px42dp=R.dimen.px42dp;
	
	public static final int px45dp=R.dimen.px45dp;
	
	public static final int px48dp=R.dimen.px48dp;
	
	public static final int px51dp=R.dimen.px51dp;
	
	public static final int px54dp=R.dimen.px54dp;
	
	public static final int px60dp=R.dimen.px60dp;
	
	public static final int px69dp=R.dimen.px69dp;
	
	public static final int px72dp=R.dimen.px72dp;
	
	public static final int px75dp=R.dimen.px75dp;
	
	public static final int px81dp=R.dimen.px81dp;

	public static final int px84dp=R.dimen.px84dp;
	
	public static final int px90dp=R.dimen.px90dp;
	
	public static final int px93dp=R.dimen.px93dp;
	
	public static final int px96dp=R.dimen.px96dp;
	
	public static final int px99dp=R.dimen.px99dp;
	
	public static final int px102dp=R.dimen.px102dp;
	
	public static final int px105dp=R.dimen.px105dp;
	
	public static final int px108dp=R.dimen.px108dp;
	
	public static final int px111dp=R.dimen.px111dp;

	public static final int px114dp=R.dimen.px114dp;
	
	public static final int px120dp=R.dimen.px120dp;
	
	public static final int px138dp=R.dimen.px138dp;
	
	public static final int px144dp=R.dimen.px144dp;
	
	public static final int px147dp=R.dimen.px147dp;
	
	public static final int px150dp=R.dimen.px150dp;
	
	public static final int px159dp=R.dimen.px159dp;
	
	public static final int px168dp=R.dimen.px168dp;
	
	public static final int px180dp=R.dimen.px180dp;
	
	public static final int px198dp=R.dimen.px198dp;
	
	public static final int px210dp=R.dimen.px210dp;
	
	public static final int px216dp=R.dimen.px216dp;

	public static final int px219dp=R.dimen.px219dp;
	
	public static final int px225dp=R.dimen.px225dp;
	
	public static final int px228dp=R.dimen.px228dp;
	
	public static final int px240dp=R.dimen.px240dp;
	
	public static final int px270dp=R.dimen.px270dp;
	
	public static final int px282dp=R.dimen.px282dp;
	
	public static final int px300dp=R.dimen.px300dp;
	
	public static final int px321dp=R.dimen.px321dp;
	
	/**
	 * These two entries use a separate naming form and are kept apart from the px series; they are
	 * distinct R.dimen entries with their own IDs.
	 */
	public static final int dp12=R.dimen.dp12;
	
	public static final int dp24=R.dimen.dp24;	
	
	public static final int indicator_corner_radius=R.dimen.indicator_corner_radius;
	
	public static final int indicator_right_padding=R.dimen.indicator_right_padding;
	//TEXTSIZE
	public static final int px27sp=R.dimen.px27sp;
	
	/**
	 * The text size entries run in ascending order of the number in the name, from px27sp to
	 * px60sp, and belong where a text size dimension is expected.
	 */
	public static final int px30sp=R.dimen.px30sp;
	
	public static final int px33sp=R.dimen.px33sp;
	
	public static final int px36sp=R.dimen.px36sp;
	
	public static final int px39sp=R.dimen.px39sp;
	
	public static final int px42sp=R.dimen.px42sp;
	
	public static final int px45sp=R.dimen.px45sp;
	
	public static final int px48sp=R.dimen.px48sp;
	
	public static final int px50sp=R.dimen.px50sp;
	
	public static final int px51sp=R.dimen.px51sp;
	
	public static final int px54sp=R.dimen.px54sp;
	
	public static final int px57sp=R.dimen.px57sp;
	
	public static final int px60sp=R.dimen.px60sp;
	
	//Width and Height
	public static final int px600dp=R.dimen.px600dp;
	
	/**
	 * px600dp and px720dp stand apart from the px series above and close the class.
	 */
	public static final int px720dp=R.dimen.px720dp;
	
}
