/*
 * Re-exports color resource IDs from this package's R class as named constants, split into common
 * colors and client screen colors. Each constant is a resource ID, not an ARGB value, so the color
 * itself must be resolved through Resources or a Context.
 */
package com.support.res;

/**
 * 颜色资源访问
 */

public final class ColorResources {
	//common
	public static final int transparent = R.color.transparent;
	public static final int black = R.color.black;
	public static final int blue = R.color.blue;
	public static final int green = R.color.green;
	public static final int yellow = R.color.yellow;
	public static final int red = R.color.red;
	public static final int orange=R.color.orange;
	public static final int white = R.color.white;
	public static final int gray = R.color.gray;
	public static final int gray4D4D4D = R.color.gray4D4D4D;
	public static final int translucent = R.color.translucent;
	
	//client
	public static final int client_title_bg=R.color.client_title_bg;
	/**
	 * The client colors follow; each mirrors an R.color entry of the same name, so a missing entry
	 * breaks compilation here.
	 */
	public static final int client_activity_bg=R.color.client_activity_bg;
	public static final int client_title_tv_right=R.color.client_title_tv_right;
	public static final int client_title_tv_left=R.color.client_title_tv_left;
	public static final int client_list_divider=R.color.client_list_divider;
	public static final int client_list_bg=R.color.client_list_bg;
	public static final int client_line=R.color.client_line;
	public static final int client_tab_wormview=R.color.client_tab_wormview;
	public static final int client_tab_radio_select=R.color.client_tab_radio_select;
	public static final int client_tab_radio_normal=R.color.client_tab_radio_normal;
	public static final int client_tab_bottom_line=R.color.client_tab_bottom_line;
	public static final int client_tab_radiobtn_txt = R.color.client_tab_radiobtn_txt;
}
