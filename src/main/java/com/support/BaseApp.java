/*
 * Serves as the abstract Application base for the app. onCreate stores the application context and
 * the singleton instance, reads the version code and name, and then runs init. init creates the
 * component map and the activity list, turns on analytics encryption, configures the shared
 * ImageLoader and installs CrashHandler as the default uncaught-exception handler. Activities are
 * tracked through addActivity and removeActivity, and Destroyable components through
 * registerComponent. exit finishes every tracked activity, destroys all components, closes the
 * database, notifies analytics and ends the process. Subclasses supply getBasePath, displayImage
 * and initApp, and the static getters return null until onCreate has run.
 */
package com.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.support.common.util.DeviceUtils;
import com.support.framework.presenter.Destroyable;
import com.support.framework.db.manager.DatabaseManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 应用程序App抽象类
 */
public abstract class BaseApp extends Application {

    /**
     * 实例
     */
    private static BaseApp instance;

    /**
     * 上下文
     */
    static Context appContext;

    /**
     * 版本号
     */
    public String versionCode;

    /**
     * 版本名称
     */
    public String versionName;

    /**
     * 组件列表
     */
    private Map<String, Destroyable> components;

    /**
     * 记录所有活动的Activity
     */
    private List<Activity> activities;

    public abstract String displayImage(ImageView iv, String path);

    /**
     * 添加
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // The list is created in init, so this must only be called after onCreate. Duplicates are
        // kept: adding the same activity twice lists it twice, and exit would then call finish on
        // it twice.
        activities.add(activity);
    }

    /**
     * 增加
     *
     * @param component
     */
    public void registerComponent(Destroyable component) {
        // Components are keyed by simple class name without the package, so at most one instance
        // per name is held. Registering a second instance of the same class calls onDestroy on the
        // old one before replacing it, and the same happens for two unrelated classes that share a
        // simple name.
        String name = component.getClass().getSimpleName();
        if (components.containsKey(component.getClass().getSimpleName())) {
            components.get(name).onDestroy();
            components.remove(name);
        }
        components.put(name, component);
    }

    /**
     * 移除
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, and does nothing if the activity was never added.
        activities.remove(activity);
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        // The order matters: activities are finished first, then components are destroyed, the
        // database is closed and analytics is told the process is ending. Only after that does
        // System.exit(0) stop the process, and CrashHandler goes through this same path after it
        // schedules its restart.
        for (int i = 0; i < activities.size(); ++i) {
            activities.get(i).finish();
        }
        destroyComponents();
        DatabaseManager.getInstance().closeDatabase();
        MobclickAgent.onKillProcess(BaseApp.getAppContext());
        System.exit(0);
    }

    /**
     * 获取基础路径
     *
     * @return
     */
    public abstract String getBasePath();

    /**
     * 初始化应用
     */
    @SuppressLint("NewApi")
    private void init() {
        // Both collections are created here, so every method that uses them depends on onCreate
        // having run first.
        components = new HashMap<String, Destroyable>();
        activities = new ArrayList<Activity>();

        //友盟统计加密
        AnalyticsConfig.enableEncrypt(true);
        // 初始化ImageLoader
        initImageLoader(getApplicationContext());
        // 初始化异常处理
        new CrashHandler(this).register();
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.memoryCacheExtraOptions(1080, 1080);
        config.threadPriority(3);
        config.threadPoolSize(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // The disk cache limit is 50 * 1024 * 1024 = 52,428,800 bytes, and the frequency-limited
        // memory cache below is bounded at 2 * 1024 * 1024 = 2,097,152 bytes.
        config.diskCacheSize(50 * 1024 * 1024);
        config.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
        config.memoryCacheSize(3 * 1024 * 1024);
        // LIFO makes the most recently queued image request load first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.discCacheFileCount(200);

        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 销毁组件
     */
    private void destroyComponents() {
        // Calls onDestroy on every registered component, then empties the map so a later exit does
        // not destroy them a second time.
        for (Iterator<String> iterator = components.keySet().iterator(); iterator.hasNext(); ) {
            Destroyable destroyable = components.get(iterator.next());
            destroyable.onDestroy();
        }
        components.clear();
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * 获取上下文
     *
     * @return
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 应用初始化
     */
    public abstract void initApp();

    /* (non-Javadoc)
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Context and instance are set before init runs and before anything can call getInstance.
        // AppConfig.BASE_PATH calls getInstance().getBasePath() when that class is first loaded,
        // so AppConfig must not be touched before this point or it fails with a
        // NullPointerException.
        appContext = getApplicationContext();
        instance = this;
        // Appending an empty string turns whatever getVersionCode returns into its text form; for
        // example, 12 becomes "12".
        versionCode = DeviceUtils.getVersionCode(BaseApp.getAppContext()) + "";
        versionName = DeviceUtils.getVersionName(BaseApp.getAppContext());
        init();

    }
}
