/*
 * Shows the restart toast on its own thread. Looper.prepare is needed because a toast requires a
 * Looper on its thread, and Looper.loop then blocks this thread until the process ends.
 */
package com.support;

import android.os.Looper;

import com.support.common.util.MessageUtils;

/**
 * 重启提示线程
 */
class RestartThread extends Thread{
    final CrashHandler crashHandler;

    /**
     * 构造方法
     * @param crashHandler
     */
    RestartThread(CrashHandler crashHandler){
        this.crashHandler=crashHandler;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run(){
        Looper.prepare();
        MessageUtils.showToast(BaseApp.appContext, "出现异常,即将重启");
        Looper.loop();
    }
}
