/*
 * Tab activity whose head area can be dragged, with a drawable background that covers the whole
 * base layout. After the tab layout is built in onCreate, setupHead takes the subclass's drawable
 * from bindTabs and wraps it in a HeadBackgroundDrawable. It also puts the subclass's header view
 * from initViews at the top of the drag layout. The head, the title and every tab button get
 * transparent backgrounds so that this drawable shows through. This is repeated after each
 * setTabs, because the buttons are recreated. While the head is pulled, onDragPull fades the
 * header in, fades the title's left text out and blends the mask colour.
 */
package com.support.framework.base.head;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.support.BaseApp;
import com.support.common.util.ColorUtils;
import com.support.common.view.DragHeadLinearLayout;
import com.support.common.view.DragHeadPullListener;
import com.support.framework.base.tab.TabFragActivity;
import com.support.framework.base.tab.TabInfo;
import com.support.res.ColorResources;
import com.support.res.IdResources;

import java.util.List;

/**
 * 带有可拖动头部的Activity抽象类
 *
 */
public abstract class HeadTabFragActivity extends TabFragActivity
        implements DragHeadPullListener {
	/**
	 * 透明色值
	 */
	private final static int transparentColor = BaseApp
			.getAppContext().getResources()
			.getColor(ColorResources.transparent);
	/**
	 * 头部背景
	 */
	private HeadBackgroundDrawable headBackground;
	/**
	 * 背景拖动布局
	 */
	private DragHeadLinearLayout dragLayout;
	/**
	 * 中间自定义View
	 */
	private ViewGroup headView;

	@SuppressLint("NewApi")
    private void setupHead(Drawable headDrawable) {
		// The drag layout reports pulls back to this activity through onDragPull.
		dragLayout = (DragHeadLinearLayout) findViewById(IdResources.base_activity_ll_head);
		dragLayout.setDragHeadPullListener(this);
		headView = initViews();
		// Dragging is enabled only when the subclass supplies a header view; it is inserted at
		// index 0, above the tabs.
		if (headView != null){
			headView.setBackgroundColor(getColorValue(ColorResources.transparent));
			dragLayout.addView(headView, 0);
			dragLayout.setDragEnabled(true);
		}
		setupTabButtons();
		headBackground = new HeadBackgroundDrawable(this, headDrawable);
		findViewById(IdResources.base_activity)
				.setBackgroundDrawable(headBackground);
		// The title's left text starts fully transparent; onDragPull sets its alpha to 1 -
		// precent.
		com.nineoldandroids.view.ViewHelper.setAlpha(getTitleBar().getLeftText(), 0.0F);
	}

	private void setupTabButtons(){
		findViewById(IdResources.base_activity_ll_head).setBackgroundColor(transparentColor);
		findViewById(IdResources.base_activity_layout_title).setBackgroundColor(transparentColor);
		// tabGroup is the superclass's tab bar, so every button it currently holds is cleared to
		// transparent.
		for (int i = 0 ; i < tabGroup.getChildCount() ; i++){
			tabGroup.getChildAt(i).setBackgroundColor(transparentColor);
		}
	}

	public abstract ViewGroup initViews();

	public abstract Drawable bindTabs();

	@Override
	public void onDragPull(float precent) {
		// The blend fraction runs opposite to the pull: precent 1 passes 0, precent 0.25 passes
		// 0.75.
		headBackground.setMaskColor(ColorUtils.evaluate(1 - precent, Color.TRANSPARENT, -7355617));
		if (headView != null) {
			com.nineoldandroids.view.ViewHelper.setAlpha(headView, precent);
		}
		com.nineoldandroids.view.ViewHelper.setAlpha(getTitleBar().getLeftText(), 1 - precent);
	}

	@Override
	public void setTabs(List<TabInfo> infos) {
		super.setTabs(infos);
		// super.setTabs inflates new buttons, so their backgrounds must be made transparent again.
		setupTabButtons();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		super.onCheckedChanged(group, checkedId);
		// The current fragment is null while there are no pages, and the drag layout may not be
		// set up yet, so both are checked.
		if (getCurrentFragment() != null && dragLayout != null)
			dragLayout.setSonView(getCurrentFragment().getView());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindTabs is the subclass hook returning the head drawable; it runs after super.onCreate
		// has built the layout and the tabs.
		setupHead(bindTabs());
	}

}
