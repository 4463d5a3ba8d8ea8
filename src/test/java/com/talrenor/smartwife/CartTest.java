/*
 * Exercises the shop screen's goods list, category columns, delivery slots and cart, starting
 * MainActivity through ShopScreenTest's helpers. Some tests change the shared server seed (extra
 * goods, a removed slot or goods) and put it back in finally, so tests that run later see the
 * seeded data. restart rebuilds the screen to check what outlives it: the chosen slot and the cart
 * rows in the goods DAO. goods and collect read text only from the visible goods list, skipping
 * hidden views and empty TextViews.
 */
package com.talrenor.smartwife;

import static com.talrenor.smartwife.ShopScreenTest.account;
import static com.talrenor.smartwife.ShopScreenTest.button;
import static com.talrenor.smartwife.ShopScreenTest.find;
import static com.talrenor.smartwife.ShopScreenTest.idle;
import static com.talrenor.smartwife.ShopScreenTest.plus;
import static com.talrenor.smartwife.ShopScreenTest.restart;
import static com.talrenor.smartwife.ShopScreenTest.start;
import static com.talrenor.smartwife.ShopScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrenor.smartwife.business.main.activity.MainActivity;
import com.talrenor.smartwife.commom.db.GoodsDao;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Goods, categories, delivery slots and the cart on the shop screen, from the launcher. */
public class CartTest extends ShopTestBase {

	@Test
	public void categoriesAreListedAndATappedGroupShowsItsGoods() {
		// The first category, 蔬菜, is open at start, and its sub-categories are listed under it.
		MainActivity main = start().get();
		assertTrue(screenText(main).contains("蔬菜 | 叶菜 | 根茎 | 水果 | 肉禽 | "));
		// Each sub-category opens with its name, then its goods: name, size, slot price and full
		// price.
		assertTrue(goods(main).startsWith("叶菜 | 菠菜 | 500g | ¥5.10 | ¥6.00 | 生菜 | "));

		// Tapping another category loads its goods from the server and shows its sub-categories
		// instead.
		tap(main, "水果");
		waitFor(() -> goods(main).contains("苹果"));
		assertTrue(screenText(main).contains("蔬菜 | 水果 | 时令水果 | 进口水果 | 肉禽 | "));
		assertFalse(goods(main).contains("菠菜"));

		// Tapping 蔬菜 again brings its goods back on top.
		tap(main, "蔬菜");
		waitFor(() -> goods(main).startsWith("叶菜 | 菠菜"));
	}

	@Test
	public void aTappedSubCategoryScrollsTheGoodsAndScrollingSelectsIt() {
		// Four more goods under 根茎 make the list taller than the screen, so it can scroll.
		JsonArray goods = moreGoods();
		try {
			MainActivity main = start().get();
			// Tapping a sub-category scrolls its first goods to the top of the list.
			tap(main, "根茎");
			idle(100);
			ListView list = main.findViewById(R.id.comm_list);
			assertEquals("土豆", name(list.getChildAt(0)));
			// Child 1 of the list's parent is the floating header, which names the sub-category of
			// the top row.
			assertEquals("根茎", ((TextView) ((ViewGroup) list.getParent()).getChildAt(1)).getText().toString());

			// back at the very top, the first row's sub-category is selected again
			list.setSelection(0);
			idle(100);
			// The selected sub-category is drawn in this colour and the others are not.
			int orange = main.getResources().getColor(R.color.orangeFC7228);
			View categories = main.findViewById(R.id.main_list_goods_class);
			assertEquals(orange, ((TextView) find(categories, "叶菜")).getCurrentTextColor());
			assertFalse(orange == ((TextView) find(categories, "根茎")).getCurrentTextColor());
		} finally {
			// The seed holds six goods, so cutting back to six entries removes exactly the four
			// moreGoods added.
			goods.asList().subList(6, goods.size()).clear();
		}
	}

