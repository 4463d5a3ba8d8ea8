/*
 * Declares 217 int constants whose values all begin with 0x7f07 and whose low halves cover 0x0000
 * through 0x00d8 once each, so no two fields are equal. Fields are listed roughly by name, while
 * the values follow another order in which names sharing a prefix tend to occupy a block of
 * adjacent values. Several names also occur in LayoutIds, StringIds or StyleIds with different
 * values, so a reader must say which class it means. As compile-time constants they are inlined
 * into readers and can serve as switch case labels.
 */
package com.talrenor.smartwife;

/**
 * 0xd8 is 216, and with the zero value that makes 217 fields. The lowest, client_img_load at
 * 0x7f070000, and the highest, btn_datetime_cancel at 0x7f0700d8, both sit in the middle of the
 * listing.
 */
public final class ViewIds {
	/**
	 * base_activity is 0x7f07006b here but 0x7f03000c in LayoutIds. The nineteen base_ fields
	 * together fill 0x6b to 0x7d.
	 */
	public static final int base_activity = 0x7f07006b;

	public static final int base_activity_fl_body = 0x7f07006e;

	public static final int base_activity_layout_title = 0x7f07006c;

	public static final int base_activity_ll_head = 0x7f07006d;

	public static final int base_frag_fl_body = 0x7f070070;
	
	/**
	 * base_layout_loading is 0x7f07006f here and 0x7f03000f in LayoutIds.
	 */
	public static final int base_layout_loading = 0x7f07006f;
	
	public static final int base_layout_loading_frag = 0x7f070071;
	
	public static final int base_layout_loading_tv = 0x7f070072;

	public static final int base_layout_nodata_img = 0x7f070073;
	
	public static final int base_layout_nodata_tv = 0x7f070074;

	public static final int base_layout_tab = 0x7f070076;
	
	public static final int base_layout_tab_drg = 0x7f070077;

	public static final int base_layout_tab_pager = 0x7f070075;

	public static final int base_layout_tab_view_worm = 0x7f070078;
	
	public static final int base_layout_toast_tv = 0x7f07007d;

	public static final int base_title_img_left = 0x7f070079;
	
	public static final int base_title_img_right = 0x7f07007b;
	public static final int base_title_tv_left = 0x7f07007a;
	public static final int base_title_tv_right = 0x7f07007c;

	/**
	 * bill_img_item_iv and the eleven bill_item_ fields fill 0x91 to 0x9c. Each total or real
	 * label is directly followed by its price field, e.g. bill_item_tv_total at 0x93 and
	 * bill_item_tv_total_price at 0x94.
	 */
	public static final int bill_img_item_iv = 0x7f07009c;

	public static final int bill_item_btn_cancel = 0x7f070099;

	public static final int bill_item_btn_pay = 0x7f07009a;

	public static final int bill_item_hlv_orderitems = 0x7f070092;

	public static final int bill_item_ll_pay = 0x7f070098;

	public static final int bill_item_tv_create_time = 0x7f07009b;

	public static final int bill_item_tv_hint = 0x7f070091;
	public static final int bill_item_tv_no_discount = 0x7f070097;

	public static final int bill_item_tv_real = 0x7f070095;
	public static final int bill_item_tv_real_price = 0x7f070096;
	public static final int bill_item_tv_total = 0x7f070093;
	public static final int bill_item_tv_total_price = 0x7f070094;

	/**
	 * bill_pull_refresh_lv and bill_tv_save sit far from the other bill_ fields, at 0x11 and 0x12,
	 * and deal_wv follows at 0x13.
	 */
	public static final int bill_pull_refresh_lv = 0x7f070011;

	public static final int bill_tv_save = 0x7f070012;

	/**
	 * The values 0x03 to 0x0e go to disabled, pullFromStart, pullFromEnd, both, manualOnly,
	 * pullDownFromTop, pullUpFromBottom, rotate, flip, gridview, webview and scrollview, in that
	 * value order, although these names are scattered through the listing.
	 */
	public static final int both = 0x7f070006;

