/*
 * Keeps the shopping cart as a process-wide singleton map from commodity ID to order item, mirrors
 * every change into GoodsDaoHelper storage and announces it through
 * SmartWiftApp.notifyCartRefresh, passing null after whole-cart changes. Construction loads the
 * stored items and the saved price style and, if the cart is not empty, asks the server for fresh
 * commodity data. updateSuccess then rebuilds the cart from only the commodities the server
 * returns, keeping their counts. onDestroy drops the map and the singleton, so the next
 * getInstance rebuilds from storage.
 */
package com.talrenor.smartwife.model.cart;

import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.commom.bean.CommCommodity;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.commom.bean.RespCommGetCommodityInfos;
import com.talrenor.smartwife.commom.db.helper.GoodsDaoHelper;
import com.talrenor.smartwife.commom.urls.CommUrls;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.support.framework.presenter.BaseNetPresenter;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartHelper extends BaseNetPresenter {

	private static CartHelper helper;

	private Map<String, CommOrderItem> mMap;

	/**
	 * Index into each commodity's price-difference array, saved in user preferences.
	 */
	private int priceStyle = 0;
	/**
	 * Tag of the pending commodity request; updateSuccess ignores responses with any other tag.
	 */
	private String idCommGetCommodityInfos;

	public CartHelper() {
		initData();
	}

	private boolean clearGoods(CommCommodity ware) {
		if (mMap.containsKey(ware.getID())) {
			mMap.remove(ware.getID());
			GoodsDaoHelper.getInstance().delete(ware.getID());
			onRefresh(ware.getID());
		}
		// Returns true whether or not the commodity was in the cart.
		return true;
	}

	public static synchronized CartHelper getInstance() {
		if (helper == null) {
			helper = new CartHelper();
		}
		return helper;
	}

	/**
	 * 初始化购物车数据
	 */
	private void initData() {
		priceStyle = (Integer) PreferenceUtil.getUserPref(PreferenceUtil.PRICE_STYLE, 0);
		Map<String, CommOrderItem> queryAll = GoodsDaoHelper.getInstance()
				.queryAll();
		if (queryAll != null) {
			mMap = queryAll;
			// Refreshes listeners with the stored cart before the server answers.
			onRefresh(null);
			if (!mMap.isEmpty()) {
				reqCommGetCommodityInfos();
			}
		} else {
			mMap = new HashMap<String, CommOrderItem>();
		}
	}

	private void onRefresh(String id) {
		SmartWiftApp.getAppInstance().notifyCartRefresh(id);
	}

	/**
	 * 请求产品详情
	 */
	private void reqCommGetCommodityInfos() {
		Iterator<String> it = mMap.keySet().iterator();
		HashMap<String, String> params = new HashMap<String, String>();
		// Takes the first key before the size check, so this relies on the non-empty check in
		// initData. One item sends "id"=A, three send "ids"=A,B,C.
		String ids = mMap.get(it.next()).getCommodity().getID();
		if (mMap.size() == 1) {
			params.put("id", ids);
		} else {
			while (it.hasNext()) {
				CommOrderItem item = mMap.get(it.next());
				ids = ids + "," + item.getCommodity().getID();
			}
			params.put("ids", ids);
		}
		MapRequest request = new MapRequest();
		request.setUrl(CommUrls.commodityInfos);
		request.setResponseClass(RespCommGetCommodityInfos.class);
		request.setParams(params);
		idCommGetCommodityInfos = launchRequest(request, this);
	}

	public void add(CommCommodity ware) {
		if (mMap.containsKey(ware.getID())) {
			CommOrderItem wareHolder = mMap.get(ware.getID());
			wareHolder.setCount(wareHolder.getCount() + 1);
			GoodsDaoHelper.getInstance().insertOrReplace(ware,
					wareHolder.getCount());
		} else {
			mMap.put(ware.getID(), new CommOrderItem(ware, 1));
			GoodsDaoHelper.getInstance().insertOrReplace(ware, 1);
		}
		onRefresh(ware.getID());
	}

	public void clear() {
		// Iterates a copy because clearGoods removes entries from mMap during the loop.
		Map<String, CommOrderItem> m = new HashMap<String, CommOrderItem>(mMap);
		for (String key : m.keySet()) {
			CommOrderItem commOrderItem = m.get(key);
			clearGoods(commOrderItem.getCommodity());
		}
	}

	public CommodityInfo getCommodityInfo() {
		CommodityInfo info = new CommodityInfo();
		Iterator<String> it = mMap.keySet().iterator();
		int count = 0;
		int discountSum = 0;
		int priceSum = 0;
		while (it.hasNext()) {
			CommOrderItem item = mMap.get(it.next());
			int current = item.getCount();
			count += current;
			priceSum += current * item.getCommodity().getPrice();
			// Each unit costs priceDiff[priceStyle] when that index exists, otherwise the full
			// price. Example: price 1000, priceDiff {800, 900}, priceStyle 1 and count 2 give
			// priceSum 2000, discountSum 1800 and minus 200.
			if (item.getCommodity().getPriceDiff() != null
					&& priceStyle < item.getCommodity().getPriceDiff().length) {
				discountSum += current
						* item.getCommodity().getPriceDiff()[priceStyle];
			} else {// 无差价
				discountSum += current * item.getCommodity().getPrice();
			}
		}
		info.setCount(count);
		info.setPrice(PriceUtil.formatPrice(priceSum));
		info.setDiscountPrice(PriceUtil.formatPrice(discountSum));
		info.setMinusPrice(PriceUtil.formatPrice(priceSum - discountSum));
		// Balance turns true once the discounted total reaches PriceUtil.initPrice; balancePrice
		// is the remaining gap and goes negative past it.
		info.setBalance(PriceUtil.initPrice <= discountSum);
		info.setBalancePrice(PriceUtil.formatPrice(PriceUtil.initPrice
				- discountSum));
		return info;
	}

	public int getCountByCommodity(CommCommodity ware) {
		return mMap.containsKey(ware.getID()) ? mMap.get(ware.getID())
				.getCount() : 0;
	}

	public ArrayList<CommOrderItem> getList() {
		ArrayList<CommOrderItem> list = new ArrayList<CommOrderItem>();
		Iterator<String> it = mMap.keySet().iterator();
		while (it.hasNext()) {
			CommOrderItem item = mMap.get(it.next());
			list.add(item);
		}
		return list;
	}

	public Map<String, CommOrderItem> getMap() {
		// Returns the live map, so changes made through it skip storage and refresh.
		return mMap;
	}

	public int getPriceStyle() {
		return priceStyle;
	}

	public boolean isEmpty() {
		return mMap.isEmpty();
	}

	public boolean isHasCommodity(CommCommodity ware) {
		return mMap.containsKey(ware.getID());
	}

	/**
	 * Returns true when the item was removed or was never in the cart, and false when its count
	 * only dropped by one.
	 */
	public boolean minusGoods(CommCommodity ware) {
		boolean result;
		if (mMap.containsKey(ware.getID())) {
			CommOrderItem item = mMap.get(ware.getID());
			if (item.getCount() == 1) {
				mMap.remove(ware.getID());
				result = true;
				GoodsDaoHelper.getInstance().delete(ware.getID());
			} else {
				item.setCount(item.getCount() - 1);
				result = false;
				GoodsDaoHelper.getInstance().insertOrReplace(ware,
						item.getCount());
			}
			onRefresh(ware.getID());
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public void onDestroy() {
		mMap.clear();
		mMap = null;
		helper = null;
	}

	public void setPriceStyle(int priceStyle) {
		// The style is persisted first and then applied, and a full refresh lets totals recompute.
		PreferenceUtil.putUserPref(PreferenceUtil.PRICE_STYLE, priceStyle);
		this.priceStyle = priceStyle;
		onRefresh(null);
	}

	@Override
	public void updateSuccess(String tag, NetResponse response) {
		super.updateSuccess(tag, response);
		if (!tag.equals(idCommGetCommodityInfos)) {
			return;
		}
		// Guards against a response arriving after onDestroy.
		if (mMap == null) {
			return;
		}
		Map<String, CommOrderItem> temp = new HashMap<String, CommOrderItem>(
				mMap);
		// Clearing the map and the storage first means commodities missing from the response leave
		// the cart, and returned ones replace the old commodity data.
		mMap.clear();
		// the stored cart keeps only the goods the server still returns
		GoodsDaoHelper.getInstance().deleteAll();
		RespCommGetCommodityInfos resp = (RespCommGetCommodityInfos) response;
		List<CommCommodity> list = resp.getData();
		// A null or empty list leaves the cart empty.
		if (list != null && !list.isEmpty()) {
			for (CommCommodity ware : list) {
				if (temp.containsKey(ware.getID())) {
					mMap.put(ware.getID(), new CommOrderItem(ware, temp.get(
							ware.getID()).getCount()));
					GoodsDaoHelper.getInstance().insertOrReplace(ware,
							temp.get(ware.getID()).getCount());
				}
			}
		}
		onRefresh(null);
	}

}
