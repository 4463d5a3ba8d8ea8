/*
 * Pairs a page fragment with its tab title; both are set once in the constructor and only read
 * through the getters afterwards.
 */
package com.support.framework.base.tab;

import com.support.framework.base.BaseFrag;

/**
 * tab信息：一个页面片段与它的标题
 */
public class TabInfo {
	/**
	 * 页面片段
	 */
	private BaseFrag fragment;
	/**
	 * 标题
	 */
	private String title;

	public TabInfo(BaseFrag fragment, String title) {
		this.fragment = fragment;
		this.title = title;
	}

	public BaseFrag getFragment() {
		return fragment;
	}

	public String getTitle() {
		return title;
	}
}
