/*
 * Checkout screen that shows the cart's goods, prices, delivery date and address, then creates the
 * order on the server and hands it to Alipay or WeChat pay. Prices come from CartHelper and the
 * address from AddressManager; onRefreshCart and refreshAddress redraw them and both end in
 * updatePayButtons. Network answers arrive in updateSuccess and are told apart by the request IDs
 * saved when each request was sent. After a payment returns, PayDoneRunnable runs one second later
 * to open the bill screen and empty the cart.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.pay.adapter.BillImageAdapter;
import com.talrenor.smartwife.business.pay.dialog.PriceStyleDialog;
import com.talrenor.smartwife.commom.bean.CommAddress;
import com.talrenor.smartwife.commom.bean.CommAddress.DistrictInfo;
import com.talrenor.smartwife.commom.bean.CommOrderItem;
import com.talrenor.smartwife.commom.bean.RespAOrderAdd;
import com.talrenor.smartwife.commom.bean.RespAddrList;
import com.talrenor.smartwife.commom.bean.RespSendDate;
import com.talrenor.smartwife.commom.urls.AddrUrls;
import com.talrenor.smartwife.commom.urls.OrderUrls;
import com.talrenor.smartwife.commom.util.MoneyTextHelper;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.framework.alipay.AliPayActivity;
import com.talrenor.smartwife.framework.alipay.PayRequest;
import com.talrenor.smartwife.model.address.AddressManager;
import com.talrenor.smartwife.model.cart.CartHelper;
import com.talrenor.smartwife.model.cart.CartListener;
import com.talrenor.smartwife.model.cart.CommodityInfo;
import com.simplelibs.horizontallistview.HorizontalListView;
import com.support.common.util.StringUtils;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付界面
 */
