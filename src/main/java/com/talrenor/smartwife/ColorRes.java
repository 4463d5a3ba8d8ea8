/*
 * Lists color resource IDs as static final int constants. Their values form one unbroken run from
 * 2131034112 to 2131034171, with no value used twice, but the declaration order jumps around
 * within it. Each int is an ID, not the color digits in a name: gray4D4D4D holds 2131034127.
 */
package com.talrenor.smartwife;

/**
 * color资源ID列表.
 */
public final class ColorRes {

    public static final int black = 2131034128;

    public static final int yellow = 2131034129;

    /**
     * blue is declared before green yet holds the higher value, 2131034131 against 2131034130, so
     * code must refer to the names and never to an assumed order.
     */
    public static final int blue = 2131034131;

    public static final int green = 2131034130;

    public static final int red = 2131034132;

    public static final int orange = 2131034133;

    public static final int whiteD2 = 2131034134;

    public static final int white = 2131034125;

    public static final int gray = 2131034126;

    public static final int gray4D4D4D = 2131034127;

    public static final int translucent = 2131034124;

    public static final int transparent = 2131034123;

    public static final int client_tab_radio_select = 2131034120;

    public static final int client_tab_radio_normal = 2131034121;

    public static final int client_tab_bottom_line = 2131034122;

    public static final int client_title_tv_right = 2131034118;

    public static final int client_title_tv_left = 2131034117;

    public static final int client_list_divider = 2131034116;

    public static final int client_list_bg = 2131034115;

    public static final int client_activity_bg = 2131034114;

    public static final int client_title_bg = 2131034113;

    /**
     * client_line holds the lowest value in the class, 2131034112; the client_ entries count up
     * from here to client_tab_bottom_line at 2131034122, and client_tab_wormview, declared last of
     * them, takes the 2131034119 slot.
     */
    public static final int client_line = 2131034112;

    public static final int client_tab_wormview = 2131034119;

    /**
     * From main_item_goods_group_name down to grayF7F7F7 the values fall by one per line, except
     * within the blue and green groups, where they are shuffled.
     */
    public static final int main_item_goods_group_name = 2131034171;

    public static final int main_item_goods_child_name = 2131034170;

    public static final int login_btn_bg = 2131034169;

    public static final int client_tab_radiobtn_txt = 2131034168;

    public static final int orangeEB3700 = 2131034167;

    public static final int orangeF18673 = 2131034166;

    public static final int orangeF7EAE3 = 2131034165;

    public static final int orangeF8B551 = 2131034164;

    public static final int orangeFC7228 = 2131034163;

    public static final int orangeFC803D = 2131034162;

    public static final int orangeFF822E = 2131034161;

    public static final int orangeFFF3E2 = 2131034160;

    public static final int orangeFFF2EA = 2131034159;

    /**
     * redEB3700 and orangeEB3700 share a name suffix but hold different IDs, 2131034158 and
     * 2131034167, so one cannot stand in for the other.
     */
    public static final int redEB3700 = 2131034158;

    public static final int redFE5D5D = 2131034157;

    public static final int redFF6565 = 2131034156;

    public static final int redFF6666 = 2131034155;

    public static final int redFF4040 = 2131034154;

    public static final int redFF4C4C = 2131034153;

    public static final int redFF9D9D = 2131034152;

    public static final int blue19A9EB = 2131034149;

    public static final int blue00B7EE = 2131034150;

    public static final int blue00A0E9 = 2131034151;

    public static final int green7EC92E = 2131034145;

    public static final int green22AC38 = 2131034144;

    public static final int green70C317 = 2131034146;

    public static final int green38B44C = 2131034147;

    public static final int green009E96 = 2131034148;

    public static final int gray1B263C = 2131034143;

    public static final int gray808080 = 2131034142;

    public static final int gray909090 = 2131034141;

    public static final int gray999999 = 2131034140;

    public static final int grayB3B3B3 = 2131034139;

    public static final int grayCCCCCC = 2131034138;

    public static final int grayE6E6E6 = 2131034137;

    public static final int grayEDEDED = 2131034136;

    public static final int grayF7F7F7 = 2131034135;
}