	/**
	 * btn_datetime_sure at 0xd7 is one below btn_datetime_cancel at 0xd8, even though it is
	 * declared after it.
	 */
	public static final int btn_datetime_cancel = 0x7f0700d8;
	public static final int btn_datetime_sure = 0x7f0700d7;
	public static final int calendar_view = 0x7f0700d4;

	/**
	 * client_img_load, client_img_load_frist and client_img_load_second take 0x00, 0x01 and 0x02,
	 * in declaration order.
	 */
	public static final int client_img_load = 0x7f070000;

	public static final int client_img_load_frist = 0x7f070001;

	public static final int client_img_load_second = 0x7f070002;

	/**
	 * comm_list is 0x89 here, directly after the id_ block. LayoutIds has a comm_list at
	 * 0x7f03001d.
	 */
	public static final int comm_list = 0x7f070089;
	
	/**
	 * cv_month_name, cv_day_names and cv_divider take 0xcd to 0xcf. After them come pickers at
	 * 0xd0, month, day and year at 0xd1 to 0xd3, calendar_view at 0xd4, np__numberpicker_input at
	 * 0xd5 and datePicker at 0xd6, forming one block spread across the listing.
	 */
	public static final int cv_day_names = 0x7f0700ce;
	
	public static final int cv_divider = 0x7f0700cf;

	public static final int cv_month_name = 0x7f0700cd;

	public static final int datePicker = 0x7f0700d6;

	public static final int day = 0x7f0700d2;

	public static final int deal_wv = 0x7f070013;

	public static final int dialog_tv_no = 0x7f07008d;

	public static final int dialog_tv_yes = 0x7f07008c;

	public static final int disabled = 0x7f070003;

	/**
	 * The three district_ fields take 0x57 to 0x59, and street_pull_refresh_lv at 0x5a closes the
	 * run just below the first login_ field at 0x5b.
	 */
	public static final int district_fl = 0x7f070059;

	public static final int district_tv_selected_city = 0x7f070058;
	public static final int district_tv_selected_province = 0x7f070057;
	/**
	 * The twenty-four edit_addr_ fields fill 0x14 to 0x2b. Each text field comes right after its
	 * _rl wrapper and right before its hint, e.g. edit_addr_et_phone_rl at 0x27,
	 * edit_addr_et_phone at 0x28 and edit_addr_hint_phone at 0x29.
	 */
	public static final int edit_addr_btn_delete = 0x7f070016;

	public static final int edit_addr_btn_save = 0x7f070017;

	public static final int edit_addr_cb_default = 0x7f07002b;

	public static final int edit_addr_et_info = 0x7f070022;

	public static final int edit_addr_et_info_rl = 0x7f070021;

	public static final int edit_addr_et_phone = 0x7f070028;

	public static final int edit_addr_et_phone_rl = 0x7f070027;

	public static final int edit_addr_et_receiver = 0x7f070025;

	public static final int edit_addr_et_receiver_rl = 0x7f070024;

	public static final int edit_addr_hint_district = 0x7f07001c;

	public static final int edit_addr_hint_info = 0x7f070023;

	public static final int edit_addr_hint_phone = 0x7f070029;

	public static final int edit_addr_hint_receiver = 0x7f070026;

	public static final int edit_addr_hint_street = 0x7f070020;

	public static final int edit_addr_img_district = 0x7f07001a;

	public static final int edit_addr_img_street = 0x7f07001e;

	public static final int edit_addr_layout_is_default = 0x7f07002a;

	public static final int edit_addr_ll = 0x7f070014;

	public static final int edit_addr_rl_delete = 0x7f070015;

	public static final int edit_addr_rl_district = 0x7f070019;

	public static final int edit_addr_rl_street = 0x7f07001d;

