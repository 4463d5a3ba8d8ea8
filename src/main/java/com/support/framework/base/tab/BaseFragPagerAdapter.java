package com.support.framework.base.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 片段分页适配器：pages are the fragments in the order they were added.
 */
public class BaseFragPagerAdapter extends FragmentPagerAdapter {
	/**
	 * 页面片段
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	public BaseFragPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * 添加页面。The pager sees it after notifyDataSetChanged.
	 */
	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