	@Test
	public void aGoodsRowReusedForOtherGoodsShowsOnlyTheirCount() {
		JsonArray goods = moreGoods();
		try {
			MainActivity main = start().get();
			// One 菠菜 in the cart puts a count on its row.
			plus(main, "菠菜");
			ListView list = main.findViewById(R.id.comm_list);
			list.setSelection(6);
			idle(100);
			// Scrolling down and back up makes the list reuse row views for other goods.
			list.setSelection(3); // the first rows' views now show goods further down
			idle(100);
			main.findViewById(R.id.main_rl_shopping_cat).performClick();
			idle(100);
			// Adding from the cart panel refreshes the goods rows; 萝卜 was never added, so its
			// reused row must show no count.
			button(main.findViewById(R.id.main_cart_list), "菠菜", R.id.item_main_cart_add).performClick();
			assertEquals("", ((TextView) button(main, "萝卜", R.id.item_main_goods_count)).getText().toString());
		} finally {
			goods.asList().subList(6, goods.size()).clear();
		}
	}

	/** The server's goods with four more under 根茎, so the list is longer than the screen. */
	private static JsonArray moreGoods() {
		JsonArray goods = server.seed.getAsJsonArray("Goods");
		for (String name : new String[] { "萝卜", "山药", "芋头", "莲藕" }) {
			// Each copy starts from the third goods, which sits under 根茎, and gets its own ID and
			// name.
			JsonObject root = goods.get(2).getAsJsonObject().deepCopy();
			// With six seeded goods, the IDs come out as 126, 127, 128 and 129.
			root.addProperty("ID", "12" + goods.size());
			root.addProperty("Name", name);
			goods.add(root);
		}
		return goods;
	}

