/*
 * Replaces the default uncaught-exception handler. On a crash it starts a RestartThread to show a
 * toast and waits. It then schedules the app's own launch intent through AlarmManager for half a
 * second ahead and calls BaseApp.exit to end the process, so the alarm relaunches the app.
 * register must be called once for any of this to take effect, and the handler it displaces is
 * kept for the case where handleException returns false.
 */
package com.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Calendar;

/**
 * 异常处理
 */
final class CrashHandler implements UncaughtExceptionHandler {

    /**
     * 默认异常处理程序
     */
    private UncaughtExceptionHandler defaultHandler;

    /**
     * 应用程序基本类
     */
    final BaseApp app;

    /**
     * 构造方法
     *
     * @param app
     */
    CrashHandler(BaseApp app) {
        this.app = app;
    }

    /**
     * 重启应用程序
     *
     * @param throwable
     */
    private void restartApp(Throwable throwable) {
        Log.e("ExceptionHandler", throwable.toString());
        try {
            // The 2000 ms pause gives the toast thread time to show its message before exit kills
            // the process; an interrupt only cuts the wait short.
            Thread.sleep(2000);
        } catch (InterruptedException ie) {
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(
                app.getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(
                BaseApp.getAppContext(), 0, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The trigger time is now plus 500 ms, so 1,000,000 becomes 1,000,500. RTC_WAKEUP lets the
        // alarm fire even if the device is asleep.
        calendar.add(Calendar.MILLISECOND, 500);
        AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                restartIntent);// 500毫秒后重启应用
        app.exit();
    }

    /**
     * 异常处理
     *
     * @param throwable
     * @return
     */
    private boolean handleException(Throwable throwable) {
        new RestartThread(this).start();
        return true;
    }

    /**
     * 注册异常处理程序
     */
    public void register() {
        // The previous default handler is saved before this one replaces it, so it can still be
        // called.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /* (non-Javadoc)
     * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A null throwable is ignored. handleException returns true in every case, so restartApp
        // runs, and the saved default handler is reached only if that return value changes.
        if (throwable != null) {
            if (!handleException(throwable)) {
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            } else {
                restartApp(throwable);
            }
        }
    }

}
