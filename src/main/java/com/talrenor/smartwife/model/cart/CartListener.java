/*
 * Callback for cart changes that receives the ID of the changed commodity.
 */
package com.talrenor.smartwife.model.cart;

public interface CartListener {
	void onRefreshCart(String goodsId);
}
