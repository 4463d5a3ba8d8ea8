/*
 * Maps custom view attributes to the slot each one occupies in a styled attribute array. Each
 * public int[] lists the attribute resource ids for one view type. Each int constant beside it
 * gives the position of one attribute in that array, so a TypedArray obtained with the array is
 * read at that constant's index. The arrays and the constants must agree: CalendarView_cv_minDate
 * is 2 because R.attr.cv_minDate is the third entry of CalendarView. Reordering an array without
 * renumbering its constants makes reads return another attribute's value.
 */
package com.talrenor.smartwife;

/**
 * Holds only static constants and is final, so it cannot be subclassed.
 */
public final class StyleableAttrs {
	/**
	 * Fourteen entries, so the CalendarView constants below run from 0 to 13.
	 */
	public static final int[] CalendarView = { R.attr.cv_firstDayOfWeek,
			R.attr.cv_showWeekNumber, R.attr.cv_minDate, R.attr.cv_maxDate,
			R.attr.cv_shownWeekCount, R.attr.cv_selectedWeekBackgroundColor,
			R.attr.cv_focusedMonthDateColor,
			R.attr.cv_unfocusedMonthDateColor, R.attr.cv_weekNumberColor,
			R.attr.cv_weekSeparatorLineColor,
			R.attr.cv_selectedDateVerticalBar, R.attr.cv_weekDayTextAppearance,
			R.attr.cv_dateTextAppearance, R.attr.cv_dividerHorizontal };
	/**
	 * The constants are sorted by name, not by position; each value is the array slot, e.g. 12 for
	 * cv_dateTextAppearance, the thirteenth entry above.
	 */
	public static final int CalendarView_cv_dateTextAppearance = 12;
	public static final int CalendarView_cv_dividerHorizontal = 13;
	public static final int CalendarView_cv_firstDayOfWeek = 0;
	public static final int CalendarView_cv_focusedMonthDateColor = 6;
	public static final int CalendarView_cv_maxDate = 3;
	public static final int CalendarView_cv_minDate = 2;
	public static final int CalendarView_cv_selectedDateVerticalBar = 10;
	public static final int CalendarView_cv_selectedWeekBackgroundColor = 5;
	public static final int CalendarView_cv_showWeekNumber = 1;
	public static final int CalendarView_cv_shownWeekCount = 4;
	public static final int CalendarView_cv_unfocusedMonthDateColor = 7;
	public static final int CalendarView_cv_weekDayTextAppearance = 11;
	public static final int CalendarView_cv_weekNumberColor = 8;
	public static final int CalendarView_cv_weekSeparatorLineColor = 9;
	/**
	 * Seven entries, indices 0 to 6, in the order the DatePicker constants below expect.
	 */
	public static final int[] DatePicker = { R.attr.dp_startYear,
			R.attr.dp_endYear, R.attr.dp_spinnersShown,
			R.attr.dp_calendarViewShown, R.attr.dp_minDate, R.attr.dp_maxDate,
			R.attr.dp_internalLayout };
	public static final int DatePicker_dp_calendarViewShown = 3;
	/**
	 * Still marked deprecated, but it keeps index 1; dropping dp_endYear from the array would
	 * shift every later DatePicker index down by one.
	 */
	@Deprecated
	public static final int DatePicker_dp_endYear = 1;
	public static final int DatePicker_dp_internalLayout = 6;
	public static final int DatePicker_dp_maxDate = 5;
	public static final int DatePicker_dp_minDate = 4;
	public static final int DatePicker_dp_spinnersShown = 2;
	@Deprecated
	public static final int DatePicker_dp_startYear = 0;
	/**
	 * Order matters here: verticalSpacing is slot 0 and horizontalSpacing is slot 1, the reverse
	 * of the order the constants are listed in.
	 */
	public static final int[] FlowLayout = { R.attr.verticalSpacing,
			R.attr.horizontalSpacing };
	public static final int FlowLayout_horizontalSpacing = 1;

	public static final int FlowLayout_verticalSpacing = 0;

	/**
	 * Mixes three platform attributes from android.R.attr with the app's own dividerWidth; the
	 * platform ones get constants with an _android_ infix.
	 */
	public static final int[] HorizontalListView = { android.R.attr.fadingEdgeLength,
			android.R.attr.divider,
			android.R.attr.requiresFadingEdge,
			R.attr.dividerWidth };
	public static final int HorizontalListView_android_divider = 1;
	public static final int HorizontalListView_android_fadingEdgeLength = 0;
	public static final int HorizontalListView_android_requiresFadingEdge = 2;
	public static final int HorizontalListView_dividerWidth = 3;

