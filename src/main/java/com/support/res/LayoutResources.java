/*
 * Re-exports layout resource IDs from this package's R class as named constants, for use with
 * setContentView or LayoutInflater.inflate. They are grouped into base and common layouts, picker
 * and pull-to-refresh layouts, picture choosing and photo viewing. A name shared with IdResources
 * denotes a different value here.
 */
package com.support.res;

/**
 * 布局资源访问
 */

public final class LayoutResources {
	
	/**
	 * base_activity shares its name with an entry in IdResources, yet the two values differ
	 * because R.layout and R.id are different resource types.
	 */
	public static final int base_activity = R.layout.base_activity;
	
	public static final int base_frag = R.layout.base_frag;
	
	public static final int base_frag_tab = R.layout.base_frag_tab;
	
	public static final int base_layout_loading = R.layout.base_layout_loading;
	
	public static final int base_null_radiobtn=R.layout.base_null_radiobtn;
	
	public static final int base_layout_nodata=R.layout.base_layout_nodata;
	
	public static final int base_layout_tab_body=R.layout.base_layout_tab_body;
	
	public static final int base_layout_tab_head=R.layout.base_layout_tab_head;
	
	public static final int base_layout_title = R.layout.base_layout_title;
	
	public static final int base_layout_toast=R.layout.base_layout_toast;
	
	public static final int comm_cut_line = R.layout.comm_cut_line;
	
	public static final int comm_cut_vertical = R.layout.comm_cut_vertical;
	
	public static final int comm_list = R.layout.comm_list;
	
	public static final int comm_list_pull=R.layout.comm_list_pull;
	
	public static final int comm_weight=R.layout.comm_weight;
	
	//Simonvt
	public static final int simonvt_number_picker_with_selector_wheel=R.layout.simonvt_number_picker_with_selector_wheel;
	
	public static final int simonvt_date_picker_holo=R.layout.simonvt_date_picker_holo;
	
	public static final int simonvt_calendar_view=R.layout.simonvt_calendar_view;
	
	public static final int simonvt_time_layout=R.layout.simonvt_time_layout;
	
	/**
	 * The pull-to-refresh header layouts sit in the Simonvt group here even though they have their
	 * own prefix.
	 */
	public static final int pulltorefresh_header_horizontal=R.layout.pulltorefresh_header_horizontal;
	
	public static final int pulltorefresh_header_vertical=R.layout.pulltorefresh_header_vertical;
	
	public static final int pulltorefresh_header_vertical_top=R.layout.pulltorefresh_header_vertical_top;

	
	//ChoicePic
	public static final int choicepic_activity=R.layout.choicepic_activity;
	
	public static final int choicepic_grid_item=R.layout.choicepic_grid_item;
	
	public static final int choicepic_list_dir=R.layout.choicepic_list_dir;
	
	public static final int choicepic_list_dir_item=R.layout.choicepic_list_dir_item;
	
	//PhotoView
	public static final int photoview_activity=R.layout.photoview_activity;
	
	public static final int photoview_frag=R.layout.photoview_frag;
}
