/*
 * Callbacks for login and logout; BillActivity implements it to close itself on logout.
 */
package com.talrenor.smartwife.business.login;

public interface LoginStateListener {
    /**
     * 登录成功后回调方法
     */
    void onLogin();

    /**
     * 注销成功后回调方法
     */
    void onLogout();
}
