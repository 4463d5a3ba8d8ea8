/*
 * Tab activity with a fixed layout: a ViewPager of fragments and a radio-button tab bar. onCreate
 * sets the base layout, puts the tab head at the top of the head container and then runs
 * initViews. initViews wires the pager, its worm view, its page listener and its adapter, then
 * asks the subclass for tabs through createTabs. bindTabs refills the adapter with each tab's
 * fragment, registers this activity as each fragment's callback, then rebuilds the buttons. Each
 * button's id is its tab index, so a checked button maps straight to a pager page. The
 * setContentView overrides do nothing, so subclasses cannot replace the layout.
 */
package com.support.framework.base.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.support.common.view.BaseFragViewPager;
import com.support.common.view.DeuceRadioGroup;
import com.support.framework.base.TitleActivity;
import com.support.res.IdResources;
import com.support.res.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项卡大框架界面
 * 
 * 
 */
public abstract class TabFragActivity extends TitleActivity
		implements RadioGroup.OnCheckedChangeListener, TabCallback {

	/**
	 * 标签页
	 */
	protected DeuceRadioGroup tabGroup;
	/**
	 * 碎片
	 */
	private BaseFragPagerAdapter pagerAdapter;

	/**
	 * 页面
	 */
	private BaseFragViewPager viewPager;
	/**
	 * 标签列表
	 */
	private List<TabInfo> tabs = new ArrayList<TabInfo>();

	/**
	 * 初始化Views
	 */
	private void initViews() {
		// 初始化控件
		tabGroup = (DeuceRadioGroup) findViewById(IdResources.base_layout_tab_drg);
		viewPager = (BaseFragViewPager) findViewById(IdResources.base_layout_tab_pager);
		// 设置动画移动changlistener
		viewPager.setWormView(findViewById(IdResources.base_layout_tab_view_worm));
		viewPager.setOnPageChangeListener(new TabActivityPageListener(
				this));
		// Pages are managed by the support fragment manager of this activity.
		pagerAdapter = new BaseFragPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The subclass supplies the initial tabs here. A null result skips binding and leaves no
		// tabs.
		tabs = createTabs();
		if (tabs != null) {
			// Binding happens only when createTabs returned a list; a null result leaves an empty
			// list, so later loops over tabs still work.
			bindTabs();
		} else {
			tabs = new ArrayList<TabInfo>();
		}
	}

	private void bindTabs() {
		// 初始化tab界面: the pages of earlier tabs give way to the current ones.
		pagerAdapter.clear();
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).getFragment().setTabCallback(this);
			pagerAdapter.addFragment(tabs.get(i).getFragment());
		}
		// The adapter is told of the new page count before the buttons are rebuilt.
		pagerAdapter.notifyDataSetChanged();
		setupTabButtons();
	}

	private void setupTabButtons(){
		tabGroup.setOnCheckedChangeListener(this);
		tabGroup.removeAllViews();
		// The group's need-change flag is true only while the buttons are removed and added again,
		// and it is reset afterwards.
		tabGroup.setNeedChange(true);
		removeFragments();

		for (int j = 0; j < tabs.size(); j++) {
			TabInfo info = tabs.get(j);
			RadioButton tab = (RadioButton) inflateView(LayoutResources.base_null_radiobtn);
			tab.setText(info.getTitle());
			// Button id equals the tab index: checking the third button gives checkedId 2, and
			// onCheckedChanged shows page 2.
			tab.setId(j);
			tabGroup.addView(tab);
		}
		tabGroup.setNeedChange(false);
	}

	protected abstract List<TabInfo> createTabs();
	@Override
	public void showNoData(int code, String msg) {
		super.showNoData(code, msg);
		// With no data the whole tab area is hidden; showContent makes it visible again.
		findViewById(IdResources.base_layout_tab).setVisibility(View.GONE);
	};
	public void setCurrentTab(int position, boolean smoothScroll) {
		viewPager.setCurrentItem(position, smoothScroll);
	}

	public void setTabs(List<TabInfo> infos) {
		// Tabs replaced after the activity is destroyed are ignored.
		if (!super.isDestroyed()) {
			// The earlier list is the caller's and is left as it is: it may be infos itself.
			tabs = new ArrayList<TabInfo>();
			if (infos != null) {
				tabs = infos;
			}
			bindTabs();
		}
	}

	@Override
	public void showContent() {
		super.showContent();
		findViewById(IdResources.base_layout_tab).setVisibility(View.VISIBLE);
	};

	// 布局由框架固定，子类不能再设置
	@Override
	@Deprecated
	public final void setContentView(int layoutResID){}
	
	@Override
	@Deprecated
	public final void setContentView(View view){}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super is called because this class's own setContentView overrides are no-ops.
		super.setContentView(LayoutResources.base_layout_tab_body);
		LinearLayout headView = (LinearLayout) findViewById(IdResources.base_activity_ll_head);
		// Index 0 puts the tab head first in the head container, before any other views it holds.
		headView.addView(inflateView(LayoutResources.base_layout_tab_head), 0);
		initViews();
	}

	public Fragment getCurrentFragment() {
		Fragment current = null;
		// Returns null until at least one page exists.
		if (pagerAdapter != null && viewPager != null
				&& pagerAdapter.getCount() != 0)
			current = pagerAdapter
					.getItem(viewPager.getCurrentItem());
		return current;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (int i = 0; i < tabs.size(); i++) {
			// Every tab fragment receives the result, whichever one started the request.
			tabs.get(i).getFragment().onActivityResult(requestCode,
					resultCode, data);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		viewPager.setCurrentItem(checkedId);
	}
}