	public static final int edit_addr_sv = 0x7f070018;
	public static final int edit_addr_tv_district = 0x7f07001b;
	public static final int edit_addr_tv_street = 0x7f07001f;

	public static final int fl_inner = 0x7f0700cb;

	public static final int flip = 0x7f07000b;

	public static final int frag_pull_refresh_lv = 0x7f07008a;

	public static final int gridview = 0x7f07000c;

	/**
	 * hint_btn at 0xc5 and hint_goods_class_tv at 0xc6 follow the item_pay_send_time block and
	 * come just ahead of photoview at 0xc7.
	 */
	public static final int hint_btn = 0x7f0700c5;

	public static final int hint_goods_class_tv = 0x7f0700c6;

	/**
	 * The eleven id_ fields fill 0x7e to 0x88, directly after base_layout_toast_tv at 0x7d.
	 */
	public static final int id_bottom_ly = 0x7f07007f;

	public static final int id_choose_dir = 0x7f070080;

	public static final int id_dir_item_count = 0x7f070088;

	public static final int id_dir_item_image = 0x7f070086;

	public static final int id_dir_item_name = 0x7f070087;

	public static final int id_gridView = 0x7f07007e;

	public static final int id_item_image = 0x7f070083;

	public static final int id_item_select = 0x7f070084;

	public static final int id_list_dir = 0x7f070085;

	public static final int id_preview = 0x7f070082;

	public static final int id_total_count = 0x7f070081;

	/**
	 * The seven item_main_cart_ fields fill 0x9d to 0xa3, with minus, count and add as the last
	 * three. item_main_goods_ repeats this pattern at 0xaa, 0xab and 0xac.
	 */
	public static final int item_main_cart_add = 0x7f0700a3;

	public static final int item_main_cart_count = 0x7f0700a2;

	public static final int item_main_cart_img = 0x7f07009d;

	public static final int item_main_cart_minus = 0x7f0700a1;

	public static final int item_main_cart_name = 0x7f07009e;

	public static final int item_main_cart_price_discount = 0x7f0700a0;

	public static final int item_main_cart_style = 0x7f07009f;

	public static final int item_main_goods_add = 0x7f0700ac;

	public static final int item_main_goods_class_child_name = 0x7f0700ae;

	public static final int item_main_goods_class_group_name = 0x7f0700af;

	public static final int item_main_goods_count = 0x7f0700ab;

	public static final int item_main_goods_img = 0x7f0700a5;

	public static final int item_main_goods_minus = 0x7f0700aa;

	public static final int item_main_goods_name = 0x7f0700a6;

	public static final int item_main_goods_price = 0x7f0700a8;

	public static final int item_main_goods_price_discount = 0x7f0700a9;

	public static final int item_main_goods_style = 0x7f0700a7;

	/**
	 * item_main_hint_ll at 0xa4 lies between the cart block ending at 0xa3 and item_main_goods_img
	 * at 0xa5.
	 */
	public static final int item_main_hint_ll = 0x7f0700a4;

	/**
	 * item_pay_address_ at 0xb5 to 0xb8, pay_item_tv_address at 0xb9, pay_item_rb at 0xba,
	 * item_pay_scan_ at 0xbb to 0xbf and item_pay_send_time* at 0xc0 to 0xc4 run back to back.
	 */
	public static final int item_pay_address_img = 0x7f0700b5;

	public static final int item_pay_address_info = 0x7f0700b8;

	public static final int item_pay_address_name = 0x7f0700b6;

	public static final int item_pay_address_number = 0x7f0700b7;

	public static final int item_pay_scan_count = 0x7f0700bf;

	public static final int item_pay_scan_img = 0x7f0700bb;

	public static final int item_pay_scan_name = 0x7f0700bc;

	public static final int item_pay_scan_price = 0x7f0700be;

	public static final int item_pay_scan_style = 0x7f0700bd;

