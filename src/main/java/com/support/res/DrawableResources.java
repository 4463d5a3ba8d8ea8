/*
 * Re-exports drawable resource IDs from this package's R class as named constants. They are
 * grouped under the feature named in each comment: client screens, base layouts, pull-to-refresh,
 * picker widgets and picture choosing. Each constant is an ID to pass to methods such as
 * setBackgroundResource or getDrawable, never a drawable object.
 */
package com.support.res;

/**
 * 绘制资源访问
 */

public final class DrawableResources {
	
	/**
	 * transparent and base_transparent are separate R.drawable entries, so they have different IDs
	 * even if they draw alike.
	 */
	public static final int transparent = R.drawable.transparent;

	//Client
	public static final int client_title_bg=R.drawable.client_title_bg;
	
	/**
	 * Names such as pulltoreflash_bg and client_taost_bg must be written exactly as spelled here,
	 * because they have to match the R.drawable entry names.
	 */
	public static final int pulltoreflash_bg=R.drawable.pulltoreflash_bg;
	
	public static final int client_list_selector=R.drawable.client_list_selector;
	
	public static final int client_comm_return=R.drawable.client_comm_return;
	
	public static final int client_taost_bg=R.drawable.client_taost_bg;
	
	public static final int client_img_bg=R.drawable.client_img_bg;
	
	public static final int client_img_error=R.drawable.client_img_error;
	
	public static final int client_img_head_bg=R.drawable.client_img_head_bg;

	public static final int client_img_head_error=R.drawable.client_img_head_error;
	
	public static final int client_tab_radiobtn_bg = R.drawable.client_tab_radiobtn_bg;
	
	//Base
	public static final int base_transparent=R.drawable.base_transparent;
	
	public static final int base_loading_bg=R.drawable.base_loading_bg;
	
	public static final int base_tab_radiogroup_bg=R.drawable.base_tab_radiogroup_bg;
	
	//Pull
	public static final int pulltorefresh_bg_bottom=R.drawable.pulltorefresh_bg_bottom;
	
	/**
	 * The top and bottom pull-to-refresh backgrounds are separate entries with separate IDs.
	 */
	public static final int pulltorefresh_bg_top=R.drawable.pulltorefresh_bg_top;
	
	//Simonvt
	public static final int simonvt_shape_rectangle_corner_fafafa=R.drawable.simonvt_shape_rectangle_corner_fafafa;
	
	/**
	 * Most of the simonvt entries come in holo dark and light pairs, covering the selector,
	 * divider, pressed and item background drawables.
	 */
	public static final int simonvt_shape_dialog_bg=R.drawable.simonvt_shape_dialog_bg;
	
	public static final int simonvt_day_picker_week_view_dayline_holo=R.drawable.simonvt_day_picker_week_view_dayline_holo;
	
	public static final int simonvt_list_selector_background_transition_holo_dark=R.drawable.simonvt_list_selector_background_transition_holo_dark;
	
	public static final int simonvt_list_selector_background_transition_holo_light=R.drawable.simonvt_list_selector_background_transition_holo_light;
	
	public static final int simonvt_list_longpressed_holo=R.drawable.simonvt_list_longpressed_holo;
	
	public static final int simonvt_list_focused_holo=R.drawable.simonvt_list_focused_holo;
	
	public static final int simonvt_list_selector_disabled_holo_dark=R.drawable.simonvt_list_selector_disabled_holo_dark;
	
	public static final int simonvt_list_selector_disabled_holo_light=R.drawable.simonvt_list_selector_disabled_holo_light;
	
	public static final int simonvt_list_divider_holo_light=R.drawable.simonvt_list_divider_holo_light;
	
	public static final int simonvt_list_divider_holo_dark=R.drawable.simonvt_list_divider_holo_dark;
	
	public static final int simonvt_list_pressed_holo_light=R.drawable.simonvt_list_pressed_holo_light;
	
	public static final int simonvt_list_pressed_holo_dark=R.drawable.simonvt_list_pressed_holo_dark;
	
	public static final int simonvt_item_background_holo_dark=R.drawable.simonvt_item_background_holo_dark;
	
	public static final int simonvt_item_background_holo_light=R.drawable.simonvt_item_background_holo_light;
	
	//ChoicePic
	public static final int icon_base_picture_unselected=R.drawable.icon_base_picture_unselected;
	
	/**
	 * The unselected name uses "picture" and the selected name uses "pictures"; both match
	 * R.drawable exactly and must not be aligned here alone.
	 */
	public static final int icon_base_pictures_selected=R.drawable.icon_base_pictures_selected;
	

}
