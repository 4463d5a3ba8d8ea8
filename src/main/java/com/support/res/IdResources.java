/*
 * Re-exports view ID resources from this package's R class as named constants. They are grouped
 * under base layouts, client image loading, pull-to-refresh, picker widgets, picture choosing and
 * photo viewing. Each constant can be passed to findViewById or compared with getId, but it finds
 * a view only in layouts that declare that ID.
 */
package com.support.res;

/**
 * id资源访问
 */

public final class IdResources {
	//Base
	public static final int base_activity = R.id.base_activity;
	
	/**
	 * Some of these names also appear in LayoutResources, such as base_activity and
	 * base_layout_loading. There they are R.layout entries with values different from these R.id
	 * values, so the two must not be interchanged.
	 */
	public static final int base_activity_layout_title = R.id.base_activity_layout_title;
	
	public static final int base_activity_ll_head = R.id.base_activity_ll_head;
	
	public static final int base_activity_fl_body = R.id.base_activity_fl_body;
	
	public static final int base_layout_loading = R.id.base_layout_loading;
	
	public static final int base_frag_fl_body = R.id.base_frag_fl_body;
	
	public static final int base_layout_loading_frag = R.id.base_layout_loading_frag;
	
	public static final int base_layout_loading_tv = R.id.base_layout_loading_tv;
	
	public static final int base_layout_nodata_img= R.id.base_layout_nodata_img;
	
	public static final int base_layout_nodata_tv= R.id.base_layout_nodata_tv;

	public static final int base_layout_tab_pager= R.id.base_layout_tab_pager;

	public static final int base_layout_tab= R.id.base_layout_tab;
	
	public static final int base_layout_tab_drg=R.id.base_layout_tab_drg;

	public static final int base_layout_tab_view_worm = R.id.base_layout_tab_view_worm;
	
	public static final int base_title_tv_left = R.id.base_title_tv_left;
	
	public static final int base_title_img_left = R.id.base_title_img_left;
	
	public static final int base_title_img_right = R.id.base_title_img_right;
	
	public static final int base_title_tv_right = R.id.base_title_tv_right;
	
	public static final int base_layout_toast_tv=R.id.base_layout_toast_tv;
		
	//Client	
	public static final int client_img_load = R.id.client_img_load;
	
	/**
	 * client_img_load_frist is the R.id name as spelled and must be used exactly as is.
	 */
	public static final int client_img_load_frist = R.id.client_img_load_frist;	
	
	public static final int client_img_load_second = R.id.client_img_load_second;
		
	//Pull

	public static final int disabled = R.id.disabled;
	
	/**
	 * The pull-to-refresh IDs follow; short names such as both, rotate and flip are plain R.id
	 * names without any prefix.
	 */
	public static final int pullFromStart = R.id.pullFromStart;
	
	public static final int pullFromEnd = R.id.pullFromEnd;
	
	public static final int both = R.id.both;
	
	public static final int manualOnly = R.id.manualOnly;
	
	public static final int pullDownFromTop = R.id.pullDownFromTop;
	
	public static final int pullUpFromBottom = R.id.pullUpFromBottom;
	
	public static final int rotate = R.id.rotate;
	
	public static final int flip = R.id.flip;
	
	public static final int pull_to_refresh_image = R.id.pull_to_refresh_image;
	
	public static final int webview = R.id.webview;
	
	public static final int gridview = R.id.gridview;
	
	public static final int scrollview = R.id.scrollview;
	
	/**
	 * comm_list also exists in LayoutResources as a layout, but here it is the view ID, which has
	 * a different value.
	 */
	public static final int comm_list = R.id.comm_list;
	
	public static final int frag_pull_refresh_lv = R.id.frag_pull_refresh_lv;
	
	//Simonvt
	public static final int np__increment = R.id.np__increment;
	
	/**
	 * The double underscore after np is part of each number picker ID name.
	 */
	public static final int np__decrement = R.id.np__decrement;
	
	public static final int np__numberpicker_input = R.id.np__numberpicker_input;
	
	public static final int pickers = R.id.pickers;
	
	public static final int month = R.id.month;
	
	public static final int day = R.id.day;
	
	public static final int year = R.id.year;
	
	public static final int calendar_view = R.id.calendar_view;
	
	public static final int btn_datetime_sure = R.id.btn_datetime_sure;
	
	public static final int btn_datetime_cancel = R.id.btn_datetime_cancel;
	
	public static final int datePicker = R.id.datePicker;
	
	public static final int cv_month_name = R.id.cv_month_name;
	
	public static final int cv_day_names = R.id.cv_day_names;
	
	public static final int cv_divider = R.id.cv_divider;
	
	public static final int fl_inner = R.id.fl_inner;
	
	//ChoicePic
	public static final int id_gridView = R.id.id_gridView;
	
	/**
	 * The id_ prefix in the picture choosing IDs is part of each R.id name, not something added
	 * here.
	 */
	public static final int id_bottom_ly = R.id.id_bottom_ly;
	
	public static final int id_choose_dir = R.id.id_choose_dir;
	
	public static final int id_total_count = R.id.id_total_count;
	
	public static final int id_preview = R.id.id_preview;
	
	public static final int id_item_select = R.id.id_item_select;
	
	public static final int id_item_image = R.id.id_item_image;
	
	public static final int id_list_dir = R.id.id_list_dir;
	
	public static final int id_dir_item_name = R.id.id_dir_item_name;
	
	public static final int id_dir_item_image = R.id.id_dir_item_image;
	
	public static final int id_dir_item_count = R.id.id_dir_item_count;
	
	//PhotoView
	public static final int photoview_activity_hvp = R.id.photoview_activity_hvp;
	
	/**
	 * The PhotoView IDs must be looked up inside the photoview layouts listed in LayoutResources
	 * that declare them.
	 */
	public static final int photoview_activity_indicator = R.id.photoview_activity_indicator;
	
	public static final int photoview_frag_niv = R.id.photoview_frag_niv;
	
	public static final int photoview_frag_loading = R.id.photoview_frag_loading;
	

	
}
