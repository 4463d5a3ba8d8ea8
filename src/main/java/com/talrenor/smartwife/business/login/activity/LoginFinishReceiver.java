/*
 * On the login-finished broadcast, opens the host's target activity when one was given, then
 * finishes the login screen in either case.
 */
package com.talrenor.smartwife.business.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginFinishReceiver extends BroadcastReceiver {

    final LoginActivity host;

    LoginFinishReceiver(LoginActivity host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (host.targetClass != null) {
            Intent nextIntent = new Intent(host, host.targetClass);
            host.startActivity(nextIntent);
        }
        host.finish();
    }
}
