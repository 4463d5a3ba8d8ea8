/*
 * Declares 62 int constants whose values all begin with 0x7f03 and whose low halves count up by
 * one per declaration from 0x0000 to 0x003d, so each name has a distinct value and the run has no
 * gaps. Each field is a static final int with a constant initializer, so javac copies the value
 * into any class that reads it. A changed value therefore reaches readers only after they are
 * recompiled.
 */
package com.talrenor.smartwife;

/**
 * Declaration order, name order and value order all agree here. Names run alphabetically and each
 * one takes the next value, e.g. activity_bill is 0x7f030000 and activity_deal is 0x7f030001.
 */
public final class LayoutIds {
	public static final int activity_bill = 0x7f030000;
	public static final int activity_deal = 0x7f030001;
	public static final int activity_edit_addr = 0x7f030002;
	public static final int activity_main = 0x7f030003;
	public static final int activity_pay = 0x7f030004;
	public static final int activity_pay_district = 0x7f030005;

	public static final int activity_pay_street = 0x7f030006;
	public static final int activity_register = 0x7f030007;
	public static final int activity_start = 0x7f030008;
	public static final int activity_userinfo = 0x7f030009;
	public static final int activity_userinfo_modifypsw = 0x7f03000a;
	
	public static final int activity_wxentry = 0x7f03000b;
	/**
	 * base_activity is 0x7f03000c here, while ViewIds has a field of the same name at 0x7f07006b.
	 * The bare name is ambiguous, so the class that qualifies it decides which value a reader
	 * gets.
	 */
	public static final int base_activity = 0x7f03000c;
	public static final int base_frag = 0x7f03000d;
	public static final int base_frag_tab = 0x7f03000e;
	/**
	 * base_layout_loading also appears in ViewIds, where it is 0x7f07006f rather than this
	 * 0x7f03000f.
	 */
	public static final int base_layout_loading = 0x7f03000f;
	public static final int base_layout_nodata = 0x7f030010;
	public static final int base_layout_tab_body = 0x7f030011;
	
	public static final int base_layout_tab_head = 0x7f030012;
	public static final int base_layout_title = 0x7f030013;
	public static final int base_layout_toast = 0x7f030014;
	public static final int base_null_radiobtn = 0x7f030015;
	public static final int choicepic_activity = 0x7f030016;
	public static final int choicepic_grid_item = 0x7f030017;
	public static final int choicepic_list_dir = 0x7f030018;
	
	public static final int choicepic_list_dir_item = 0x7f030019;
	public static final int comm_cut_line = 0x7f03001a;
	public static final int comm_cut_off_rule = 0x7f03001b;
	public static final int comm_cut_vertical = 0x7f03001c;
	/**
	 * comm_list also appears in ViewIds as 0x7f070089, a different value from this 0x7f03001d.
	 */
	public static final int comm_list = 0x7f03001d;
	public static final int comm_list_pull = 0x7f03001e;
	public static final int comm_weight = 0x7f03001f;
	public static final int dialog_cancle_bill = 0x7f030020;
	public static final int dialog_update_version = 0x7f030021;
	public static final int dialog_yes_no = 0x7f030022;
	public static final int frag_list = 0x7f030023;
	public static final int frag_login_comm = 0x7f030024;
	public static final int frag_login_sms = 0x7f030025;
	public static final int frag_login_weixin = 0x7f030026;
	public static final int frag_main_goods = 0x7f030027;
	public static final int item_bill = 0x7f030028;
	public static final int item_bill_img = 0x7f030029;
	public static final int item_main_cart_list = 0x7f03002a;
	public static final int item_main_goods = 0x7f03002b;
	public static final int item_main_goods_class_child = 0x7f03002c;
	
	public static final int item_main_goods_class_group = 0x7f03002d;
	public static final int item_main_send_time = 0x7f03002e;
	public static final int item_pay_address = 0x7f03002f;
	public static final int item_pay_district = 0x7f030030;
	public static final int item_pay_scan = 0x7f030031;
	/**
	 * item_pay_send_time is 0x7f030032 here and 0x7f0700c0 in ViewIds.
	 */
	public static final int item_pay_send_time = 0x7f030032;
	public static final int layout_hint = 0x7f030033;
	public static final int layout_hint_goods_class = 0x7f030034;
	public static final int photoview_activity = 0x7f030035;
	public static final int photoview_frag = 0x7f030036;
	public static final int pulltorefresh_header_horizontal = 0x7f030037;
	
	public static final int pulltorefresh_header_vertical = 0x7f030038;
	public static final int pulltorefresh_header_vertical_top = 0x7f030039;
	public static final int simonvt_calendar_view = 0x7f03003a;
	public static final int simonvt_date_picker_holo = 0x7f03003b;
	public static final int simonvt_number_picker_with_selector_wheel = 0x7f03003c;
	/**
	 * The last value, 0x7f03003d, is 0x7f030000 plus 61; counting the zero entry, that gives the
	 * 62 fields, and 0x7f03003e is the first value not in use.
	 */
	public static final int simonvt_time_layout = 0x7f03003d;
}
