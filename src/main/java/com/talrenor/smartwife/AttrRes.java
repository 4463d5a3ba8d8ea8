/*
 * Gathers attr resource IDs as static final int constants, grouped by name prefix such as
 * matProg_, ptr, dp_, cv_ and the picker group at the end. Nothing is computed; callers read the
 * fields directly. As compile-time constants, the values are inlined into those callers, so a
 * change here reaches them only after they are recompiled.
 */
package com.talrenor.smartwife;

/**
 * attr资源ID列表.
 */
public final class AttrRes {

    /**
     * horizontalSpacing holds one more than verticalSpacing (2130771969 against 2130771968)
     * although it is declared first, so declaration order here does not follow numeric order.
     */
    public static final int horizontalSpacing = 2130771969;

    public static final int verticalSpacing = 2130771968;

    /**
     * The ten matProg_ constants take consecutive values from 2130771970 through 2130771979 in the
     * order written.
     */
    public static final int matProg_progressIndeterminate = 2130771970;
    public static final int matProg_barColor = 2130771971;
    public static final int matProg_rimColor = 2130771972;
    public static final int matProg_rimWidth = 2130771973;
    public static final int matProg_spinSpeed = 2130771974;
    public static final int matProg_barSpinCycleTime = 2130771975;
    public static final int matProg_circleRadius = 2130771976;
    public static final int matProg_fillRadius = 2130771977;
    public static final int matProg_barWidth = 2130771978;
    public static final int matProg_linearProgress = 2130771979;

    /**
     * dividerWidth takes the next value after the matProg_ run, and the ptr constants that follow
     * continue the sequence one by one up to ptrDrawableBottom.
     */
    public static final int dividerWidth = 2130771980;

    public static final int ptrRefreshableViewBackground = 2130771981;

    public static final int ptrHeaderBackground = 2130771982;

    public static final int ptrHeaderTextColor = 2130771983;

    public static final int ptrHeaderSubTextColor = 2130771984;

    public static final int ptrMode = 2130771985;

    public static final int ptrShowIndicator = 2130771986;

    public static final int ptrOverScroll = 2130771987;

    public static final int ptrHeaderTextAppearance = 2130771988;

    public static final int ptrSubHeaderTextAppearance = 2130771989;

    public static final int ptrAnimationStyle = 2130771990;

    public static final int ptrScrollingWhileRefreshingEnabled = 2130771991;

    public static final int ptrListViewExtrasEnabled = 2130771992;

    public static final int ptrRotateDrawableWhilePulling = 2130771993;

    public static final int ptrAdapterViewBackground = 2130771994;

    public static final int ptrDrawableTop = 2130771995;

    public static final int ptrDrawableBottom = 2130771996;

    public static final int datePickerStyle = 2130771997;

    @Deprecated
    public static final int dp_startYear = 2130771998;

    /**
     * Deprecated like dp_startYear; the next constant, dp_spinnersShown, carries on the sequence
     * without a gap at 2130772000.
     */
    @Deprecated
    public static final int dp_endYear = 2130771999;

    public static final int dp_spinnersShown = 2130772000;

    public static final int dp_calendarViewShown = 2130772001;

    public static final int dp_minDate = 2130772002;

    public static final int dp_maxDate = 2130772003;

    public static final int dp_internalLayout = 2130772004;

    /**
     * The cv_ group starts after calendarViewStyle and rises by one per line up to
     * cv_dividerHorizontal.
     */
    public static final int calendarViewStyle = 2130772005;

    public static final int cv_firstDayOfWeek = 2130772006;

    public static final int cv_showWeekNumber = 2130772007;

    public static final int cv_minDate = 2130772008;

    public static final int cv_maxDate = 2130772009;

    public static final int cv_shownWeekCount = 2130772010;

    public static final int cv_selectedWeekBackgroundColor = 2130772011;

    public static final int cv_focusedMonthDateColor = 2130772012;

    public static final int cv_unfocusedMonthDateColor = 2130772013;

    public static final int cv_weekNumberColor = 2130772014;

    public static final int cv_weekSeparatorLineColor = 2130772015;

    public static final int cv_selectedDateVerticalBar = 2130772016;

    public static final int cv_weekDayTextAppearance = 2130772017;

    public static final int cv_dateTextAppearance = 2130772018;

    public static final int cv_dividerHorizontal = 2130772019;

    /**
     * From numberPickerStyle to virtualButtonPressedDrawable the values keep rising by one, ending
     * the list at 2130772030.
     */
    public static final int numberPickerStyle = 2130772020;

    public static final int solidColor = 2130772021;

    public static final int selectionDivider = 2130772022;

    public static final int selectionDividerHeight = 2130772023;

    public static final int selectionDividersDistance = 2130772024;

    public static final int internalMinHeight = 2130772025;

    public static final int internalMaxHeight = 2130772026;

    public static final int internalMinWidth = 2130772027;

    public static final int internalMaxWidth = 2130772028;

    public static final int internalLayout = 2130772029;

    public static final int virtualButtonPressedDrawable = 2130772030;
}
