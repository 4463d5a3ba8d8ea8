package com.support.framework.base.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.support.common.view.BadgeView;
import com.support.common.view.BaseFragViewPager;
import com.support.common.view.DeuceRadioGroup;
import com.support.framework.base.BaseFrag;
import com.support.res.IdResources;
import com.support.res.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/**
 * tab选项卡片段抽象类
 * <br>getTabs 描述每个tab
 * <br>setBadgeCount 设置未读消息
 *
 */
public abstract class TabFrag extends BaseFrag
		implements RadioGroup.OnCheckedChangeListener, TabCallback {

	/**
	 * view分页
	 */
	private BaseFragViewPager viewPager;
	/**
	 * tab选项卡
	 */
	private DeuceRadioGroup tabGroup;
	/**
	 * 页面适配器
	 */
	private BaseFragPagerAdapter pagerAdapter;
	/**
	 * 角标
	 */
	private List<BadgeView> badges;
	/**
	 * tab信息
	 */
	private List<TabInfo> tabs = new ArrayList<>();

	/**
	 * Filled by setupTabButtons and read by initBadges to attach badges and click listeners.
	 */
	List<RadioButton> tabButtons = new ArrayList<>();

	/**
	 * 绑定tab
	 */
	void bindTabs() {
		// 初始化tab界面: the pages of earlier tabs give way to the current ones.
		pagerAdapter.clear();
		for (int i = 0; i < tabs.size(); i++) {
			// Each fragment gets this tab container as its parent callback before it is added as a
			// page.
			tabs.get(i).getFragment().setTabCallback(this);
			pagerAdapter.addFragment(tabs.get(i).getFragment());
		}
		// As in TabFragActivity: the pager and its worm strip learn the new page count.
		pagerAdapter.notifyDataSetChanged();
	}

	private void setupTabButtons(){
		tabGroup.setOnCheckedChangeListener(this);
		tabGroup.removeAllViews();
		tabGroup.setNeedChange(true);
		removeFragments();

		for (int j = 0; j < tabs.size(); j++) {
			TabInfo info = tabs.get(j);
			RadioButton tab = (RadioButton) inflateView(LayoutResources.base_null_radiobtn);
			tab.setText(info.getTitle());
			// The button id equals the tab index. onCheckedChanged passes it to the pager as the
			// page position, so ids run from 0 to n-1.
			tab.setId(j);
			tabGroup.addView(tab);
			// Only appended here. setTabs clears the list first, so it matches the current tabs.
			tabButtons.add(tab);
		}
		tabGroup.setNeedChange(false);
	}
	@Override
	protected int getLayoutRes() {
		return LayoutResources.base_frag_tab;
	}

	/**
	 * 增加未读消息提示
	 *
	 * @param tab
	 *            未读消息的页面
	 * @param count
	 *            未读消息数量
	 */
	public void setBadgeCount(int tab, int count) {

		// The call is ignored until initBadges has run, and for an index outside the badge list.
		if (badges != null && !badges.isEmpty() && tab >= 0
				&& tab < badges.size()) {
			BadgeView badge = badges.get(tab);

			// A count of zero or below hides the badge. Any positive count is shown as plain text.
			if (count <= 0) {
				badge.hide(false);
			} else {
				badge.setText(count + "");
				badge.show(true);
			}
		}

	}

	public void setCurrentTab(int position, boolean smoothScroll) {
		viewPager.setCurrentItem(position, smoothScroll);
	}

	@Override
	protected void initView(View v) {
		// 初始化Views
		viewPager = (BaseFragViewPager) v
				.findViewById(getPagerId());
		tabGroup = (DeuceRadioGroup) v.findViewById(IdResources.base_layout_tab_drg);

		viewPager.setWormView(v.findViewById(IdResources.base_layout_tab_view_worm));
		viewPager.setOnPageChangeListener(
				new TabFragPageListener(this));

		pagerAdapter = new BaseFragPagerAdapter(
				getFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		// When getTabs returns null, tabs stays the empty list and no pages or buttons are
		// created.
		if (getTabs()!=null){
			tabs = getTabs();
			// The buttons exist at once, so badges can be set up from onActivityCreated. The pages
			// are bound after the transaction showing this fragment: the pager's adapter runs the
			// fragment manager's pending transactions, which cannot start inside that one.
			setupTabButtons();
			v.post(new BindTabsRunnable(this));
		}
	}

	/**
	 * 设置fragment所在tab的未读消息数量
	 * @param fragment
	 * @param count
	 */
	public void selectFragment(BaseFrag fragment, int count){
		for (int i = 0 ; i < tabs.size() ; i++){
			// Matches by identity. Only the first tab holding this exact fragment is updated.
			if (fragment == tabs.get(i).getFragment()){
				setBadgeCount(i, count);
				break;
			}
		}
	}

	protected void setTabs(List<TabInfo> infos) {
		if (!isDestroyed()) {
			// A null infos leaves an empty tab list, which bindTabs still rebuilds. The earlier list
			// is the caller's and is left as it is: it may be infos itself, or fixed in size.
			tabs = new ArrayList<>();
			// The old buttons are dropped with the tabs, so initBadges must be called again after
			// this for badges to exist on the new buttons.
			tabButtons.clear();
			if (infos != null) {
				tabs = infos;
			}
			setupTabButtons();
			bindTabs();
		}
	}

	protected abstract List<TabInfo> getTabs();

	protected int getPagerId() {
		return IdResources.base_layout_tab_pager;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every tab fragment receives the result, not only the visible one.
		for (int i = 0; i < tabs.size(); i++){
			tabs.get(i).getFragment().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is the tab index set in setupTabButtons. The page switches without animation.
		viewPager.setCurrentItem(checkedId, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void initBadges(){
		badges = new ArrayList<BadgeView>();
		for (int i = 0 ; i < tabButtons.size() ; i++){
			// One badge and one click listener per current button. Call this after the tabs are
			// bound.
			BadgeView badge = new BadgeView(getActivity(),
					tabButtons.get(i));
			// 绑定点击事件
			tabButtons.get(i).setOnClickListener(new TabClickListener(this, i));
			badges.add(badge);
		}
	}

}