	/**
	 * item_pay_send_time is 0xc0 here and 0x7f030032 in LayoutIds.
	 */
	public static final int item_pay_send_time = 0x7f0700c0;

	public static final int item_pay_send_time_cb = 0x7f0700c4;

	public static final int item_pay_send_time_discount = 0x7f0700c2;

	public static final int item_pay_send_time_recomm = 0x7f0700c3;

	public static final int item_pay_send_time_time = 0x7f0700c1;

	/**
	 * layout_main_goods_class_item at 0xad and the two item_main_goods_class_ names at 0xae and
	 * 0xaf continue on from item_main_goods_add at 0xac.
	 */
	public static final int layout_main_goods_class_item = 0x7f0700ad;

	/**
	 * The login_ fields fall into two runs, 0x5b to 0x60 and 0x8e to 0x90. login_btn_login at 0x8f
	 * and login_tv_hint at 0x5e also exist in StyleIds, with other values.
	 */
	public static final int login_btn_login = 0x7f07008f;

	public static final int login_btn_register = 0x7f07005f;

	public static final int login_btn_send = 0x7f07005c;

	public static final int login_et_psw = 0x7f07008e;

	public static final int login_et_sms = 0x7f07005d;

	public static final int login_et_tel = 0x7f07005b;

	public static final int login_iv = 0x7f070090;

	public static final int login_tv_deal = 0x7f070060;

	public static final int login_tv_hint = 0x7f07005e;
	/**
	 * The main_ fields other than main_send_time_ fill 0x2c to 0x46, twenty-seven values, starting
	 * with main_ll_head at 0x2c.
	 */
	public static final int main_btn_balance = 0x7f070037;
	public static final int main_btn_choose_time = 0x7f07002d;
	public static final int main_cart_anim = 0x7f070044;
	/**
	 * main_cart_clean is 0x45 here and 0x7f080021 in StringIds.
	 */
	public static final int main_cart_clean = 0x7f070045;
	public static final int main_cart_layout = 0x7f070042;
	public static final int main_cart_list = 0x7f070046;
	public static final int main_cart_view = 0x7f070043;
	public static final int main_fl_goods = 0x7f07003d;
	public static final int main_hint_btn = 0x7f07003b;
	public static final int main_img_bill = 0x7f07002e;
	public static final int main_img_bill_point = 0x7f07002f;
	public static final int main_img_shopping_cat = 0x7f070033;
	public static final int main_list_goods_class = 0x7f07003c;
	public static final int main_ll_head = 0x7f07002c;
	public static final int main_ll_tail = 0x7f070030;
	public static final int main_ll_tail1 = 0x7f070031;
	public static final int main_ll_tail2 = 0x7f070038;
	public static final int main_ll_tail2_img = 0x7f070039;
	public static final int main_rl_shopping_cat = 0x7f070032;
	/**
	 * The main_send_time_ fields take 0xb0 to 0xb4, apart from the other main_ fields and just
	 * ahead of item_pay_address_img at 0xb5.
	 */
	public static final int main_send_time_date = 0x7f0700b1;
	public static final int main_send_time_discount = 0x7f0700b0;
	public static final int main_send_time_select = 0x7f0700b4;
	public static final int main_send_time_style = 0x7f0700b3;
	public static final int main_send_time_time = 0x7f0700b2;
	public static final int main_time_anim = 0x7f070040;
	public static final int main_time_grid = 0x7f070041;
	public static final int main_time_layout = 0x7f07003e;
	public static final int main_time_view = 0x7f07003f;
	public static final int main_tv_balance = 0x7f07003a;
	public static final int main_tv_price_all = 0x7f070035;
	public static final int main_tv_price_discount = 0x7f070036;
	public static final int main_tv_shopping_cat_bg = 0x7f070034;
	public static final int manualOnly = 0x7f070007;
	public static final int month = 0x7f0700d1;
	/**
	 * np__increment at 0x0f and np__decrement at 0x10 sit among the low values, while
	 * np__numberpicker_input is 0xd5.
	 */
	public static final int np__decrement = 0x7f070010;
	public static final int np__increment = 0x7f07000f;
	public static final int np__numberpicker_input = 0x7f0700d5;
	/**
	 * Apart from pay_item_rb and pay_item_tv_address, the sixteen pay_ fields fill 0x47 to 0x56,
	 * starting right after main_cart_list at 0x46.
	 */
	public static final int pay_btn_ali = 0x7f070055;