	@Test
	public void aChosenDeliverySlotChangesThePricesEverywhere() {
		MainActivity main = start().get();
		plus(main, "菠菜");
		// The slot panel opens by itself when the first goods are added.
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_time_layout).getVisibility());
		// 明天送达 prices 菠菜 at ¥5.70 against its ¥6.00 full price, and the row and the total both
		// follow it.
		tap(main, "明天送达");
		idle(300);
		assertEquals(View.GONE, main.findViewById(R.id.main_time_layout).getVisibility());
		assertEquals("明天送达", text(main, R.id.main_btn_choose_time));
		assertEquals("¥5.70", ((TextView) button(main, "菠菜", R.id.item_main_goods_price_discount)).getText().toString());
		assertEquals("¥5.70", text(main, R.id.main_tv_price_discount));
	}

	@Test
	public void theSlotPanelOpensByItselfOnlyOnceAndTheChosenSlotIsKept() {
		ActivityController<MainActivity> main = start();
		// Picking 今天送达 closes the panel, so it has opened by itself once.
		tap(main.get(), "今天送达");
		MainActivity again = restart(this, main).get();
		// After a restart the panel stays closed, and the slot picked before is shown.
		assertEquals(View.GONE, again.findViewById(R.id.main_time_layout).getVisibility());
		assertEquals("今天送达", text(again, R.id.main_btn_choose_time));
		// The 今天送达 price is the full price, ¥6.00.
		assertEquals("¥6.00", ((TextView) button(again, "菠菜", R.id.item_main_goods_price_discount)).getText().toString());
		// The slot button still opens the panel by hand.
		again.findViewById(R.id.main_btn_choose_time).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.main_time_layout).getVisibility());
	}

	@Test
	public void aKeptSlotBeyondTheServersSlotsFallsBackToTheFirst() {
		ActivityController<MainActivity> main = start();
		tap(main.get(), "今天送达");
		// The chosen slot is the fourth in SendDates; removing it leaves three slots, so the kept
		// choice points past the end.
		JsonElement today = server.seed.getAsJsonArray("SendDates").remove(3);
		try {
			MainActivity again = restart(this, main).get();
			// The screen falls back to the first slot, 3天后送达, whose price is ¥5.10.
			assertEquals("3天后送达", text(again, R.id.main_btn_choose_time));
			plus(again, "菠菜");
			assertEquals("¥5.10", text(again, R.id.main_tv_price_discount));
		} finally {
			// Appends the removed slot again, back at index 3.
			server.seed.getAsJsonArray("SendDates").add(today);
		}
	}

	@Test
	public void goodsAreAddedAndTakenOffAndTheCartIsStoredAtOnce() {
		MainActivity main = start().get();
		plus(main, "菠菜");
		plus(main, "菠菜");
		assertEquals("2", ((TextView) button(main, "菠菜", R.id.item_main_goods_count)).getText().toString());
		assertEquals("2", text(main, R.id.main_tv_shopping_cat_bg));
		// Each change is written to the goods DAO at once, under the key 1101 that 菠菜 is stored
		// with.
		assertEquals(2, (int) goodsDao().load("1101").getCount());

		View minus = button(main, "菠菜", R.id.item_main_goods_minus);
		minus.performClick();
		assertEquals(1, (int) goodsDao().load("1101").getCount());
		minus.performClick();
		// At zero the minus button hides, the count clears, the cart badge hides, and the DAO row
		// is deleted.
		assertEquals(View.GONE, minus.getVisibility());
		assertEquals("", ((TextView) button(main, "菠菜", R.id.item_main_goods_count)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.main_tv_shopping_cat_bg).getVisibility());
		assertNull(goodsDao().load("1101"));
	}

	@Test
	public void theCartPanelChangesCountsAndIsEmptied() {
		MainActivity main = start().get();
		plus(main, "菠菜");
		plus(main, "生菜");
		main.findViewById(R.id.main_rl_shopping_cat).performClick();
		View cart = main.findViewById(R.id.main_cart_layout);
		assertEquals(View.VISIBLE, cart.getVisibility());
		View list = main.findViewById(R.id.main_cart_list);
		idle(100);
		// The cart panel's plus changes the same count the goods row and the badge show: 2 菠菜 + 1
		// 生菜 = 3.
		button(list, "菠菜", R.id.item_main_cart_add).performClick();
		assertEquals("2", ((TextView) button(list, "菠菜", R.id.item_main_cart_count)).getText().toString());
		assertEquals("2", ((TextView) button(main, "菠菜", R.id.item_main_goods_count)).getText().toString());
		assertEquals("3", text(main, R.id.main_tv_shopping_cat_bg));

		// Emptying the cart closes the panel, deletes every DAO row and hides the totals bar.
		main.findViewById(R.id.main_cart_clean).performClick();
		idle(300);
		assertEquals(View.GONE, cart.getVisibility());
		assertTrue(goodsDao().loadAll().isEmpty());
		assertEquals(View.GONE, main.findViewById(R.id.main_ll_tail1).getVisibility());
	}

	@Test
	public void theCartPanelClosesWhenTheLastGoodsAreTakenOffAndNeverOpensEmpty() {
		MainActivity main = start().get();
		View cart = main.findViewById(R.id.main_cart_layout);
		main.findViewById(R.id.main_rl_shopping_cat).performClick();
		// With an empty cart the cart icon doesn't open the panel.
		assertEquals(View.GONE, cart.getVisibility());

		plus(main, "菠菜");
		main.findViewById(R.id.main_rl_shopping_cat).performClick();
		idle(100);
		// Taking off the last goods from the panel closes it.
		button(main.findViewById(R.id.main_cart_list), "菠菜", R.id.item_main_cart_minus).performClick();
		idle(300);
		assertEquals(View.GONE, cart.getVisibility());
	}

	@Test
	public void theCartSurvivesARestartAndIsCheckedWithTheServer() {
		ActivityController<MainActivity> main = start();
		plus(main.get(), "菠菜");
		plus(main.get(), "菠菜");
		plus(main.get(), "生菜");
		// 生菜 is the second seeded goods; the server stops offering it before the restart.
		List<JsonElement> goods = server.seed.getAsJsonArray("Goods").asList();
		JsonElement lettuce = goods.get(1);
		goods.remove(lettuce);
		try {
			MainActivity again = restart(this, main).get();
			// On restart the stored cart is checked against the server; 生菜 is dropped and 2 菠菜
			// stay.
			waitFor(() -> "2".equals(text(again, R.id.main_tv_shopping_cat_bg)));
			assertEquals("2", ((TextView) button(again, "菠菜", R.id.item_main_goods_count)).getText().toString());
			// 2 × ¥5.10 = ¥10.20.
			assertEquals("¥10.20", text(again, R.id.main_tv_price_discount));
			assertEquals(1, goodsDao().loadAll().size());
		} finally {
			// Puts 生菜 back at its seeded index.
			goods.add(1, lettuce);
		}
	}

	@Test
	public void totalsShowAndCheckoutIsEnabledOnlyAtTheMinimumOrder() {
		MainActivity main = start().get();
		plus(main, "菠菜");
		// One 菠菜 at the default 3天后送达 slot: ¥5.10 against the ¥6.00 full price.
		assertEquals("¥5.10", text(main, R.id.main_tv_price_discount));
		assertEquals("¥6.00", text(main, R.id.main_tv_price_all));
		// The full price is struck through across all five characters of ¥6.00.
		assertEquals(1, ((Spanned) ((TextView) main.findViewById(R.id.main_tv_price_all)).getText())
				.getSpans(0, 5, StrikethroughSpan.class).length);
		View balance = main.findViewById(R.id.main_btn_balance);
		// The minimum order is ¥30.00, so ¥30.00 − ¥5.10 = ¥24.90 is still missing and checkout is
		// disabled.
		assertEquals("还差¥24.90起送", text(main, R.id.main_btn_balance));
		assertFalse(balance.isEnabled());

		for (int i = 0; i < 5; i++) {
			plus(main, "菠菜");
		}
		// Six 菠菜 at ¥5.10 reach ¥30.60, over the minimum, and checkout is enabled.
		assertEquals("¥30.60", text(main, R.id.main_tv_price_discount));
		assertEquals("去结算", text(main, R.id.main_btn_balance));
		assertTrue(balance.isEnabled());
	}

	@Test
	public void checkoutOpensLoginWhenLoggedOutAndPayWithTheSlotsWhenLoggedIn() throws Exception {
		ActivityController<MainActivity> main = start();
		for (int i = 0; i < 6; i++) {
			plus(main.get(), "菠菜");
		}
		main.get().findViewById(R.id.main_btn_balance).performClick();
		// Logged out, checkout opens the login screen.
		assertEquals("com.talrenor.smartwife.business.login.activity.LoginActivity", nextStarted().getComponent().getClassName());

		// With a stored account the restarted screen counts as logged in.
		account("13700000011");
		MainActivity again = restart(this, main).get();
		again.findViewById(R.id.main_btn_balance).performClick();
		Intent pay = nextStarted();
		assertEquals("com.talrenor.smartwife.business.pay.activity.PayActivity", pay.getComponent().getClassName());
		// The pay screen gets all four delivery slots.
		assertEquals(4, ((List<?>) pay.getSerializableExtra("KEY_SEND_DATE")).size());
	}

	private static String name(View row) {
		return ((TextView) row.findViewById(R.id.item_main_goods_name)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of the goods list on top, as screenText gives it. */
	private static String goods(MainActivity main) {
		ViewGroup frame = main.findViewById(R.id.main_fl_goods);
		// The frame holds one goods view per category, and the last visible child is the one on
		// top.
		for (int i = frame.getChildCount() - 1; i >= 0; i--) {
			if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
				StringBuilder text = new StringBuilder();
				collect(frame.getChildAt(i), text);
				return text.toString();
			}
		}
		// An empty string when no goods view is visible.
		return "";
	}

	private static void collect(View view, StringBuilder text) {
		// Only visible TextViews with text are joined, each followed by " | ".
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
			text.append(((TextView) view).getText()).append(" | ");
		}
		// Children are visited only while this view is a visible ViewGroup, so hidden branches are
		// skipped whole.
		for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup
				&& i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), text);
		}
	}

	private static GoodsDao goodsDao() {
		return SmartWiftApp.getAppInstance().getDaoSession().getGoodsDao();
	}
}
