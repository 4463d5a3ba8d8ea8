/*
 * Drives the delivery-address screens of the checkout flow under Robolectric. The checkout screen
 * opens the address form or the address list, the list opens the form, and the form opens the
 * district picker and the street list. Each test taps a view, takes the Intent the app started
 * with nextStarted and launches it itself. It later hands the result back with back(child, intent,
 * parent), so each launch has to follow the click that started it. Results are read from
 * screenText or from one TextView's text.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: delivery addresses and the district pickers, from the checkout screen. */
public class AddressTest extends PayFlowBase {
	/**
	 * Intent of the picker most recently opened by openPicker, kept so a later back call can
	 * return the picker's result to the form.
	 */
	private Intent pickerScreen;

	/** The checkout screen, where 张三's address was added and the address list was then opened. */
	private Activity openAddressList() {
		// Six of the first goods make an order large enough to pay for, so the address rows are
		// shown.
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		// Adds 张三 as a non-default address; after this the checkout screen shows the has-address
		// row instead of the no-address row.
		addAddress(pay, nextStarted(), "张三", false);
		// Starts the address list but does not launch it; callers take its Intent with
		// nextStarted.
		pay.findViewById(R.id.pay_ll_has_address).performClick();
		return pay;
	}

	@Test
	public void pickDeliveryAddress() {
		Activity pay = openAddressList();
		Intent listScreen = nextStarted();
		Activity list = launch(listScreen);
		// The title's right image opens an empty address form for a new address.
		list.findViewById(R.id.base_title_img_right).performClick();
		// 李四 is saved as default, so the list shows it first with the [默认] mark and 张三 second.
		addAddress(list, nextStarted(), "李四", true);
		assertEquals("收货地址 | 李四 | 13912345678 | [默认]广州市天河区石牌街道1号 | 张三 | 13912345678 | 广州市天河区石牌街道1号 | ",
				screenText(list));
		// Row 1 is the second address, 张三; choosing a row finishes the list at once.
		clickRow(list.findViewById(R.id.comm_list), 1);
		assertTrue(list.isFinishing());
		// Returning the list's result makes the checkout screen show the chosen address, not the
		// default one.
		back(list, listScreen, pay);
		assertTrue(screenText(pay).contains("张三 | 13912345678 | 广州市天河区石牌街道1号"));
	}

