/*
 * Declares 114 int constants whose values all begin with 0x7f08 and whose low halves cover 0x0000
 * through 0x0071 exactly once each. The fields are listed alphabetically by name, but the values
 * follow a different sequence, so a field's value cannot be inferred from its neighbours. Names
 * that share a prefix mostly take a block of adjacent values. All fields are compile-time
 * constants, so readers get them inlined and can use them as switch case labels.
 */
package com.talrenor.smartwife;

/**
 * The lowest value is test at 0x7f080000 and the highest is update_download_now at 0x7f080071, and
 * both are declared near the end. 0x71 is 113, which together with zero accounts for the 114
 * fields.
 */
public final class StringIds {
	/**
	 * app_name is 0x0e, between date_picker_decrement_year_button at 0x0d and money at 0x0f, which
	 * shows how value order cuts across the alphabetical listing.
	 */
	public static final int app_name = 0x7f08000e;
	
	/**
	 * The twelve bill_ fields fill the block 0x57 to 0x62, but the values inside it are shuffled.
	 * bill_all_bill is 0x5f, while bill_total, declared later, holds the block's first value,
	 * 0x57.
	 */
	public static final int bill_all_bill = 0x7f08005f;
	public static final int bill_cancel_bill = 0x7f08005a;
	public static final int bill_expired = 0x7f08005c;
	public static final int bill_is_delete = 0x7f080062;
	public static final int bill_no_discount = 0x7f08005e;
	public static final int bill_nodata = 0x7f080061;
	public static final int bill_pay = 0x7f080059;
	public static final int bill_real = 0x7f080058;
	public static final int bill_received = 0x7f08005b;
	public static final int bill_total = 0x7f080057;
	public static final int bill_total_discount = 0x7f080060;
	public static final int bill_wait_rece = 0x7f08005d;
	public static final int cancel = 0x7f080004;
	
	public static final int click_accredit_login = 0x7f080029;
	/**
	 * The nine date_picker_ and date_time_ fields fill 0x05 to 0x0d. Each increment field is one
	 * below its decrement partner, e.g. month is 0x08 and 0x09 and day is 0x0a and 0x0b.
	 */
	public static final int date_picker_decrement_day_button = 0x7f08000b;
	public static final int date_picker_decrement_month_button = 0x7f080009;
	public static final int date_picker_decrement_year_button = 0x7f08000d;
	public static final int date_picker_dialog_title = 0x7f080005;
	public static final int date_picker_increment_day_button = 0x7f08000a;
	public static final int date_picker_increment_month_button = 0x7f080008;
	public static final int date_picker_increment_year_button = 0x7f08000c;
	public static final int date_time_done = 0x7f080007;
	public static final int date_time_set = 0x7f080006;
	public static final int deal_title = 0x7f080038;
	public static final int dialog_no = 0x7f080011;
	public static final int dialog_yes = 0x7f080010;
	public static final int district_title = 0x7f080063;
	/**
	 * The fifteen edit_addr fields fill 0x48 to 0x56. Each _hint field is one above its label
	 * field, e.g. edit_addr_district is 0x49 and edit_addr_district_hint is 0x4a.
	 */
	public static final int edit_addr = 0x7f080048;
	public static final int edit_addr_delete = 0x7f080054;
	public static final int edit_addr_district = 0x7f080049;
	
