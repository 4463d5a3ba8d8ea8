/*
 * Shows a paged list of orders with a total-discount line, requesting one page per call to
 * loadOrders and replacing or appending adapter rows as replies arrive. onCreate builds the views,
 * requests the first page and registers for login changes, while BillRefreshListener resets or
 * keeps pageIndex and calls loadOrders on each pull. updateSuccess handles only the reply whose
 * tag matches the latest request and advances pageIndex only after a page that has rows. The
 * static orderAdapter is also read by onActivityResult, which forwards pay results arriving under
 * payRequestCode, and onDestroy clears it; a logout finishes the screen.
 */
package com.talrenor.smartwife.business.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.SmartWiftApp;
import com.talrenor.smartwife.business.bill.adapter.BillListAdapter;
import com.talrenor.smartwife.business.login.LoginStateListener;
import com.talrenor.smartwife.commom.bean.RespAOrderList;
import com.talrenor.smartwife.commom.urls.OrderUrls;
import com.talrenor.smartwife.commom.util.PriceUtil;
import com.talrenor.smartwife.framework.alipay.AliPayActivity;
import com.pulltorefresh.PullToRefreshListView;
import com.pulltorefresh.RefreshMode;
import com.support.common.util.MessageUtils;
import com.support.framework.base.TitleActivity;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.core.NetResponse;

import java.util.HashMap;

public class BillActivity extends TitleActivity implements LoginStateListener {
    /**
     * 第一页的页码
     */
    private static final int firstPage = 1;
    private PullToRefreshListView listView;
    /**
     * Next page to request, starting at 1; package-visible so BillRefreshListener can reset it. An
     * empty or failed reply leaves it unchanged, so the next pull up asks for the same page again.
     */
    int pageIndex = firstPage;
    /**
     * Shows the total discount taken from each non-empty page.
     */
    private TextView saveView;
    /**
     * Static and shared across instances; onDestroy clears it. onActivityResult passes pay results
     * to it only when it is non-null.
     */
    public static BillListAdapter orderAdapter;
    /**
     * Request code whose result is passed to the adapter as a pay result; any other than
     * RESULT_OK is not paid.
     */
    public static final int payRequestCode = 19;
    /**
     * Tag returned for the latest order-list request; callbacks carrying any other tag are
     * ignored.
     */
    private String requestTag;

    /**
     * 初始化views
     */
    private void initViews() {
        // The title-bar image opens the user-info screen through BillUserClickListener.
        getTitleBar().setRightImage(R.drawable.ic_bill_user, new BillUserClickListener(this));
        saveView = (TextView) findViewById(R.id.bill_tv_save);
        listView = (PullToRefreshListView) findViewById(R.id.bill_pull_refresh_lv);
        // BOTH enables pulling from either end: BillRefreshListener maps a pull down to page 1 and
        // a pull up to the next page.
        listView.setMode(RefreshMode.BOTH);
        // 上下拉加载更多
        listView.setOnRefreshListener(new BillRefreshListener(this));
    }

    /**
     * 加载订单列表
     */
    final void loadOrders() {
        MapRequest request = new MapRequest();
        request.setUrl(OrderUrls.list);
        request.setResponseClass(RespAOrderList.class);
        // 设置参数
        HashMap<String, String> params = new HashMap<String, String>();
        // The page number is sent as decimal text, e.g. pageIndex 3 becomes "3".
        params.put("PageIndex", pageIndex + "");
        request.setParams(params);
        // Replacing the tag means only this newest request's reply is handled.
        requestTag = request(request, this);
    }


    /*+--------------------------------------------------------------+ Override Activity */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pay results under other request codes, or arriving after onDestroy has cleared the
        // adapter, are dropped.
        if (requestCode == payRequestCode && orderAdapter != null) {
            // A missing extra, or backing out of the payment screen, counts as not paid.
            orderAdapter.onPayResult(resultCode == Activity.RESULT_OK && data.getBooleanExtra(AliPayActivity.EXTRA_RESULT_IS_PAY, false));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        setTitleText(getString(R.string.bill_all_bill));
        // Views must exist before loadOrders, because its callbacks touch listView and saveView.
        initViews();
        // 加载数据
        loadOrders();
        // 监听登录状态
        SmartWiftApp.getAppInstance().addLoginListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消监听登录状态
        SmartWiftApp.getAppInstance().removeLoginListener(this);
        // Clearing the static adapter makes the next instance build a fresh one and makes
        // onActivityResult ignore later pay results.
        orderAdapter = null;
    }


    @Override
    public void updateHttpFail(String msg) {
        super.updateHttpFail(msg);
        // Only a failure of the latest order request stops the refresh indicator.
        if (msg.equals(requestTag)) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void updateSuccess(String msg, NetResponse response) {
        super.updateSuccess(msg, response);
        if (msg.equals(requestTag)) {
            // The indicator stops before the payload is inspected, so it ends whether or not rows
            // arrived.
            listView.onRefreshComplete();
            RespAOrderList aOrderList = (RespAOrderList) response;
            // A null or empty list on page 1 shows the empty-state view; on a later page it means
            // nothing more is left to load. pageIndex is not advanced either way.
            if (aOrderList.getrOrderList() == null || aOrderList.getrOrderList().size() == 0) {
                if (pageIndex == firstPage) {
                    showNoData(R.drawable.img_bill_nodata, getString(R.string.bill_nodata));
                } else {
                    MessageUtils.showMessage("订单已加载完");
                }
            } else {// 请求有数据
                if (!saveView.getText().toString().equals(String.valueOf(aOrderList.getrTotalDiscount()))) {
                    saveView.setText(getString(R.string.bill_total_discount)
                            + getString(R.string.money) + PriceUtil.formatPrice(aOrderList.getrTotalDiscount()));
                }
                // Page 1, from the first load or a pull down, replaces the adapter and later pages
                // append to it; a null adapter also forces a new one.
                if (orderAdapter == null || pageIndex == firstPage) {
                    orderAdapter = new BillListAdapter(this, aOrderList.getrOrderList());
                    listView.setAdapter(orderAdapter);
                } else {
                    orderAdapter.addItems(aOrderList.getrOrderList());
                }
                // Advances only after a page with rows: once page 1 loads, pageIndex is 2, which
                // the next pull up requests.
                pageIndex++;
            }
        }
    }


    /*+--------------------------------------------------------------+ LoginStateListener */

    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout() {
        // Logging out closes the order list.
        finish();
    }
}