	@Test
	public void addAddressWhereTheLocationSays() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		Activity form = addAddress(pay, nextStarted(), "张三", false);
		// With no place set on the location client, the form fills the district from the location
		// it reports.
		assertEquals("广东省广州市天河区", text(form, R.id.edit_addr_tv_district));
		assertTrue(screenText(pay).contains("张三 | 13912345678 | 广州市天河区石牌街道1号"));
	}

	@Test
	public void editAddressAndMakeItDefault() {
		openAddressList();
		Activity list = launch(nextStarted());
		list.findViewById(R.id.base_title_img_right).performClick();
		addAddress(list, nextStarted(), "李四", false);
		((ListView) list.findViewById(R.id.comm_list)).getChildAt(1).findViewById(R.id.item_pay_address_img).performClick();
		Intent formScreen = nextStarted();
		Activity form = launch(formScreen);
		View save = form.findViewById(R.id.edit_addr_btn_save);
		// Save stays disabled on an opened address until a field is changed.
		assertFalse(save.isEnabled());
		((EditText) form.findViewById(R.id.edit_addr_et_receiver)).setText("王五");
		assertTrue(save.isEnabled());
		// Marking the edited address as default moves it to the top of the list with the [默认]
		// mark.
		form.findViewById(R.id.edit_addr_layout_is_default).performClick();
		save.performClick();
		// Saving goes through the server, so the test waits until the form finishes.
		waitFor(form::isFinishing);
		back(form, formScreen, list);
		assertEquals("收货地址 | 王五 | 13912345678 | [默认]广州市天河区石牌街道1号 | 张三 | 13912345678 | 广州市天河区石牌街道1号 | ",
				screenText(list));
	}

	@Test
	public void deleteAddress() {
		Activity pay = openAddressList();
		Intent listScreen = nextStarted();
		Activity list = launch(listScreen);
		((ListView) list.findViewById(R.id.comm_list)).getChildAt(0).findViewById(R.id.item_pay_address_img).performClick();
		Intent formScreen = nextStarted();
		Activity form = launch(formScreen);
		form.findViewById(R.id.edit_addr_btn_delete).performClick();
		waitFor(form::isFinishing);
		back(form, formScreen, list);
		// Deleting the only address leaves the list's empty text.
		assertEquals("收货地址 | 还没有收货地址 | ", screenText(list));
		back(list, listScreen, pay);
		// With no address left, the checkout screen shows the no-address row again.
		assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_ll_no_address).getVisibility());
	}

	@Test
	public void chooseProvinceCityDistrict() {
		Activity pay = checkout(6);
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		Intent formScreen = nextStarted();
		Activity form = launch(formScreen);
		// The picker starts at the province level.
		Activity picker = openPicker(form);
		// names skips each level's header row, so the province level lists only 广东省.
		assertEquals("广东省", names(shownLevel(picker)));
		// Choosing a row pushes the next level on top of the picker's frame; settle lets it load.
		clickRow(shownLevel(picker), 1);
		settle();
		assertEquals("广州市", names(shownLevel(picker)));
		// The selected-province tab takes the picker back to the province level.
		picker.findViewById(R.id.district_tv_selected_province).performClick();
		idleSecond();
		assertEquals("广东省", names(shownLevel(picker)));
		clickRow(shownLevel(picker), 1);
		settle();
		clickRow(shownLevel(picker), 1);
		settle();
		// Picking 广东省 and then 广州市 again reaches the district level, which lists two districts.
		assertEquals("天河区 越秀区", names(shownLevel(picker)));
		// Row 2 is 越秀区, the last level, so the picker finishes and returns the whole place.
		clickRow(shownLevel(picker), 2);
		assertTrue(picker.isFinishing());
		back(picker, pickerScreen, form);
		// The form joins province, city and district into one line: 广东省 + 广州市 + 越秀区.
		assertEquals("广东省广州市越秀区", text(form, R.id.edit_addr_tv_district));
		picker = openPicker(form);
		// Reopened with a place already chosen, the picker starts at the district level and shows
		// the province and city tabs.
		assertTrue(picker.findViewById(R.id.district_tv_selected_province).isShown()
				&& picker.findViewById(R.id.district_tv_selected_city).isShown());
		// Child 2 of the district level, 越秀区, is marked as the current choice.
		assertTrue(((CheckBox) shownLevel(picker).getChildAt(2).findViewById(R.id.pay_item_rb)).isChecked());
		// Each back press drops one level, from district to city to province.
		picker.onBackPressed();
		idleSecond();
		assertEquals("广州市", names(shownLevel(picker)));
		picker.onBackPressed();
		idleSecond();
		assertEquals("广东省", names(shownLevel(picker)));
		// Back at the province level, one more press finishes the picker.
		picker.onBackPressed();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void chooseStreet() {
		Activity pay = checkout(6);
		// Sets the place the location client reports, so the form fills its district from it and
		// the street row becomes usable.
		AMapLocationClient.setPlace("广东省", "广州市", "天河区");
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		Intent formScreen = nextStarted();
		Activity form = launch(formScreen);
		settle();
		form.findViewById(R.id.edit_addr_rl_street).performClick();
		Intent streetScreen = nextStarted();
		Activity street = launch(streetScreen);
		// The street list is the refreshable list inside the pull-to-refresh view.
		ListView streets = ((PullToRefreshListView) street.findViewById(R.id.street_pull_refresh_lv)).getRefreshableView();
		// 石牌街道 and 五山街道 are the streets of 天河区; names leaves out the header row.
		assertEquals("石牌街道 五山街道", names(streets));
		// Row 2 is 五山街道.
		clickRow(streets, 2);
		back(street, streetScreen, form);
		assertEquals("五山街道", text(form, R.id.edit_addr_tv_street));
		((EditText) form.findViewById(R.id.edit_addr_et_info)).setText("2号");
		((EditText) form.findViewById(R.id.edit_addr_et_receiver)).setText("张三");
		((EditText) form.findViewById(R.id.edit_addr_et_phone)).setText("13912345678");
		form.findViewById(R.id.edit_addr_btn_save).performClick();
		waitFor(form::isFinishing);
		back(form, formScreen, pay);
		// The saved address joins city, district, street and detail: 广州市 + 天河区 + 五山街道 + 2号.
		assertTrue(screenText(pay).contains("广州市天河区五山街道2号"));
	}

	@Test
	public void formChecksInOrderAndUnknownPlaceStaysEmpty() {
		Activity pay = checkout(6);
		// 海珠区 is not among the picker's districts, so the form leaves its district empty.
		AMapLocationClient.setPlace("广东省", "广州市", "海珠区");
		pay.findViewById(R.id.pay_ll_no_address).performClick();
		Intent formScreen = nextStarted();
		Activity form = launch(formScreen);
		settle();
		assertEquals("", text(form, R.id.edit_addr_tv_district));
		View save = form.findViewById(R.id.edit_addr_btn_save);
		save.performClick();
		// With an empty form, the district is the first field save checks.
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.edit_addr_rl_street).performClick();
		// The street row refuses to open before a district is chosen and starts no screen.
		assertEquals("请先选择所在地区", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		Activity picker = openPicker(form);
		// Row 1 at each of the three levels picks 广东省, 广州市 and 天河区.
		for (int level = 0; level < 3; level++) {
			clickRow(shownLevel(picker), 1);
			settle();
		}
		back(picker, pickerScreen, form);
		// Now that a district is set, the next missing field save reports is the street.
		save.performClick();
		assertEquals("请选择街道", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.edit_addr_rl_street).performClick();
		Intent streetScreen = nextStarted();
		Activity street = launch(streetScreen);
		clickRow(((PullToRefreshListView) street.findViewById(R.id.street_pull_refresh_lv)).getRefreshableView(), 1);
		back(street, streetScreen, form);
		save.performClick();
		assertEquals("请输入地址详细", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.edit_addr_et_info)).setText("1号");
		save.performClick();
		assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.edit_addr_et_receiver)).setText("张三");
		((EditText) form.findViewById(R.id.edit_addr_et_phone)).setText("1391234567");
		save.performClick();
		// The phone check comes after the receiver check.
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		settle();
		// No check passed, so the form stays open even after pending work runs.
		assertFalse(form.isFinishing());
	}

	/** Taps the form's district row and opens the picker the app started. */
	private Activity openPicker(Activity form) {
		form.findViewById(R.id.edit_addr_rl_district).performClick();
		// Keeps the Intent so the test can return the picker's result to the form.
		pickerScreen = nextStarted();
		Activity picker = launch(pickerScreen);
		// Lets the first level load before the caller reads it.
		settle();
		return picker;
	}

	/** The district picker's top level list. */
	private static ListView shownLevel(Activity picker) {
		ViewGroup levels = picker.findViewById(R.id.district_fl);
		// The picker stacks one view per level in district_fl, so the last child is the level
		// being shown.
		View top = levels.getChildAt(levels.getChildCount() - 1);
		return ((PullToRefreshListView) top.findViewById(R.id.frag_pull_refresh_lv)).getRefreshableView();
	}

	/** The names a district or street list shows, after its header row. */
	private static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		// Starts at 1 because child 0 of each list is its header row.
		for (int i = 1; i < list.getChildCount(); i++)
			names.append(' ').append(text(list.getChildAt(i), R.id.pay_item_tv_address));
		// trim removes the space added before the first name.
		return names.toString().trim();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
