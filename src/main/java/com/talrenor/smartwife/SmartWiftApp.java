/*
 * Extends BaseApp as the application object. onCreate stores the instance for getAppInstance,
 * creates the listener lists and registers with the WeChat API, so the other methods depend on it
 * having run. saveLoginInfo and notifyLoginStateChanged write login state to the loggedIn flag and
 * user preferences, then pass the change to LoginStateListeners, while notifyCartRefresh does the
 * same for CartListeners. The class also resolves image URLs, opens the database session lazily
 * and sends WeChat pay requests.
 */
package com.talrenor.smartwife;

import android.widget.ImageView;

import com.talrenor.smartwife.business.login.LoginStateListener;
import com.talrenor.smartwife.business.login.activity.LoginActivity;
import com.talrenor.smartwife.commom.db.DaoMaster;
import com.talrenor.smartwife.commom.db.DaoSession;
import com.talrenor.smartwife.commom.enums.LoginType;
import com.talrenor.smartwife.commom.util.PreferenceUtil;
import com.talrenor.smartwife.model.cart.CartListener;
import com.support.AppConfig;
import com.support.BaseApp;
import com.support.common.util.StringUtils;
import com.support.common.util.ViewSize;
import com.support.common.util.ViewUtils;
import com.support.common.log.Logger;
import com.support.framework.crypto.CryptoHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class SmartWiftApp extends BaseApp {
    private static final String BASE_URL = "http://192.168.1.134";
    private boolean loggedIn;
    private List<CartListener> cartListeners;
    private ArrayList<LoginStateListener> loginListeners;
    private static SmartWiftApp sInstance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private String imageBaseUrl;
    private IWXAPI wxApi;

    public SmartWiftApp() {
        this.loggedIn = false;
        this.imageBaseUrl = "";
    }

    private String getImageSuffix(int width) {
        return "";
    }

    public static SmartWiftApp getAppInstance() {
        return SmartWiftApp.sInstance;
    }

    private void registerWeChat() {
        this.wxApi = WXAPIFactory.createWXAPI(BaseApp.getAppContext(), null);
        this.wxApi.registerApp(ThirdPartyKeys.WX_APP_ID);
    }

    private String getImageBaseUrl() {
        return this.imageBaseUrl;
    }

    /**
     * Null listeners are dropped; the list exists only after onCreate, so a call made earlier
     * throws a NullPointerException.
     */
    public void addCartListener(final CartListener cartListener) {
        if (cartListener != null) {
            this.cartListeners.add(cartListener);
        }
    }

    /**
     * Guarded by the list's monitor, as in removeLoginListener; a null argument is stored as is
     * and would throw once notifyLoginStateChanged calls it.
     */
    public void addLoginListener(final LoginStateListener loginStateListener) {
        synchronized (this.loginListeners) {
            this.loginListeners.add(loginStateListener);
        }
    }

    @Override
    public String displayImage(final ImageView imageView, String url) {
        ViewSize imageSize = ViewUtils
                .getSize(imageView);
        // url must not be null. With base B non-empty, "/a.jpg" becomes B + "/a.jpg" + suffix,
        // "a.jpg" becomes AppConfig.BASE_PATH + "a.jpg", and an http URL gets the suffix only if
        // it starts with B. With B empty, "/a.jpg" takes the BASE_PATH branch, and every http URL
        // matches the last test, since any string starts with "".
        if (url.startsWith("/")
                && StringUtils.isNotEmpty(this.getImageBaseUrl())) {
            url = this.getImageBaseUrl() + url
                    + this.getImageSuffix(imageSize.width);
        } else if (!url.startsWith("http")) {
            url = AppConfig.BASE_PATH + url;
        } else if (url.startsWith(this.getImageBaseUrl())) {
            url = url + this.getImageSuffix(imageSize.width);
        }
        return url;
    }

    public void setImageBaseUrl(final String imageBaseUrl) {
        // Null becomes "", so getImageBaseUrl never returns null and the startsWith checks in
        // displayImage cannot throw on it.
        this.imageBaseUrl = imageBaseUrl == null ? "" : imageBaseUrl;
    }

    public void startWxPay(final String prepayId, final String timeStamp, final String nonceStr, final String sign) {
        // Combines the fixed app and partner IDs with the caller's values and sends them through
        // wxApi, which exists only after onCreate has called registerWeChat.
        final PayReq payReq = new PayReq();
        payReq.appId = ThirdPartyKeys.WX_APP_ID;
        payReq.partnerId = ThirdPartyKeys.WX_PARTNER_ID;
        payReq.prepayId = prepayId;
        payReq.packageValue = "Sign=WXPay";
        payReq.timeStamp = timeStamp;
        payReq.nonceStr = nonceStr;
        payReq.sign = sign;
        this.wxApi.sendReq(payReq);
    }

    public void saveLoginInfo(final String userName, final String password, final boolean hasPassword,
            final LoginType loginType) {
        // A fresh 8-character value per call is passed with the password to CryptoHelper.encrypt
        // and stored under UNIQUE beside the result.
        final String unique = StringUtils.randomString(8);
        // Credentials are written only when both name and password are non-empty; otherwise stored
        // ones are left as they were, yet HAS_PWD and the login notification below still happen.
        if (StringUtils.isNotEmpty(password) && StringUtils.isNotEmpty(userName)) {
            try {
                final CryptoHelper cryptoHelper = new CryptoHelper();
                final String encrypted = cryptoHelper.encrypt(password,
                        unique);
                PreferenceUtil.putUserPref(PreferenceUtil.PASSWORD, encrypted);
                PreferenceUtil.putUserPref(PreferenceUtil.UNIQUE, unique);
                PreferenceUtil.putUserPref(PreferenceUtil.USER_NAME, userName);
                PreferenceUtil.putUserPref(PreferenceUtil.LOGIN_STYLE, loginType.getCode());
                Logger.verbose(LoginActivity.TAG, "user : " + userName);
                Logger.verbose(LoginActivity.TAG, "type.getIndex() : " + loginType.getCode());
            }

            catch (Exception ex) {
                Logger.error(this, ex.toString());
            }
        }
        PreferenceUtil.putUserPref(PreferenceUtil.HAS_PWD, hasPassword);
        notifyLoginStateChanged(true);
    }

    public void setLoggedIn(final boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public IWXAPI getWxApi() {
        return this.wxApi;
    }

    public void removeCartListener(final CartListener cartListener) {
        this.cartListeners.remove(cartListener);
    }

    public void removeLoginListener(final LoginStateListener loginStateListener) {
        synchronized (this.loginListeners) {
            this.loginListeners.remove(loginStateListener);
        }
    }

    public void notifyCartRefresh(final String goodsId) {
        for (int i = 0; i < this.cartListeners.size(); ++i) {
            this.cartListeners.get(i).onRefreshCart(goodsId);
        }
    }

    public void notifyLoginStateChanged(final boolean loggedIn) {
        this.setLoggedIn(loggedIn);
        // Logging out clears USER_NAME, PASSWORD and UNIQUE; HAS_PWD and LOGIN_STYLE stay stored.
        if (!loggedIn) {
            PreferenceUtil.removeUserPref(PreferenceUtil.USER_NAME);
            PreferenceUtil.removeUserPref(PreferenceUtil.PASSWORD);
            PreferenceUtil.removeUserPref(PreferenceUtil.UNIQUE);
        }
        // Walks the list by index without taking its lock; a listener added during a callback is
        // reached in the same pass.
        for (int i = 0; i < this.loginListeners.size(); ++i) {
            if (loggedIn) {
                this.loginListeners.get(i).onLogin();
            }
            else {
                this.loginListeners.get(i).onLogout();
            }
        }
    }

    @Override
    public String getBasePath() {
        return System.getProperty("smartwife.base_url", BASE_URL);
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public DaoSession getDaoSession() {
        // On first call, opens the chijyd_db database and a session; later calls return the cached
        // session until releaseDaoSession or exit clears it.
        if (this.daoSession == null) {
            final DaoMaster.OpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(BaseApp
                    .getAppContext(), "chijyd_db", null);
            this.daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
            this.daoSession = this.daoMaster.newSession();
        }
        return this.daoSession;
    }

    public void releaseDaoSession() {
        if (this.daoSession != null) {
            // Closes the database through daoMaster, then nulls only the session, so the next
            // getDaoSession builds a fresh helper and master.
            this.daoMaster.getDatabase().close();
            this.daoSession = null;
        }
    }

    @Override
    public void exit() {
        this.setLoggedIn(false);
        if (this.daoSession != null) {
            this.daoMaster.getDatabase().close();
            this.daoSession = null;
        }
        super.exit();
    }

    @Override
    public void initApp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SmartWiftApp.sInstance = this;
        this.cartListeners = new ArrayList<CartListener>();
        this.loginListeners = new ArrayList<LoginStateListener>();
        this.registerWeChat();
    }
}