public class PayActivity extends TitleActivity implements View.OnClickListener,
        CartListener {
    /**
     * Intent extra key for the serializable list of delivery-date options read in initData.
     */
    public static final String EXTRA_SEND_DATE = "KEY_SEND_DATE";
    /**
     * Request code for AliPayActivity; onActivityResult uses it to recognise the payment answer.
     */
    private static final int REQUEST_CODE_PAY = 18;
    // 支付提示按钮
    private Button payHintButton;
    // 无收货地址时显示的View
    private View noAddressLayout;
    // 有收货地址时显示的View
    private View hasAddressLayout;
    private TextView nameView;
    // 电话
    private TextView phoneView;
    // 地址
    private TextView addressView;
    // 产品图片列表
    private HorizontalListView goodsListView;
    private TextView allPriceView;
    private TextView minusPriceView;
    private TextView discountPriceView;
    // 配送时间
    private TextView sendTimeView;
    // 折扣
    private TextView discountView;
    // 需要支付
    private TextView payPriceView;
    private Button aliPayButton;
    private Button wechatPayButton;
    // 获取地址列表接口的ID
    private String addressRequestId;
    // 获取订单生成接口的ID
    private String orderRequestId;

    /**
     * ID of the selected address as text, or an empty string when AddressManager has no address;
     * sent as AddressId and checked before paying.
     */
    private String addressId;

    /**
     * Built on first use from sendDates and reused for later openings.
     */
    private PriceStyleDialog sendDateDialog;
    /**
     * Delivery-date options, indexed by the cart's price style in currentSendDate; only set when
     * the user is logged in.
     */
    private List<RespSendDate> sendDates;
    /**
     * Chosen in onClick before the order is submitted and read in updateSuccess to pick the
     * payment route.
     */
    private boolean payByWechat = false;
    /**
     * Set when WeChat pay is started; the next onResume clears it and schedules the move to the
     * bill screen.
     */
    private boolean wechatReturnPending = false;
    /**
     * Set by PayDoneRunnable; once true, onRefreshCart stops redrawing, so the emptied cart is not
     * drawn on the closing screen.
     */
    boolean paid = false;

    // 初始化view
    private void bindViews() {
        payHintButton = (Button) findViewById(R.id.pay_hint_btn);
        noAddressLayout = findViewById(R.id.pay_ll_no_address);
        hasAddressLayout = findViewById(R.id.pay_ll_has_address);
        nameView = (TextView) findViewById(R.id.pay_tv_name);
        phoneView = (TextView) findViewById(R.id.pay_tv_number);
        addressView = (TextView) findViewById(R.id.pay_tv_address);
        goodsListView = (HorizontalListView) findViewById(R.id.pay_hlv_imgs);
        allPriceView = (TextView) findViewById(R.id.pay_tv_all_price);
        minusPriceView = (TextView) findViewById(R.id.pay_tv_minus_price);
        discountPriceView = (TextView) findViewById(R.id.pay_tv_discount_price);
        sendTimeView = (TextView) findViewById(R.id.pay_tv_send_time);
        discountView = (TextView) findViewById(R.id.pay_tv_discount);
        payPriceView = (TextView) findViewById(R.id.pay_tv_pay_price);
        aliPayButton = (Button) findViewById(R.id.pay_btn_ali);
        wechatPayButton = (Button) findViewById(R.id.pay_btn_wechat);
        // Every clickable view here routes to onClick, which tells them apart by view ID.
        noAddressLayout.setOnClickListener(this);
        hasAddressLayout.setOnClickListener(this);
        goodsListView.setOnClickListener(this);
        aliPayButton.setOnClickListener(this);
        wechatPayButton.setOnClickListener(this);
        findViewById(R.id.pay_ll_send_time).setOnClickListener(this);
    }

    /**
     * 发起支付宝支付
     */
    private void startAliPay(RespAOrderAdd resp) {
        // Fills the Alipay request from the server's order answer: order title as body and
        // subject, order ID as trade number, real price formatted by PriceUtil as the total fee,
        // plus the notify URL and signature the server supplied.
        PayRequest request = new PayRequest();
        request.setBody(resp.getOrderTitle());
        request.setItBPay(resp.getIt_b_pay());
        request.setSubject(resp.getOrderTitle());
        request.setOutTradeNo(resp.getOrder().getID());
        request.setTotalFee(PriceUtil.formatPrice(resp.getRealPrice()));
        request.setNotifyUrl(resp.getNotify_url());
        request.setSign(resp.getSign());

        Intent intent = new Intent(this, AliPayActivity.class);
        intent.putExtra(AliPayActivity.EXTRA_PAY_REQUEST, request);
        startActivityForResult(intent, REQUEST_CODE_PAY);
        // The loading view is hidden in onActivityResult, whatever the result.
        showLoading();
    }

    /**
     * 初始化数据：
     *
     * <p>1.如果已经登录 则读取配送日期并刷新购物车信息
     */
    private void initData() {
        // Without a login, sendDates stays null and the price views are left unfilled.
        if (SmartWiftApp.getAppInstance().isLoggedIn()) {
            sendDates = (List<RespSendDate>) getIntent().getSerializableExtra(
                    EXTRA_SEND_DATE);
            // Fills the price and delivery views from the current cart right away, without waiting
            // for a cart change to be announced.
            onRefreshCart("");
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(String payMethod) {
        requestOrder(payMethod);
    }

    /**
     * 请求生成订单
     */
    private void requestOrder(String payMethod) {
        MapRequest request = new MapRequest();
        request.setResponseClass(RespAOrderAdd.class);
        request.setUrl(OrderUrls.add);
        Map<String, String> params = new HashMap<String, String>();
        // SendDate is the start date of the option that the cart's price style points at.
        params.put("SendDate", currentSendDate().getStartDate());
        params.put("AddressId", addressId);
        params.put("PayMethod", payMethod);
        Map<String, CommOrderItem> orderItems = CartHelper.getInstance()
                .getMap();
        // Cart entries are numbered from 1 in map iteration order; two entries give Count_1,
        // CommodityID_1, Count_2, CommodityID_2 and ItemCount "2".
        int index = 1;
        for (String key : orderItems.keySet()) {
            CommOrderItem orderItem = orderItems.get(key);
            params.put("Count_" + index,
                    orderItem.getCount() + "");
            params.put("CommodityID_" + index,
                    orderItem.getCommodity().getID());
            index++;
        }
        params.put("ItemCount", (orderItems.size()) + "");
        request.setParams(params);
        // The returned ID is kept so updateSuccess can recognise this order's answer.
        orderRequestId = request(request, this);
    }

    /*
     * 一定要有收货地址
     */
    private boolean checkAddress() {
        // Empty means refreshAddress found no saved address.
        if (StringUtils.isEmpty(addressId)) {
            showToast("请添加收货地址信息");
            return false;
        }
        return true;
    }

    /**
     * 是否安装并支持微信客户端
     */
    private boolean isWechatInstalled() {
        // WeChat pay is offered only when the app is installed and its API is supported.
        return SmartWiftApp.getAppInstance().getWxApi().isWXAppInstalled() && SmartWiftApp.getAppInstance().getWxApi().isWXAppSupportAPI();
    }

    /**
     * 显示配送时间选择对话框
     */
    private void showSendDateDialog() {
        // The dialog keeps the list it was built with, so it is made once and shown again on later
        // taps.
        if (sendDateDialog == null)
            sendDateDialog = new PriceStyleDialog(this, sendDates);
        sendDateDialog.show();
    }

    /**
     * 获取地址列表
     */
    private void requestAddressList() {
        MapRequest request = new MapRequest();
        request.setResponseClass(RespAddrList.class);
        request.setUrl(AddrUrls.list);
        // Saved so updateSuccess can route the address list answer to AddressManager.
        addressRequestId = request(request, this);
    }

    private void scheduleFinish() {
        // The button serves only as a view to post on; PayDoneRunnable runs on the UI thread after
        // 1000 ms.
        payHintButton.postDelayed(new PayDoneRunnable(this), 1000);
    }

    private void refreshAddress() {
        // Reads the shared AddressManager state each time, so changes made in the address screens
        // opened from here show up on return.
        if (AddressManager.getInstance().isEmpty()) {
            // 若用户没有添加收货地址信息
            noAddressLayout.setVisibility(View.VISIBLE);
            hasAddressLayout.setVisibility(View.GONE);
            addressId = "";
        } else {
            CommAddress address = AddressManager.getInstance()
                    .getSelectedAddress();
            addressId = address.getID() + "";
            // 如果用户输入了收货地址则将此布局隐藏
            noAddressLayout.setVisibility(View.GONE);
            hasAddressLayout.setVisibility(View.VISIBLE);
            nameView.setText(address.getReceiver());
            phoneView.setText(address.getPhone());
            StringBuilder stringBuilder = new StringBuilder();
            List<DistrictInfo> infos = address.getDistrictInfo();
            if (infos != null && !infos.isEmpty()) {
                // Starts at index 1, so the first district entry is left out; names [A, B, C] with
                // detail D give "BCD".
                for (int i = 1; i < infos.size(); i++) {
                    stringBuilder.append(infos.get(i).getName());
                }
            }
            stringBuilder.append(address.getAddressDetail());
            addressView.setText(stringBuilder);
        }
        // addressId may have changed, so the pay buttons are checked again.
        updatePayButtons();
    }

    private void updatePayButtons() {
        // The hint button is visible only when the cart is not balanced, so paying needs both a
        // hidden hint and a non-empty address; both buttons share this one state.
        boolean payEnable = (payHintButton.getVisibility() == View.GONE);
        if (payEnable) {
            payEnable = !StringUtils.isEmpty(addressId);
        }
        aliPayButton.setEnabled(payEnable);
        wechatPayButton.setEnabled(payEnable);
    }

    private RespSendDate currentSendDate() {
        int priceStyle = CartHelper.getInstance().getPriceStyle();
        // The price style is used as a list index, so it must lie within sendDates; a style of 0
        // picks the first option.
        return sendDates.get(priceStyle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY) {
            // Any answer, a back press out of the payment screen too, ends the loading view.
            hideLoading();
        }
        // Only REQUEST_CODE_PAY has a success action; other request codes with RESULT_OK do
        // nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    scheduleFinish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_ll_no_address:// 第一次添加收货地址
                openActivity(EditAddrActivity.class);
                break;
            case R.id.pay_ll_has_address:// “更改” 已经有地址
                openActivity(AddressActivity.class);
                break;
            case R.id.pay_hlv_imgs:// 图片列表
                openActivity(ScanGoodsActivity.class);//进入查看商品页面
                // Disabled so repeated taps can't open the goods screen twice; onResume enables it
                // again.
                goodsListView.setEnabled(false);
                break;
            case R.id.pay_ll_send_time:
                showSendDateDialog();
                break;
            case R.id.pay_btn_ali:
                if (checkAddress()) {
                    // PayMethod "1" marks Alipay and "2" marks WeChat in the order request.
                    payByWechat = false;
                    submitOrder("1");
                }
                break;
            case R.id.pay_btn_wechat:
                if (checkAddress()) {
                    // Without a usable WeChat app, no order is created and only a hint is shown.
                    if (isWechatInstalled()) {
                        payByWechat = true;
                        submitOrder("2");
                    } else {
                        showToast(getString(R.string.hint_installed_wx));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Views are bound before initData, because onRefreshCart writes into them.
        bindViews();
        initData();
        // Registered here and removed in onDestroy, so cart changes redraw prices while this
        // screen exists.
        SmartWiftApp.getAppInstance().addCartListener(this);
        setTitle(R.string.pay_title_name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SmartWiftApp.getAppInstance().removeCartListener(this);
    }

    /**
     * 刷新购物车中的商品信息
     */
    @Override
    public void onRefreshCart(String tag) {
        // The tag is not used; every cart change redraws the whole price section.
        if (!paid) {
            RespSendDate sendDate = currentSendDate();
            CommodityInfo info = CartHelper.getInstance().getCommodityInfo();
            goodsListView.setAdapter(new BillImageAdapter(this, CartHelper
                    .getInstance().getList()));
            allPriceView.setText("");
            MoneyTextHelper.appendMoney(allPriceView, info.getPrice());
            minusPriceView.setText("-");
            MoneyTextHelper.appendMoney(minusPriceView, info.getMinusPrice());
            discountPriceView.setText("");
            MoneyTextHelper
                    .appendMoney(discountPriceView, info.getDiscountPrice());
            payPriceView.setText("");
            // The amount to pay shows the discount price, the same value as discountPriceView.
            MoneyTextHelper.appendMoney(payPriceView, info.getDiscountPrice());
            sendTimeView.setText(sendDate.getSendDateDesc());
            discountView.setText(sendDate.getDisCount());

            // A balanced cart hides the hint; otherwise the hint shows the balance price, and
            // updatePayButtons then disables both pay buttons.
            if (info.isBalance()) {
                payHintButton.setVisibility(View.GONE);
            } else {
                payHintButton.setVisibility(View.VISIBLE);
                String payHint = String.format(
                        getString(R.string.hint_can_pay),
                        info.getBalancePrice());
                payHintButton.setText(payHint);
            }
            updatePayButtons();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen after WeChat pay started is what moves on to the bill screen;
        // no payment result is read at this point.
        if (wechatReturnPending) {
            wechatReturnPending = false;
            scheduleFinish();
        }
        refreshAddress();
        // The address list is fetched only when none is cached; its answer calls refreshAddress
        // again.
        if (AddressManager.getInstance().isEmpty()) {
            requestAddressList();
        }
        goodsListView.setEnabled(true);
    }

    /**
     * 请求数据的返回值
     */
    @Override
    public void updateSuccess(String tag, NetResponse resp) {
        super.updateSuccess(tag, resp);
        // Answers are matched against the IDs saved in requestAddressList and requestOrder; other
        // tags get only the base handling.
        if (tag.equals(addressRequestId)) {
            // 更新地址列表
            RespAddrList addrList = (RespAddrList) resp;
            AddressManager.getInstance().setAddresses(addrList.getData());
            refreshAddress();
            return;
        }
        if (tag.equals(orderRequestId)) {
            RespAOrderAdd orderAdd = (RespAOrderAdd) resp;
            // Loading stays shown while the payment app runs; for Alipay onActivityResult hides
            // it, and on a failed order it is hidden just below.
            showLoading();
            if (orderAdd.isSuccess()) {
                if (payByWechat) {
                    wechatReturnPending = true;
                    SmartWiftApp.getAppInstance().startWxPay(
                            orderAdd.getWeixinPrePayId(),
                            orderAdd.getTimestamp(), orderAdd.getNoncestr(),
                            orderAdd.getSign());
                } else {
                    startAliPay(orderAdd);
                }
            } else {
                hideLoading();
                showToast("创建订单不成功！请联系客服。");
            }

        }

    }
}