	/**
	 * Ten entries, so the NumberPicker constants below run from 0 (solidColor) to 9
	 * (virtualButtonPressedDrawable).
	 */
	public static final int[] NumberPicker = { R.attr.solidColor,
			R.attr.selectionDivider, R.attr.selectionDividerHeight,
			R.attr.selectionDividersDistance, R.attr.internalMinHeight,
			R.attr.internalMaxHeight, R.attr.internalMinWidth,
			R.attr.internalMaxWidth, R.attr.internalLayout,
			R.attr.virtualButtonPressedDrawable };
	public static final int NumberPicker_internalLayout = 8;

	public static final int NumberPicker_internalMaxHeight = 5;

	public static final int NumberPicker_internalMaxWidth = 7;

	public static final int NumberPicker_internalMinHeight = 4;

	public static final int NumberPicker_internalMinWidth = 6;

	public static final int NumberPicker_selectionDivider = 1;

	public static final int NumberPicker_selectionDividerHeight = 2;

	public static final int NumberPicker_selectionDividersDistance = 3;
	public static final int NumberPicker_solidColor = 0;

	public static final int NumberPicker_virtualButtonPressedDrawable = 9;

	/**
	 * Ten entries; for example barWidth sits ninth, which is why ProgressWheel_matProg_barWidth is
	 * 8.
	 */
	public static final int[] ProgressWheel = { R.attr.matProg_progressIndeterminate,
			R.attr.matProg_barColor, R.attr.matProg_rimColor,
			R.attr.matProg_rimWidth, R.attr.matProg_spinSpeed,
			R.attr.matProg_barSpinCycleTime, R.attr.matProg_circleRadius,
			R.attr.matProg_fillRadius, R.attr.matProg_barWidth,
			R.attr.matProg_linearProgress };
	public static final int ProgressWheel_matProg_barColor = 1;
	public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
	public static final int ProgressWheel_matProg_barWidth = 8;
	public static final int ProgressWheel_matProg_circleRadius = 6;
	public static final int ProgressWheel_matProg_fillRadius = 7;
	public static final int ProgressWheel_matProg_linearProgress = 9;
	public static final int ProgressWheel_matProg_progressIndeterminate = 0;
	public static final int ProgressWheel_matProg_rimColor = 2;
	public static final int ProgressWheel_matProg_rimWidth = 3;
	public static final int ProgressWheel_matProg_spinSpeed = 4;
	/**
	 * Sixteen entries, indices 0 to 15; ptrDrawableTop and ptrDrawableBottom are the last two, at
	 * 14 and 15.
	 */
	public static final int[] PullToRefresh = {
			R.attr.ptrRefreshableViewBackground,
			R.attr.ptrHeaderBackground,
			R.attr.ptrHeaderTextColor,
			R.attr.ptrHeaderSubTextColor,
			R.attr.ptrMode,
			R.attr.ptrShowIndicator,
			R.attr.ptrOverScroll,
			R.attr.ptrHeaderTextAppearance,
			R.attr.ptrSubHeaderTextAppearance,
			R.attr.ptrAnimationStyle,
			R.attr.ptrScrollingWhileRefreshingEnabled,
			R.attr.ptrListViewExtrasEnabled,
			R.attr.ptrRotateDrawableWhilePulling,
			R.attr.ptrAdapterViewBackground,
			R.attr.ptrDrawableTop,
			R.attr.ptrDrawableBottom
		};
	public static final int PullToRefresh_ptrAdapterViewBackground = 13;
	public static final int PullToRefresh_ptrAnimationStyle = 9;
	public static final int PullToRefresh_ptrDrawableBottom = 15;
	public static final int PullToRefresh_ptrDrawableTop = 14;
	public static final int PullToRefresh_ptrHeaderBackground = 1;
	public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
	public static final int PullToRefresh_ptrHeaderTextAppearance = 7;
	public static final int PullToRefresh_ptrHeaderTextColor = 2;
	public static final int PullToRefresh_ptrListViewExtrasEnabled = 11;
	public static final int PullToRefresh_ptrMode = 4;
	public static final int PullToRefresh_ptrOverScroll = 6;
	public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
	public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 12;
	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 10;

	public static final int PullToRefresh_ptrShowIndicator = 5;

	public static final int PullToRefresh_ptrSubHeaderTextAppearance = 8;

	/**
	 * A single platform attribute, so its only index is 0.
	 */
	public static final int[] TextAppearanceCompatStyleable = { android.R.attr.textSize };
	public static final int TextAppearanceCompatStyleable_android_textSize = 0;

}
