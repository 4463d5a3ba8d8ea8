/*
 * Fragment that shows one scrollable goods list grouped by category and keeps the activity's
 * category selection in step with it. initView builds the adapter from the serialized commodity
 * list in the arguments and registers it as an app-wide cart listener; onDestroy removes it. While
 * scrolling, a change in the first visible item's category is reported to MainActivity.
 * scrollToCategory works the other way, jumping to the first item of a chosen category.
 */
package com.talrenor.smartwife.business.main.frag;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.main.activity.MainActivity;
import com.talrenor.smartwife.business.main.shop.GoodsAdapter;
import com.talrenor.smartwife.commom.bean.CommCommodity;
import com.talrenor.smartwife.commom.bean.RespCatList;
import com.talrenor.smartwife.commom.bean.RespCommList;
import com.talrenor.smartwife.commom.view.HintListView;
import com.support.framework.base.BaseFrag;

import java.util.ArrayList;
import java.util.List;

public class MainGoodsFrag extends BaseFrag implements AbsListView.OnScrollListener {
	public static final String LIST_DATA = "LIST_DATA";
	public static final String LIST_GOODS_CLASS = "LIST_GOODS_CLASS";

	private HintListView listView;
	private GoodsAdapter goodsAdapter;

	private int categoryId; // 当前显示的顶部分类id

	/**
	 * Requires the host activity to be a MainActivity, since the cast would fail otherwise.
	 */
	private void notifyCategory(int categoryId) {
		((MainActivity) getActivity()).selectCategory(categoryId);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.frag_main_goods;
	}

	@Override
	protected void initView(View parentView) {
		listView = (HintListView) parentView.findViewById(R.id.comm_list);
		listView.setSelector(R.drawable.transparent);

		RespCommList respList = (RespCommList) this.getArguments().getSerializable(LIST_DATA);
		ArrayList goodsClass = (ArrayList) this.getArguments().getSerializable(LIST_GOODS_CLASS);

		TextView hintView = (TextView) parentView.findViewById(R.id.hint_goods_class_tv);
		hintView.setVisibility(View.GONE);

		// With no commodities the adapter stays null, and no scroll listener or cart listener is
		// registered.
		if (respList != null && respList.getrCommodityList() != null && respList.getrCommodityList().isEmpty() == false) {
			if (goodsClass != null && goodsClass.isEmpty() == false) {
				hintView.setVisibility(View.VISIBLE);
			}
			// Seeds the current category with the first item's, so the first onScroll at position
			// 0 sends no notification.
			this.categoryId = respList.getrCommodityList().get(0).getCategoryID();

			goodsAdapter = new GoodsAdapter(getActivity(), respList.getrCommodityList(), goodsClass);
			listView.setAdapter(goodsAdapter);
			listView.setViewHint(hintView);
			listView.setOnScrollListener(this);

			SmartWiftApp.getAppInstance().addCartListener(goodsAdapter);
		}
	}

	public void scrollToCategory(RespCatList.Data category) {
		if (goodsAdapter == null) {
			return;
		}

		// Linear search for the first commodity in the matching category; if none matches, the
		// list does not move.
		for (int i = 0; i < goodsAdapter.getCount(); i++) {
			CommCommodity commodity = goodsAdapter.getItem(i);
			if (commodity.getCategoryID() == category.getID()) {
				listView.setSelection(i);
				break;
			}
		}
	}

	public void setGoods(final List<CommCommodity> commodities) {
		goodsAdapter.setItems(commodities);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SmartWiftApp.getAppInstance().removeCartListener(goodsAdapter);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: items 0–4 are in category 3 and item 5 is in 7; when item 5 reaches the top,
		// selectCategory(7) is sent once.
		final CommCommodity commodity = goodsAdapter.getItem(firstVisibleItem);
		int newCategoryId = commodity.getCategoryID();
		if (newCategoryId != this.categoryId) {
			this.categoryId = newCategoryId;
			this.notifyCategory(this.categoryId);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