	public static final int pay_btn_wechat = 0x7f070056;

	public static final int pay_hint_btn = 0x7f070047;

	public static final int pay_hlv_imgs = 0x7f07004d;

	public static final int pay_item_rb = 0x7f0700ba;

	public static final int pay_item_tv_address = 0x7f0700b9;

	public static final int pay_ll_has_address = 0x7f070049;

	public static final int pay_ll_no_address = 0x7f070048;
	public static final int pay_ll_send_time = 0x7f070051;
	public static final int pay_tv_address = 0x7f07004c;

	public static final int pay_tv_all_price = 0x7f07004e;
	public static final int pay_tv_discount = 0x7f070053;
	public static final int pay_tv_discount_price = 0x7f070050;

	public static final int pay_tv_minus_price = 0x7f07004f;
	public static final int pay_tv_name = 0x7f07004a;
	public static final int pay_tv_number = 0x7f07004b;
	public static final int pay_tv_pay_price = 0x7f070054;
	public static final int pay_tv_send_time = 0x7f070052;
	
	/**
	 * photoview_ takes 0xc7 to 0xca, followed by fl_inner at 0xcb and pull_to_refresh_image at
	 * 0xcc.
	 */
	public static final int photoview_activity_hvp = 0x7f0700c7;
	public static final int photoview_activity_indicator = 0x7f0700c8;
	public static final int photoview_frag_loading = 0x7f0700ca;
	public static final int photoview_frag_niv = 0x7f0700c9;
	public static final int pickers =  0x7f0700d0;
	public static final int pullDownFromTop = 0x7f070008;
	public static final int pullFromEnd = 0x7f070005;
	public static final int pullFromStart = 0x7f070004;
	public static final int pullUpFromBottom = 0x7f070009;
	public static final int pull_to_refresh_image = 0x7f0700cc;
	public static final int rotate = 0x7f07000a;

	public static final int scrollview = 0x7f07000e;

	/**
	 * start_layout at 0x61 comes straight after login_tv_deal at 0x60.
	 */
	public static final int start_layout = 0x7f070061;
	public static final int street_pull_refresh_lv = 0x7f07005a;
	/**
	 * update_tv_description at 0x8b is followed by dialog_tv_yes at 0x8c and dialog_tv_no at 0x8d,
	 * after frag_pull_refresh_lv at 0x8a.
	 */
	public static final int update_tv_description = 0x7f07008b;

	/**
	 * The nine userinfo_ fields fill 0x62 to 0x6a and end just before base_activity at 0x6b.
	 */
	public static final int userinfo_btn_confirm = 0x7f07006a;

	public static final int userinfo_btn_exit = 0x7f070066;
	public static final int userinfo_btn_modifypsw = 0x7f070063;
	public static final int userinfo_et_confirm_psw = 0x7f070069;
	public static final int userinfo_et_new_psw = 0x7f070068;
	public static final int userinfo_et_old_psw = 0x7f070067;
	public static final int userinfo_iv_phone = 0x7f070064;
	public static final int userinfo_tv_phone = 0x7f070065;
	public static final int userinfo_tv_username = 0x7f070062;

	public static final int webview = 0x7f07000d;

	/**
	 * year at 0xd3 is one above day at 0xd2, which is one above month at 0xd1.
	 */
	public static final int year = 0x7f0700d3;
}
