/*
 * Declares 46 int constants whose values all begin with 0x7f09 and whose low halves cover 0x0000
 * to 0x002d once each. They are listed neither by name nor by value. Several names extend another
 * field's name after an underscore, such as CustomTheme and
 * CustomTheme_NoTitle_Transparent_Fullscreen, but as ints they are independent, and nothing in the
 * code links one to another.
 */
package com.talrenor.smartwife;

public final class StyleIds {
	public static final int anim_popup_dir = 0x7f090000;
	
	/**
	 * The four CustomDialog variants and Animation_Dialog take 0x12 to 0x16, but not in listing
	 * order: Animation_Dialog, declared fourth, is 0x13.
	 */
	public static final int CustomDialog = 0x7f090012;
	
	public static final int CustomDialog_Transparent = 0x7f090014;
	
	public static final int CustomDialog_Transparent_NoTitle = 0x7f090015;
	
	public static final int Animation_Dialog = 0x7f090013;
	
	/**
	 * From here to login_tv_hint, the values climb by exactly one per field, from 0x16 through
	 * 0x2d.
	 */
	public static final int CustomDialog_NoTitle_Translucent = 0x7f090016;
	public static final int match_parent = 0x7f090017;
	
	public static final int wrap_content = 0x7f090018;
	public static final int comm_cut_bg = 0x7f090019;
	public static final int list = 0x7f09001a;
	public static final int list_no_divider = 0x7f09001b;
	
	public static final int CustomTheme = 0x7f09001c;
	
	public static final int Animation_Activity = 0x7f09001d;
	
	public static final int Base_Title_Background = 0x7f09001e;
	
	public static final int Base_Window_Title = 0x7f09001f;
	
	public static final int CustomTheme_NoTitle = 0x7f090020;
	public static final int CustomTheme_NoTitle_Transparent = 0x7f090021;
	
	public static final int CustomTheme_NoTitle_Transparent_Fullscreen = 0x7f090022;
	
	public static final int CustomTheme_Transparent = 0x7f090023;
	
	public static final int CustomTheme_Transparent_Fullscreen = 0x7f090024;
	
	public static final int edit_addr_rl = 0x7f090025;
	public static final int edit_addr_img = 0x7f090026;
	public static final int edit_addr_name = 0x7f090027;
	public static final int edit_addr_hint = 0x7f090028;
	
	public static final int login_edit_base = 0x7f090029;
	public static final int login_edit_psw = 0x7f09002a;
	public static final int login_edit = 0x7f09002b;
	/**
	 * login_btn_login and login_tv_hint also exist in ViewIds, at 0x7f07008f and 0x7f07005e, so
	 * the same name yields a different value depending on the class.
	 */
	public static final int login_btn_login = 0x7f09002c;
	public static final int login_tv_hint = 0x7f09002d;
	/**
	 * The NPWidget, SampleTheme, Theme_Dialog_Alert, Widget and TextAppearance fields at the tail
	 * hold the low values 0x01 to 0x11. 0x00 belongs to anim_popup_dir at the top.
	 */
	public static final int NPWidget = 0x7f09000e;
	
	public static final int NPWidget_NumberPicker = 0x7f09000f;
	
	public static final int NPWidget_Holo_NumberPicker = 0x7f090010;
	
	public static final int NPWidget_Holo_Light_NumberPicker = 0x7f090011;
	
	public static final int SampleTheme = 0x7f090002;
	
	public static final int SampleTheme_Light = 0x7f090003;
	public static final int Theme_Dialog_Alert = 0x7f090001;
	public static final int Widget = 0x7f090007;
	
	public static final int Widget_CalendarView = 0x7f090008;
	
	public static final int Widget_DatePicker = 0x7f090004;
	
	public static final int Widget_Holo_CalendarView = 0x7f090009;
	
	public static final int Widget_Holo_DatePicker = 0x7f090005;
	
	public static final int Widget_Holo_Light_CalendarView = 0x7f09000a;
	public static final int Widget_Holo_Light_DatePicker = 0x7f090006;
	public static final int TextAppearance_Small_CalendarViewWeekDayView = 0x7f09000b;
	
	public static final int TextAppearance_Holo_CalendarViewWeekDayView = 0x7f09000c;
	
	public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView = 0x7f09000d;
}
