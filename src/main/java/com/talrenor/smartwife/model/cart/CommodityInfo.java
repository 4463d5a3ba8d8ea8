/*
 * Holds the cart totals filled in by CartHelper.getCommodityInfo. These are the item count, the
 * list price, the discounted price and their difference, plus the balance against
 * PriceUtil.initPrice. The prices are strings already formatted by PriceUtil.formatPrice.
 */
package com.talrenor.smartwife.model.cart;

public class CommodityInfo {

	private String price;
	private String discountPrice;
	private String minusPrice;
	private String balancePrice;
	/**
	 * True once the discounted total reaches PriceUtil.initPrice.
	 */
	private boolean isBalance;
	private int count = 0;

	public String getBalancePrice() {
		return balancePrice;
	}

	public int getCount() {
		return count;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public String getMinusPrice() {
		return minusPrice;
	}

	public String getPrice() {
		return price;
	}

	public boolean isBalance() {
		return isBalance;
	}

	public void setBalance(boolean isBalance) {
		this.isBalance = isBalance;
	}

	public void setBalancePrice(String balancePrice) {
		this.balancePrice = balancePrice;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setMinusPrice(String minusPrice) {
		this.minusPrice = minusPrice;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
