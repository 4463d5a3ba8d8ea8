/*
 * Lists drawable resource IDs as static final int constants that callers read directly and get
 * inlined at compile time. The 104 values cover every number from 2130837504 to 2130837607 exactly
 * once, but they are declared in no numeric order, so the position of a line says nothing about
 * its value.
 */
package com.talrenor.smartwife;

/**
 * drawable资源ID列表.
 */
public final class DrawableRes {

    /**
     * img_start is declared first but sits near the middle of the range; the lowest value,
     * 2130837504, belongs to base_loading_bg further down.
     */
    public static final int img_start = 2130837568;

    public static final int icon_base_picture_unselected = 2130837563;

    public static final int icon_base_pictures_selected = 2130837564;

    /**
     * base_transparent and transparent below are separate drawable IDs (2130837506 and
     * 2130837605), and ColorRes.transparent is a third, unrelated int.
     */
    public static final int base_transparent = 2130837506;

    public static final int client_img_bg = 2130837515;

    public static final int client_img_error = 2130837516;

    public static final int client_comm_return = 2130837514;

    public static final int client_taost_bg = 2130837519;

    public static final int client_title_bg = 2130837520;

    public static final int color_f7f7f7_white = 2130837521;

    public static final int client_tab_radiobtn_bg = 2130837518;

    public static final int client_list_selector = 2130837517;

    public static final int ic_login_tel = 2130837543;

    public static final int ic_login_sms = 2130837542;

    public static final int ic_login_psw = 2130837541;

    /**
     * login_btn, login_btn_enabled, login_btn_login, login_btn_normal and login_btn_pressed take
     * the consecutive values 2130837569 to 2130837573, although they are declared far apart.
     */
    public static final int login_btn = 2130837569;

    public static final int login_edit = 2130837574;

    /**
     * The comm_ entries named after two colors share the run 2130837522 to 2130837527 with
     * comm_hint_bg and comm_white_to_f7f7f7.
     */
    public static final int comm_70c317_to_7ec92e = 2130837524;

    public static final int icon = 2130837562;

    public static final int ic_login_weixin_comm = 2130837544;

    public static final int ic_login_weixin_pressed = 2130837545;

    public static final int login_weixin_img = 2130837575;

    public static final int ic_main_shopping_cat = 2130837554;

    public static final int ic_main_logo = 2130837552;

    public static final int ic_main_goods_minus = 2130837550;

    public static final int ic_main_goods_add = 2130837549;

    public static final int comm_fc7228_to_fc803d = 2130837525;

    public static final int login_btn_pressed = 2130837573;

    public static final int login_btn_normal = 2130837572;

    public static final int ic_pay_wechat = 2130837560;

    public static final int ic_pay_address = 2130837558;

    public static final int ic_pay_alipay = 2130837559;

    public static final int ic_pay_addr_add = 2130837557;

    public static final int ic_edit_addr_save_unable = 2130837537;

    public static final int ic_edit_addr_save_enable = 2130837536;

    public static final int ic_main_send_time_select = 2130837553;

    public static final int ic_main_less = 2130837551;

    public static final int pay_edit_addr_btn_save = 2130837585;

    public static final int pay_edit_addr_ll_bg = 2130837586;

    public static final int pay_district_tv = 2130837584;

    public static final int ic_eidt_addr_delete = 2130837538;

    public static final int ic_eidt_addr_save = 2130837539;

    public static final int ic_addr_edit = 2130837528;

    /**
     * client_img_head_error and client_img_head_bg hold the two highest values, 2130837607 and
     * 2130837606, though they are declared among the middle entries.
     */
    public static final int client_img_head_error = 2130837607;

    public static final int ic_main_bill_point = 2130837547;

    public static final int ic_main_bill = 2130837546;

    public static final int main_btn_balance = 2130837576;

    public static final int main_tv_send_time_red = 2130837578;

    public static final int main_tv_send_time_greed = 2130837577;

    public static final int client_img_head_bg = 2130837606;

    public static final int ic_main_cart_clean = 2130837548;

