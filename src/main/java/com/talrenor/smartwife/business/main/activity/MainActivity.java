/*
 * Shows the shop screen. Package-private fields and methods let the listener and task classes here
 * read and drive its state. Each request() call returns a task ID, which is kept in a field of its
 * own. updateSuccess, updateHttpFail and updateResponseError compare an incoming ID against those
 * fields to tell which step answered and start the next one. The cart bar is redrawn by
 * onRefreshCart, which the app's cart listener list calls on each change. The method is also
 * called directly at start and after config loads.
 */
package com.talrenor.smartwife.business.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.bill.activity.BillActivity;
import com.talrenor.smartwife.business.login.activity.LoginActivity;
import com.talrenor.smartwife.business.main.cart.CartPanel;
import com.talrenor.smartwife.business.main.cart.SendTimePanel;
import com.talrenor.smartwife.business.main.frag.MainGoodsFrag;
import com.talrenor.smartwife.business.main.shop.CategoryAdapter;
import com.talrenor.smartwife.business.main.update.UpdateVersionDialog;
import com.talrenor.smartwife.business.pay.activity.PayActivity;
import com.talrenor.smartwife.business.start.activity.StartActivity;
import com.talrenor.smartwife.commom.bean.RespAULogin;
import com.talrenor.smartwife.commom.bean.RespAddrAllDistrict;
import com.talrenor.smartwife.commom.bean.RespAddrLatestVersion;
import com.talrenor.smartwife.commom.bean.RespCatList;
import com.talrenor.smartwife.commom.bean.RespCommGetSendDate;
import com.talrenor.smartwife.commom.bean.RespCommList;
import com.talrenor.smartwife.commom.bean.RespMiscAndroidCheckUpdate;
import com.talrenor.smartwife.commom.bean.RespMiscConfig;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.commom.db.District;
import com.talrenor.smartwife.commom.db.helper.DistrictDaoHelper;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.urls.AddrUrls;
import com.talrenor.smartwife.commom.urls.AuthUrls;
import com.talrenor.smartwife.commom.urls.CatUrls;
import com.talrenor.smartwife.commom.urls.CommUrls;
import com.talrenor.smartwife.commom.urls.MiscUrls;
import com.talrenor.smartwife.commom.urls.OrderUrls;
import com.talrenor.smartwife.commom.util.MoneyTextHelper;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.talrenor.smartwife.model.cart.CartListener;
import com.talrenor.smartwife.model.cart.CommodityInfo;
import com.support.common.util.DeviceUtils;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.framework.base.BaseActivity;
import com.support.framework.broadcast.BroadcastReceiverNet;
import com.support.framework.broadcast.NetState;
import com.support.framework.crypto.CryptoHelper;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.CachePolicy;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Main shop screen with the category list, goods fragment and cart bar. Startup data loads as a
 * chain where each success starts the next request: login (optional; a failed login also goes on),
 * update check, district version, districts (only when the version changed), server config, send
 * dates, categories, then goods of the first category.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		CartListener {
	private View cartNotEmptyView;
	private View cartEmptyView;
	private Button balanceButton, chooseTimeButton;
	private TextView cartCountText;
	private RelativeLayout cartLayout;
	private TextView totalPriceText;
	private TextView discountPriceText;
	private ImageView billImage, billPointImage;
	/**
	 * Each holds the ID of the latest request of its kind. A newer call overwrites it, so only
	 * that request's answer matches in the callbacks.
	 */
	private String sendDateTaskId, catTaskId, goodsTaskId, loginTaskId,
			checkUpdateTaskId, addrVersionTaskId, allDistrictTaskId,
			configTaskId, billStatusTaskId;
	/**
	 * Package-private so the click listeners can reach the categories and the selection.
	 */
	CategoryAdapter categoryAdapter;
	/**
	 * Group index whose subcategories go into a goods fragment created for the next goods
	 * response.
	 */
	int selectedCategoryIndex;
	/**
	 * Null until send dates load. onRefreshCart indexes it by price style, and the balance button
	 * passes it as is to the payment screen.
	 */
	private ArrayList<RespSendDate> sendDates;
	private SendTimePanel sendDatePopup;
	private CartPanel cartPopup;
	/**
	 * Login type read from preferences in autoLogin, and passed on to saveLoginInfo when the login
	 * succeeds.
	 */
	private LoginType type;
	/** The district version being downloaded; stored once its districts are stored. */
	private String districtVersion;
	/**
	 * True once a goods fragment is shown; cleared when a startup step fails on the network.
	 * NetStateListener restarts the chain only while it is false.
	 */
	boolean goodsLoaded = false;
	/**
	 * Set by the first back press and cleared by ExitDelayTask two seconds later; while it is set,
	 * another back press exits the app.
	 */
	boolean exitPending = false;
	/**
	 * Called at creation when there is no network, and by NetStateListener whenever the network
	 * drops.
	 */
	final void showNoNetHint() {
		Button hintButton = (Button) findViewById(R.id.main_hint_btn);
		hintButton.setVisibility(View.VISIBLE);
		hintButton.setText(R.string.hint_no_net);
	}
	/**
	 * Unregistered in onDestroy when it is not null.
	 */
	private BroadcastReceiverNet networkReceiver;

	/**
	 * The strikethrough covers the price after the money sign, so the first character stays
	 * unstruck. For "12.5" that is characters 1 to 5.
	 */
	private void setPriceText(TextView textView, String priceText, boolean strikeThrough) {
		SpannableString str = MoneyTextHelper.appendMoney(textView, priceText);
		textView.setText("");
		if(strikeThrough){
			str.setSpan(new StrikethroughSpan(),1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.append(str);
	}
	/**
	 * Saves the credentials returned by the server with the login type used. No view is touched.
	 */
	private void doLogin(RespAULogin loginResult, LoginType type) {

		SmartWiftApp
				.getAppInstance()
				.saveLoginInfo(loginResult.getUserName(),
						loginResult.getPassword(),
						loginResult.getRLoginedUser().isHasPassword(), type);
	}

	/**
	 * A path starting with "/" is resolved against the app's base path, so "/app.apk" becomes the
	 * base path followed by "/app.apk"; any other value is used as a full URL.
	 */
	private void showUrlDialog(final String message, String path) {
		final String url;
		if (path.startsWith("/")) {
			url = SmartWiftApp.getAppInstance().getBasePath() + path;
		} else {
			url = path;
		}
		final UpdateVersionDialog dialog = new UpdateVersionDialog(this,
				message, url);
		dialog.show();
	}

	/**
	 * Returns null when no fragment has the tag. The result is cast, so the tag has to belong to a
	 * MainGoodsFrag.
	 */
	MainGoodsFrag findGoodsFragment(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment frag = fm.findFragmentByTag(tag);
		ft.commitAllowingStateLoss();
		return (MainGoodsFrag) frag;
	}

	/**
	 * Must run after setContentView. The activity is the click listener for all four views and
	 * dispatches by view ID in onClick.
	 */
	private void bindViews() {
		chooseTimeButton = (Button) findViewById(R.id.main_btn_choose_time);
		balanceButton = (Button) findViewById(R.id.main_btn_balance);
		billImage = (ImageView) findViewById(R.id.main_img_bill);
		billPointImage = (ImageView) findViewById(R.id.main_img_bill_point);
		cartCountText = (TextView) findViewById(R.id.main_tv_shopping_cat_bg);
		cartLayout = (RelativeLayout) findViewById(R.id.main_rl_shopping_cat);

		totalPriceText = (TextView) findViewById(R.id.main_tv_price_all);
		discountPriceText = (TextView) findViewById(R.id.main_tv_price_discount);
		cartNotEmptyView = findViewById(R.id.main_ll_tail1);
		cartEmptyView = findViewById(R.id.main_ll_tail2);

		chooseTimeButton.setOnClickListener(this);
		balanceButton.setOnClickListener(this);
		billImage.setOnClickListener(this);
		cartLayout.setOnClickListener(this);
	}

	/**
	 * When logged out, the target class goes to the login screen as a Serializable extra under
	 * EXTRA_LOGIN_TO_WHERE.
	 */
	private void startActivityIfLoggedIn(Class<?> clazz) {
		if (SmartWiftApp.getAppInstance().isLoggedIn()) {
			openActivity(clazz);
		} else {
			Intent login = new Intent(this, LoginActivity.class);

			Bundle data = new Bundle();
			data.putSerializable(LoginActivity.EXTRA_LOGIN_TO_WHERE, clazz);
			login.putExtras(data);

			startActivity(login);
		}
	}

	/**
	 * classType is a category ID in string form; it is sent both as the request body and as the
	 * CatID parameter.
	 */
	void loadGoods(String classType) {
		MapRequest goodsRequest = new MapRequest();
		goodsRequest.setCachePolicy(CachePolicy.FIRST);
		goodsRequest.setBody(classType);
		goodsRequest.setUrl(CommUrls.list);
		goodsRequest.setResponseClass(RespCommList.class);
		HashMap<String, String> goodsParams = new HashMap<String, String>();
		goodsParams.put("CatID", classType);
		goodsRequest.setParams(goodsParams);
		goodsTaskId = request(goodsRequest, this);
	}

	/**
	 * The bar is drawn once before the listener is added, so it shows the cart's state at start.
	 * Both the activity and the cart panel are added as cart listeners, and both are removed in
	 * onDestroy. Each panel is toggled once right after it is built.
	 */
	private void initCart() {
		onRefreshCart("");
		SmartWiftApp.getAppInstance().addCartListener(this);
		cartPopup = new CartPanel(this);
		cartPopup.toggle();
		SmartWiftApp.getAppInstance().addCartListener(cartPopup);
		sendDatePopup = new SendTimePanel(this);
		sendDatePopup.toggle();
	}

	/**
	 * The group listener goes to the adapter's constructor, while the child listener is set on the
	 * list itself. Both indicators are cleared.
	 */
	private void initCategoryList() {
		ExpandableListView categoryList = (ExpandableListView) findViewById(R.id.main_list_goods_class);
		GroupClickListener groupClickListener = new GroupClickListener(this);
		categoryAdapter = new CategoryAdapter(this, categoryList,
				groupClickListener);
		categoryList.setAdapter(categoryAdapter);

		categoryList.setGroupIndicator(null);
		categoryList.setChildIndicator(null);
		categoryList.setOnChildClickListener(new ChildClickListener(this));
	}

	/**
	 * Entry point of the startup chain, called from onCreate, NetStateListener and
	 * RetryClickListener. When the login type is unknown or the user name, stored password or
	 * unique value is empty, login is skipped and the chain goes straight to the update check.
	 */
	final void autoLogin() {
		String user = (String) PreferenceUtil.getUserPref(PreferenceUtil.USER_NAME, "");
		String encrypt = (String) PreferenceUtil.getUserPref(PreferenceUtil.PASSWORD, "");
		String unique = (String) PreferenceUtil.getUserPref(PreferenceUtil.UNIQUE, "");
		int loginStyle = (Integer) PreferenceUtil.getUserPref(PreferenceUtil.LOGIN_STYLE, -1);
		Logger.verboseTagged(LoginActivity.TAG, "user : " + user);
		Logger.verboseTagged(LoginActivity.TAG, "type.getIndex() : " + loginStyle);
		type = LoginType.fromCode(loginStyle);
		if (type == null || !StringUtils.isNotEmpty(user)
				|| !StringUtils.isNotEmpty(encrypt)
				|| !StringUtils.isNotEmpty(unique)) {
			checkUpdate();
			return;
		}
		// If decryption throws, the error is logged and encrypt keeps its stored value.
		try {
			encrypt = new CryptoHelper().decrypt(encrypt, unique);
		} catch (Exception e) {
			Logger.error(this, e.toString());
		}
		MapRequest loginRequest = new MapRequest();
		loginRequest.setUrl(AuthUrls.login);
		loginRequest.setResponseClass(RespAULogin.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UserName", user);
		// The password's parameter name comes from the login type, and LT carries the type's code.
		params.put(type.getPwdType(), encrypt);
		params.put("LT", String.valueOf(type.getCode()));
		loginRequest.setParams(params);
		loginTaskId = request(loginRequest, this);
	}

	private void checkUpdate() {
		MapRequest checkUpdateRequest = new MapRequest();
		checkUpdateRequest.setCachePolicy(CachePolicy.FIRST);
		checkUpdateRequest.setResponseClass(RespMiscAndroidCheckUpdate.class);
		checkUpdateRequest.setUrl(MiscUrls.androidCheckUpdate);
		HashMap<String, String> params = new HashMap<String, String>();
		// The installed version code goes to the server as "v"; isHasNew in the answer decides
		// whether the update dialog opens.
		params.put("v", String.valueOf(DeviceUtils.getVersionCode(this)));
		checkUpdateRequest.setParams(params);
		checkUpdateTaskId = request(checkUpdateRequest, MainActivity.this);
	}

	private void loadLatestAddrVersion() {
		MapRequest addrVersionRequest = new MapRequest();
		addrVersionRequest.setCachePolicy(CachePolicy.FIRST);
		addrVersionRequest.setUrl(AddrUrls.latestVersion);
		addrVersionRequest.setResponseClass(RespAddrLatestVersion.class);
		addrVersionTaskId = request(addrVersionRequest, this);
	}

	private void loadAllDistricts() {
		MapRequest districtRequest = new MapRequest();
		districtRequest.setCachePolicy(CachePolicy.FIRST);
		districtRequest.setUrl(AddrUrls.allDistrict);
		districtRequest.setResponseClass(RespAddrAllDistrict.class);
		allDistrictTaskId = request(districtRequest, this);
	}

	private void loadServerConfig() {
		MapRequest configRequest = new MapRequest();
		configRequest.setCachePolicy(CachePolicy.FIRST);
		configRequest.setUrl(MiscUrls.config);
		configRequest.setResponseClass(RespMiscConfig.class);
		configTaskId = request(configRequest, this);
	}

	private void loadSendDates() {
		MapRequest sendDateRequest = new MapRequest();
		sendDateRequest.setCachePolicy(CachePolicy.FIRST);
		sendDateRequest.setUrl(CommUrls.sendDate);
		sendDateRequest.setResponseClass(RespCommGetSendDate.class);
		sendDateTaskId = request(sendDateRequest, this);
	}

	private void loadCategories() {
		MapRequest request = new MapRequest();
		request.setCachePolicy(CachePolicy.FIRST);
		request.setUrl(CatUrls.list);
		request.setResponseClass(RespCatList.class);
		catTaskId = request(request, this);
	}

	/**
	 * Runs outside the startup chain, from onResume. The loading view is hidden as soon as the
	 * request is sent, not when the answer arrives.
	 */
	private void loadBillStatus() {
		MapRequest billStatusRequest = new MapRequest();
		billStatusRequest.setUrl(OrderUrls.hasNotice);
		billStatusRequest.setResponseClass(ResponseResult.class);
		billStatusTaskId = request(billStatusRequest, this);
		hideLoading();
	}

	/**
	 * Hands the value straight to the adapter's selectChildById.
	 */
	public void selectCategory(int index) {
		categoryAdapter.selectChildById(index);
	}

	/**
	 * Bill uses startActivityIfLoggedIn, while a logged-out tap on balance opens the login screen
	 * with no target. sendDates is null in the pay intent if dates have not loaded yet.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_btn_choose_time:
			sendDatePopup.toggle();
			break;
		case R.id.main_img_bill:
			MobclickAgent.onEvent(this,
					getString(R.string.event_click_bill_btn));
			startActivityIfLoggedIn(BillActivity.class);
			break;
		case R.id.main_rl_shopping_cat:
			cartPopup.toggle();
			break;
		case R.id.main_btn_balance:
			if (SmartWiftApp.getAppInstance().isLoggedIn()) {
				MobclickAgent.onEvent(this,
						getString(R.string.event_click_blance_btn));
				Intent pay = new Intent(this, PayActivity.class);
				pay.putExtra(PayActivity.EXTRA_SEND_DATE, sendDates);
				startActivity(pay);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		}
	}

	/**
	 * The start screen is opened with no transition animation. The theme is set before
	 * setContentView, since it only applies to views inflated after it. bindViews must come before
	 * initCart, because initCart calls onRefreshCart, which uses the bound views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, StartActivity.class));
		overridePendingTransition(0, 0);
		setTheme(R.style.CustomTheme_NoTitle);
		setContentView(R.layout.activity_main);		
		bindViews();
		initCart();
		initCategoryList();
		
		// With no network at creation, autoLogin is still called and the no-network hint is shown.
		if(DeviceUtils.getNetState(this) == NetState.NONET){
			autoLogin();
			showNoNetHint();
		}
		
		networkReceiver = new BroadcastReceiverNet(this,new NetStateListener(this));
	}

	@Override
	protected void onDestroy() {
		SmartWiftApp.getAppInstance().removeCartListener(this);
		SmartWiftApp.getAppInstance().removeCartListener(cartPopup);
		if (null != networkReceiver) {
			unregisterReceiver(networkReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Back first closes an open cart panel, then an open send-date panel. After that, a key-down
	 * press starts or completes the two-press exit. Other keys, and back events that are not
	 * key-down, go to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (cartPopup.isShowing()) {
				cartPopup.toggle();
				return true;
			}
			if (sendDatePopup.isShowing()) {
				sendDatePopup.toggle();
				return true;
			}
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (exitPending) {
					SmartWiftApp.getAppInstance().exit();
				} else {
					exitPending = true;
					showToast(getString(R.string.hint_exit));
					new Thread(new ExitDelayTask(this)).start();
				}

				return true;
			}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The desc argument is not read here.
	 */
	@Override
	public void onRefreshCart(String desc) {
		// CartHelper's price style indexes sendDates; it is checked against the list size when the
		// dates load.
		if (null != sendDates) {
			int style = CartHelper.getInstance().getPriceStyle();
			chooseTimeButton.setText(sendDates.get(style).getSendDateDesc());
		}

		CommodityInfo info = CartHelper.getInstance().getCommodityInfo();
		// A count above zero shows the count badge and the filled cart footer; zero shows the
		// empty footer instead.
		if (info.getCount() >0) {
			cartCountText.setText(info.getCount() + "");
			cartCountText.setVisibility(View.VISIBLE);
			cartNotEmptyView.setVisibility(View.VISIBLE);
			cartEmptyView.setVisibility(View.GONE);
		} else {
			cartCountText.setVisibility(View.GONE);
			cartNotEmptyView.setVisibility(View.GONE);
			cartEmptyView.setVisibility(View.VISIBLE);
		}

		totalPriceText.setText("");
		discountPriceText.setText("");
		// The total is drawn struck through and the discounted price plainly, both with the money
		// sign.
		setPriceText(totalPriceText, info.getPrice() + "",true);
		setPriceText(discountPriceText, info.getDiscountPrice() + "",false);
		// Only when the cart reaches the balance is the pay button enabled. Otherwise it is grey
		// and disabled, and shows the amount still missing before delivery.
		if (info.isBalance()) {
			balanceButton.setEnabled(true);
			balanceButton.setText(R.string.main_pay_bill);
			balanceButton.setBackgroundResource(R.drawable.main_btn_balance);
		} else {
			balanceButton.setText("还差");
			String str = String.format(Locale.CHINA, "%s起送", info.getBalancePrice());
			MoneyTextHelper.appendMoney(balanceButton,str);
			balanceButton.setBackgroundColor(getColorValue(R.color.grayB3B3B3));
			balanceButton.setEnabled(false);
		}
	}

	/**
	 * Refreshes the bill dot each time the screen comes back, but only for a logged-in user.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (SmartWiftApp.getAppInstance().isLoggedIn()) {
			loadBillStatus();
		}
	}

	@Override
	public void updateHttpFail(String id) {
		// Failures of the bill-status and login requests are dropped without the base handling.
		// A failed login goes on with the update check, as a skipped login does.
		if (!id.equals(billStatusTaskId) && !id.equals(loginTaskId)) {
			super.updateHttpFail(id);
		} else {
			if (id.equals(loginTaskId)) {
				checkUpdate();
			}
			return;
		}
		// A network failure of any startup step other than goods shows the placeholder, whose
		// retry restarts at autoLogin. goodsLoaded is cleared so a returning network also restarts
		// the chain.
		if(id.equals(catTaskId)||id.equals(sendDateTaskId)||
				id.equals(checkUpdateTaskId)||id.equals(addrVersionTaskId)||
				id.equals(allDistrictTaskId)||id.equals(configTaskId)){
			goodsLoaded = false;
			showNoData(R.drawable.img_main_default,
					getString(R.string.main_default),new RetryClickListener(this));
		}
	}

	@Override
	public void updateResponseError(String id, String message) {
		// Bill-status errors are dropped; every other error gets the base handling.
		if (!id.equals(billStatusTaskId)) {
			super.updateResponseError(id, message);
		} else {
			return;
		}
		// A rejected login goes on with the update check, as a skipped login does.
		if (id.equals(loginTaskId)) {
			// For any other step the chain stops here, with no further request.
			checkUpdate();
		}
	}

	@Override
	public void updateSuccess(String id, NetResponse response) {
		// The base handling runs first; each branch below then starts the next step of the chain.
		super.updateSuccess(id, response);
		if (id.equals(loginTaskId)) {
			doLogin((RespAULogin) response, type);
			checkUpdate();
		} else if (id.equals(checkUpdateTaskId)) {
			RespMiscAndroidCheckUpdate androidCheckUpdate = (RespMiscAndroidCheckUpdate) response;
			if (androidCheckUpdate.isHasNew()) {
				showUrlDialog(androidCheckUpdate.getChanges(),
						androidCheckUpdate.getURL());
			}
			loadLatestAddrVersion();
		} else if (id.equals(addrVersionTaskId)) {
			RespAddrLatestVersion addrVersion = (RespAddrLatestVersion) response;

			String latestVersion = addrVersion.getV();
			String version = (String) PreferenceUtil.getUserPref(
					PreferenceUtil.DB_DISTRICT_VERSION, "");
			// When the stored district version matches the server's, the district download is
			// skipped.
			if (version.equals(latestVersion)) {
				loadServerConfig();
			} else {
				// The new version is stored once its districts are, so a failed download is tried
				// again at the next start.
				districtVersion = latestVersion;
				loadAllDistricts();
			}
		} else if (id.equals(allDistrictTaskId)) {
			RespAddrAllDistrict results = (RespAddrAllDistrict) response;
			List<District> districts = results.getData();
			// Districts go into the local database before the version is stored.
			DistrictDaoHelper.getInstance().insert(districts);
			PreferenceUtil.putUserPref(PreferenceUtil.DB_DISTRICT_VERSION,
					districtVersion);

			loadServerConfig();
		} else if (id.equals(configTaskId)) {
			RespMiscConfig misc = (RespMiscConfig) response;
			// Without a server config, the CDN address, minimum price and service phone are left
			// as they were, and the chain still goes on to send dates.
			if (null != misc.getServerConfig()) {
				SmartWiftApp.getAppInstance().setImageBaseUrl(
						misc.getServerConfig().getCDNServer());
				// The minimum order price is kept both in the static field and in preferences.
				PriceUtil.initPrice = misc.getServerConfig().getPriceToSend();
				PreferenceUtil.putUserPref(PreferenceUtil.INIT_PRICE,
						PriceUtil.initPrice);
				PreferenceUtil.putUserPref(PreferenceUtil.KF_PHONE,
						misc.getServerConfig().getKFPhone());
				TextView balanceText = (TextView) findViewById(R.id.main_tv_balance);
				balanceText.setText(String.format(getString(R.string.main_cart_rmb_send),PriceUtil.formatPrice(PriceUtil.initPrice)));
				// Redraws the cart bar once the new minimum price and label are set.
				onRefreshCart("");
			}
			loadSendDates();
		} else if (id.equals(catTaskId)) {
			RespCatList catList = (RespCatList) response;
			// The adapter gets the list even when it is empty. Only a non-empty list selects group
			// 0, requests its goods and expands it; a first category with ID 7 gives
			// loadGoods("7").
			categoryAdapter.setCatList(catList);
			if (catList.getData() != null && !catList.getData().isEmpty()) {
				selectedCategoryIndex = 0;
				String classType = catList.getData()
						.get(selectedCategoryIndex).getID() + "";
				loadGoods(classType);
				ExpandableListView goodsList = (ExpandableListView)findViewById(R.id.main_list_goods_class);
				goodsList.expandGroup(0);
			}
		} else if (id.equals(goodsTaskId)) {
			// Goods fragments are tagged with the goods task ID. A fragment that already has that
			// tag gets the new goods and is added again.
			MainGoodsFrag goods = findGoodsFragment(goodsTaskId);
			RespCommList list = (RespCommList) response;
			if (goods != null) {
				goods.setGoods(list.getrCommodityList());
				addFragment(R.id.main_fl_goods, goods, goodsTaskId);
			} else {
				// A new fragment gets the goods list and the subcategories of
				// selectedCategoryIndex as arguments.
				MainGoodsFrag goodsFrag = new MainGoodsFrag();
				Bundle data = new Bundle();
				data.putSerializable(MainGoodsFrag.LIST_DATA, list);
				ArrayList<RespCatList.Data> subCategory = categoryAdapter
						.getSubCategories(selectedCategoryIndex);
				data.putSerializable(MainGoodsFrag.LIST_GOODS_CLASS, subCategory);

				goodsFrag.setArguments(data);

				addFragment(R.id.main_fl_goods, goodsFrag, goodsTaskId);
			}
			goodsLoaded = true;
			showContent();
		} else if (id.equals(sendDateTaskId)) {
			RespCommGetSendDate sendDate = (RespCommGetSendDate) response;
			if (sendDate.getData() != null && !sendDate.getData().isEmpty()) {
				sendDates = (ArrayList<RespSendDate>) sendDate.getData();
				// The stored price style defaults to 0 and indexes the send-date list; one beyond a
				// shorter list falls back to 0.
				int style = (Integer) PreferenceUtil.getUserPref(PreferenceUtil.PRICE_STYLE, 0);
				if (style >= sendDates.size()) {
					style = 0;
					// The reset also goes to CartHelper, because onRefreshCart indexes sendDates
					// with CartHelper's style and needs it in range.
					CartHelper.getInstance().setPriceStyle(style);
				}
				chooseTimeButton.setText(sendDate.getData().get(style)
						.getSendDateDesc());
				sendDatePopup.setSendTimes(sendDate.getData());
			}
			// Categories are requested even when no send dates came back.
			loadCategories();
		}else if (id.equals(billStatusTaskId)) {
			// dot on the bill icon when there is something new
			ResponseResult billStatus = (ResponseResult) response;
			if (billStatus.isSuccess()) {
				billPointImage.setVisibility(View.VISIBLE);
			} else {
				billPointImage.setVisibility(View.INVISIBLE);
			}
		}
	}

}
