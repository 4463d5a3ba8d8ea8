/*
 * Re-exports theme attribute IDs from this package's R class as named constants. They are grouped
 * under the widget named in each comment: pull-to-refresh, grid view, date picker, calendar view,
 * number picker, material progress bar and divider width. Each value is an attribute ID, not the
 * attribute's value, which has to be obtained by resolving the ID against a theme or a set of
 * styled attributes.
 */
package com.support.res;

/**
 * Theme属性访问
 */

public final class AttrResources {
	
	//PullToRefresh

	public static final int ptrAdapterViewBackground=R.attr.ptrAdapterViewBackground;
	
	/**
	 * Each name matches an R.attr entry exactly, so renaming an attribute in resources breaks
	 * compilation here until this class is updated as well.
	 */
	public static final int ptrAnimationStyle=R.attr.ptrAnimationStyle;
	
	public static final int ptrDrawableBottom=R.attr.ptrDrawableBottom;
	
	public static final int ptrDrawableTop=R.attr.ptrDrawableTop;
	
	public static final int ptrHeaderBackground=R.attr.ptrHeaderBackground;
	
	public static final int ptrHeaderSubTextColor=R.attr.ptrHeaderSubTextColor;
	
	public static final int ptrHeaderTextAppearance=R.attr.ptrHeaderTextAppearance;
	
	public static final int ptrHeaderTextColor=R.attr.ptrHeaderTextColor;
	
	public static final int ptrListViewExtrasEnabled=R.attr.ptrListViewExtrasEnabled;
	
	public static final int ptrMode=R.attr.ptrMode;
	
	public static final int ptrOverScroll=R.attr.ptrOverScroll;
	
	public static final int ptrRefreshableViewBackground=R.attr.ptrRefreshableViewBackground;
	
	public static final int ptrRotateDrawableWhilePulling=R.attr.ptrRotateDrawableWhilePulling;
	
	public static final int ptrScrollingWhileRefreshingEnabled=R.attr.ptrScrollingWhileRefreshingEnabled;
	
	public static final int ptrShowIndicator=R.attr.ptrShowIndicator;
	
	public static final int ptrSubHeaderTextAppearance=R.attr.ptrSubHeaderTextAppearance;
	
	//GridView
	
	public static final int horizontalSpacing=R.attr.horizontalSpacing;
	
	/**
	 * The spacing entries keep their plain R.attr names with no group prefix.
	 */
	public static final int verticalSpacing=R.attr.verticalSpacing;
	
	//DatePicker
	
	public static final int datePickerStyle=R.attr.datePickerStyle;
	
	/**
	 * The dp_ prefix on the entries that follow is part of each R.attr name and must be written as
	 * is.
	 */
	public static final int dp_startYear=R.attr.dp_startYear;
	
	public static final int dp_endYear=R.attr.dp_endYear;
	
	public static final int dp_spinnersShown=R.attr.dp_spinnersShown;
	
	public static final int dp_calendarViewShown=R.attr.dp_calendarViewShown;
	
	public static final int dp_minDate=R.attr.dp_minDate;
	
	public static final int dp_maxDate=R.attr.dp_maxDate;
	
	public static final int dp_internalLayout=R.attr.dp_internalLayout;
	
	//CalendarView
	
	public static final int calendarViewStyle=R.attr.calendarViewStyle;
	
	/**
	 * Every calendar view entry in this group keeps the cv_ prefix of its R.attr name.
	 */
	public static final int cv_firstDayOfWeek=R.attr.cv_firstDayOfWeek;
	
	public static final int cv_showWeekNumber=R.attr.cv_showWeekNumber;
	
	public static final int cv_minDate=R.attr.cv_minDate;
	
	public static final int cv_maxDate=R.attr.cv_maxDate;
	
	public static final int cv_shownWeekCount=R.attr.cv_shownWeekCount;
	
	public static final int cv_selectedWeekBackgroundColor=R.attr.cv_selectedWeekBackgroundColor;
	
	public static final int cv_focusedMonthDateColor=R.attr.cv_focusedMonthDateColor;
	
	public static final int cv_unfocusedMonthDateColor=R.attr.cv_unfocusedMonthDateColor;
	
	public static final int cv_weekNumberColor=R.attr.cv_weekNumberColor;
	
	public static final int cv_weekSeparatorLineColor=R.attr.cv_weekSeparatorLineColor;
	
	public static final int cv_selectedDateVerticalBar=R.attr.cv_selectedDateVerticalBar;
	
	public static final int cv_weekDayTextAppearance=R.attr.cv_weekDayTextAppearance;
	
	public static final int cv_dateTextAppearance=R.attr.cv_dateTextAppearance;
	
	public static final int cv_dividerHorizontal=R.attr.cv_dividerHorizontal;
	
	//NumberPicker
	
	public static final int numberPickerStyle=R.attr.numberPickerStyle;
	
	/**
	 * The number picker entries carry no prefix, and every name in R.attr must be unique, so these
	 * names cannot be reused by another attribute.
	 */
	public static final int selectionDivider=R.attr.selectionDivider;
	
	public static final int solidColor=R.attr.solidColor;
	
	public static final int selectionDividerHeight=R.attr.selectionDividerHeight;
	
	public static final int selectionDividersDistance=R.attr.selectionDividersDistance;
	
	public static final int internalMinHeight=R.attr.internalMinHeight;
	
	public static final int internalMaxHeight=R.attr.internalMaxHeight;
	
	public static final int internalMinWidth=R.attr.internalMinWidth;
	
	public static final int internalMaxWidth=R.attr.internalMaxWidth;
	
	public static final int internalLayout=R.attr.internalLayout;
	
	public static final int virtualButtonPressedDrawable=R.attr.virtualButtonPressedDrawable;
	
	//MaterialProgressBar
	
	public static final int matProg_barColor=R.attr.matProg_barColor;
	
	/**
	 * Every entry in this group uses the matProg_ prefix exactly as it appears in R.attr.
	 */
	public static final int matProg_progressIndeterminate=R.attr.matProg_progressIndeterminate;
	
	public static final int matProg_rimColor=R.attr.matProg_rimColor;
	
	public static final int matProg_rimWidth=R.attr.matProg_rimWidth;
	
	public static final int matProg_spinSpeed=R.attr.matProg_spinSpeed;
	
	public static final int matProg_barSpinCycleTime=R.attr.matProg_barSpinCycleTime;
	
	public static final int matProg_circleRadius=R.attr.matProg_circleRadius;
	
	public static final int matProg_fillRadius=R.attr.matProg_fillRadius;
	
	public static final int matProg_barWidth=R.attr.matProg_barWidth;
	
	public static final int matProg_linearProgress=R.attr.matProg_linearProgress;
	
	//DividerWidth
	
	public static final int dividerWidth=R.attr.dividerWidth;

}
