/*
 * Hosts login as three tabs built from LoginWeiXinFrag, LoginSMSFrag and LoginCommFrag, and closes
 * itself when a login-finished broadcast arrives. An optional target class from the starting
 * intent is kept so LoginFinishReceiver can open that screen before finishing. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it is only active for this activity's
 * lifetime.
 */
package com.talrenor.smartwife.business.login.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.business.login.frag.LoginCommFrag;
import com.talrenor.smartwife.business.login.frag.LoginSMSFrag;
import com.talrenor.smartwife.business.login.frag.LoginWeiXinFrag;
import com.support.framework.base.BaseFrag;
import com.support.framework.base.tab.TabFragActivity;
import com.support.framework.base.tab.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends TabFragActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Action RegisterActivity broadcasts after a successful register; receiving it closes this
     * screen.
     */
    public static final String ACTION_LOGIN_FINISH = "login.activity.finish";
    private LoginFinishReceiver finishReceiver;
    /**
     * Extra holding the Class to open after login, read as a Serializable in onCreate.
     */
    public static final String EXTRA_LOGIN_TO_WHERE = "login_to_where";

    /**
     * Stays null when the extra is absent, in which case finishing login only closes this screen.
     */
    Class<?> targetClass;

    private void registerFinishReceiver() {
        finishReceiver = new LoginFinishReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOGIN_FINISH);
        registerReceiver(finishReceiver, filter);
    }

    private void unregisterFinishReceiver() {
        // The null check makes a second call do nothing, and clearing the field keeps it that way.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra gives null; a value that is not a Class fails the cast.
            targetClass = (Class<?>) extras.getSerializable(EXTRA_LOGIN_TO_WHERE);
        }
        setTitle(R.string.login_title);
        registerFinishReceiver();
        getTitleBar().getLeftText().setBackgroundColor(getColorValue(R.color.white));
    }

    @Override
    public void onFragMessage(BaseFrag fgt, Message event) {

    }

    @Override
    protected List<TabInfo> createTabs() {
        List<TabInfo> tabs = new ArrayList<TabInfo>();
        LoginWeiXinFrag wxFragment = new LoginWeiXinFrag();
        tabs.add(new TabInfo(wxFragment, getString(R.string.login_wx_title)));
        LoginSMSFrag smsFragment = new LoginSMSFrag();
        tabs.add(new TabInfo(smsFragment, getString(R.string.login_sms_title)));
        LoginCommFrag commFragment = new LoginCommFrag();
        tabs.add(new TabInfo(commFragment, getString(R.string.login_comm_title)));
        return tabs;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterFinishReceiver();
    }
}