	public static final int edit_addr_district_hint = 0x7f08004a;
	public static final int edit_addr_info = 0x7f08004d;
	public static final int edit_addr_info_hint = 0x7f08004e;
	public static final int edit_addr_is_default = 0x7f080055;
	public static final int edit_addr_is_only_tianhe = 0x7f080056;
	public static final int edit_addr_phone = 0x7f080051;
	public static final int edit_addr_phone_hint = 0x7f080052;
	public static final int edit_addr_recevier = 0x7f08004f;
	public static final int edit_addr_recevier_hint = 0x7f080050;
	public static final int edit_addr_save = 0x7f080053;
	public static final int edit_addr_street = 0x7f08004b;
	public static final int edit_addr_street_hint = 0x7f08004c;
	public static final int event_click_bill_btn = 0x7f08001a;
	public static final int event_click_blance_btn = 0x7f08001b;
	public static final int event_click_comm_btn = 0x7f080019;
	public static final int event_click_sms_btn = 0x7f080018;
	public static final int event_click_user_btn = 0x7f08001c;
	public static final int event_click_wx_btn = 0x7f080017;
	public static final int hint = 0x7f080012;
	public static final int hint_can_pay = 0x7f080014;
	public static final int hint_exit = 0x7f080015;
	public static final int hint_installed_wx = 0x7f080016;
	public static final int hint_no_net = 0x7f080013;
	public static final int hint_no_register = 0x7f080026;
	public static final int hint_no_register_comm = 0x7f080028;
	public static final int hint_registered = 0x7f080027;
	public static final int login_code_error = 0x7f080036;
	/**
	 * The fourteen login_ fields fill 0x2a to 0x37, with login_title first. deal_title follows
	 * directly at 0x38.
	 */
	public static final int login_comm_title = 0x7f08002b;
	public static final int login_deal = 0x7f080037;
	public static final int login_login = 0x7f08002f;
	public static final int login_number = 0x7f080031;
	public static final int login_password = 0x7f080032;
	public static final int login_register = 0x7f080030;
	public static final int login_resend = 0x7f080034;
	public static final int login_send_code = 0x7f08002e;
	public static final int login_sms_code = 0x7f080033;
	public static final int login_sms_title = 0x7f08002d;
	
	public static final int login_tel_error = 0x7f080035;
	public static final int login_title = 0x7f08002a;
	public static final int login_wx_title = 0x7f08002c;
	/**
	 * main_cart_clean is 0x7f080021 here but 0x7f070045 in ViewIds, so the qualifying class
	 * decides which value a reader gets.
	 */
	public static final int main_cart_clean = 0x7f080021;
	public static final int main_cart_no_goods = 0x7f080024;
	public static final int main_cart_rmb_send = 0x7f080025;
	public static final int main_default = 0x7f08001d;
	public static final int main_pay_all = 0x7f08001f;
	public static final int main_pay_bill = 0x7f08001e;
	public static final int main_pay_discount = 0x7f080020;
	
	public static final int main_send_time_fast = 0x7f080023;
	public static final int main_send_time_recommend = 0x7f080022;
	public static final int money = 0x7f08000f;
	/**
	 * The fifteen pay_ fields fill 0x39 to 0x47, so pay_add_addr at 0x47 sits directly below
	 * edit_addr at 0x48.
	 */
	public static final int pay_add_addr = 0x7f080047;
	public static final int pay_address = 0x7f080044;
	public static final int pay_address_defaut = 0x7f080046;
	public static final int pay_address_nodata = 0x7f080045;
	public static final int pay_ali = 0x7f080040;
	public static final int pay_all_price = 0x7f08003c;
	public static final int pay_discount = 0x7f08003d;
	public static final int pay_discount_price = 0x7f08003e;
	public static final int pay_goods = 0x7f080043;
	
	public static final int pay_has_address = 0x7f08003a;
	public static final int pay_no_address = 0x7f080039;
	public static final int pay_price = 0x7f08003f;
	public static final int pay_send_time = 0x7f08003b;
	public static final int pay_title_name = 0x7f080042;
	public static final int pay_wechat = 0x7f080041;
	public static final int street_title = 0x7f080064;
	/**
	 * test, test_long, test_integer and test_number hold the four lowest values, 0x00 to 0x03.
	 */
	public static final int test = 0x7f080000;
	public static final int test_integer = 0x7f080002;
	public static final int test_long = 0x7f080001;
	public static final int test_number = 0x7f080003;
	public static final int update_download_now = 0x7f080071;
	public static final int update_software_update = 0x7f080070;
	/**
	 * The eleven userinfo fields fill 0x65 to 0x6f. The two update_ fields take the top values,
	 * 0x70 and 0x71.
	 */
	public static final int userinfo = 0x7f080065;
	public static final int userinfo_confirm = 0x7f080069;
	public static final int userinfo_confirm_psw = 0x7f08006c;
	public static final int userinfo_contact_service = 0x7f08006e;
	public static final int userinfo_exit_login = 0x7f080068;
	public static final int userinfo_modifypsw = 0x7f080067;
	public static final int userinfo_new_psw = 0x7f08006b;
	public static final int userinfo_old_psw = 0x7f08006a;
	public static final int userinfo_pwd_success = 0x7f08006d;
	public static final int userinfo_service_phone = 0x7f08006f;
	public static final int userinfo_username = 0x7f080066;
}
