/*
 * Lists the anim resource IDs as static final int constants, each value one greater than the one
 * before in declaration order. Being compile-time constants, they are copied into any class that
 * reads them, so changing a value means recompiling those classes.
 */
package com.talrenor.smartwife;

/**
 * anim资源ID列表.
 */
public final class AnimRes {

    public static final int base_activity_finish_enter = 2130968576;

    public static final int base_activity_finish_exit = 2130968577;

    public static final int base_activity_start_enter = 2130968578;

    public static final int base_activity_start_exit = 2130968579;

    public static final int base_dialog_enter = 2130968580;

    public static final int base_dialog_exit = 2130968581;

    public static final int pulltorefresh_in_from_bottom = 2130968582;

    public static final int pulltorefresh_in_from_top = 2130968583;

    public static final int pulltorefresh_out_to_bottom = 2130968584;

    public static final int pulltorefresh_out_to_top = 2130968585;

    public static final int slide_in = 2130968586;

    public static final int slide_out = 2130968587;

    public static final int start_activity_hide = 2130968588;
}