    public static final int ic_main_triangle_down = 2130837556;

    /**
     * The four p9_bill_ entries take 2130837579 to 2130837582 between them, in a different order
     * from the lines.
     */
    public static final int p9_bill_weixin_pressed = 2130837582;

    public static final int p9_bill_alipay_pressed = 2130837580;

    public static final int p9_bill_weixin_comm = 2130837581;

    public static final int p9_bill_alipay_comm = 2130837579;

    public static final int ic_bill_warm = 2130837531;

    public static final int ic_bill_user = 2130837530;

    /**
     * The bill_btn_ constants run downward from 2130837510 to 2130837507 in the order written.
     */
    public static final int bill_btn_wait_rece = 2130837510;

    public static final int bill_btn_pay_weixin = 2130837509;

    public static final int bill_btn_pay_alipay = 2130837508;

    public static final int bill_btn_cancel = 2130837507;

    public static final int img_address_nodata = 2130837565;

    public static final int ic_phone = 2130837561;

    public static final int ic_hint_point = 2130837540;

    public static final int ic_cb_normal = 2130837532;

    public static final int ic_cb_select_gou = 2130837534;

    public static final int ic_cb_select = 2130837533;

    public static final int ic_base_enter = 2130837529;

    public static final int img_bill_nodata = 2130837566;

    /**
     * The fifteen simonvt_ constants fill 2130837590 to 2130837604 between them; most fall by one
     * per line, but the two selector_disabled entries jump back up to 2130837602 and 2130837601.
     */
    public static final int simonvt_shape_rectangle_corner_fafafa = 2130837604;

    public static final int simonvt_shape_dialog_bg = 2130837603;

    public static final int simonvt_list_selector_background_transition_holo_light = 2130837600;

    public static final int simonvt_list_selector_background_transition_holo_dark = 2130837599;

    public static final int simonvt_list_pressed_holo_light = 2130837598;

    public static final int simonvt_list_pressed_holo_dark = 2130837597;

    public static final int simonvt_list_longpressed_holo = 2130837596;

    public static final int simonvt_list_focused_holo = 2130837595;

    public static final int simonvt_list_selector_disabled_holo_light = 2130837602;

    public static final int simonvt_list_selector_disabled_holo_dark = 2130837601;

    public static final int simonvt_list_divider_holo_light = 2130837594;

    public static final int simonvt_list_divider_holo_dark = 2130837593;

    public static final int simonvt_item_background_holo_light = 2130837592;

    public static final int simonvt_item_background_holo_dark = 2130837591;

    public static final int simonvt_day_picker_week_view_dayline_holo = 2130837590;

    /**
     * The pulltorefresh and pulltoreflash entries continue downward from 2130837589 to 2130837587,
     * just below the simonvt_ block.
     */
    public static final int pulltorefresh_bg_top = 2130837589;

    public static final int pulltorefresh_bg_bottom = 2130837588;

    public static final int pulltoreflash_bg = 2130837587;

    public static final int comm_22ac38_to_38b44c = 2130837523;

    public static final int comm_hint_bg = 2130837526;

    public static final int base_loading_bg = 2130837504;

    public static final int base_tab_radiogroup_bg = 2130837505;

    public static final int transparent = 2130837605;

    public static final int comm_00a0e9_to_19a9eb = 2130837522;

    public static final int comm_white_to_f7f7f7 = 2130837527;

    public static final int bill_tv_divider = 2130837511;

    /**
     * cb and cb_gou take 2130837512 and 2130837513, apart from ic_cb_normal, ic_cb_select and
     * ic_cb_select_gou, which hold 2130837532 to 2130837534.
     */
    public static final int cb = 2130837512;

    public static final int cb_gou = 2130837513;

    public static final int ic_comm_in = 2130837535;

    public static final int ic_main_shopping_cat_bg = 2130837555;

    public static final int img_main_default = 2130837567;

    public static final int login_btn_enabled = 2130837570;

    public static final int login_btn_login = 2130837571;

    public static final int p9_main_group_bg = 2130837583;
}
