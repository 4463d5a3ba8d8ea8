package com.support.framework.base.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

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
	/**
	 * The pages before the last clear, until the pager is told of the new ones.
	 */
	private List<Fragment> dropped = new ArrayList<Fragment>();
	private final FragmentManager fm;

	public BaseFragPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	}

	/**
	 * 添加页面。The pager sees it after notifyDataSetChanged.
	 */
	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	/**
	 * 清空页面，before new ones are added. The pager drops the old pages at notifyDataSetChanged.
	 */
	public void clear() {
		dropped.addAll(fragments);
		fragments.clear();
	}

	@Override
	public int getItemPosition(Object object) {
		int position = fragments.indexOf(object);
		return position < 0 ? POSITION_NONE : position;
	}

	@Override
	public void notifyDataSetChanged() {
		// A page is found again by the tag of its position, so the dropped pages leave the fragment
		// manager before new pages take their positions.
		dropped.removeAll(fragments);
		if (!dropped.isEmpty()) {
			FragmentTransaction t = fm.beginTransaction();
			for (Fragment fragment : dropped) {
				t.remove(fragment);
			}
			t.commitAllowingStateLoss();
			fm.executePendingTransactions();
			dropped.clear();
		}
		super.notifyDataSetChanged();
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
