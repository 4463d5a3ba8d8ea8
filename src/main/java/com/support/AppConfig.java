package com.support;

/**
 * 应用程序配置信息
 */
public class AppConfig {

    /**
     * 是否是调试模式
     */
    public final static boolean DEBUG = false;

    /**
     * 默认超时
     */
    public final static int TIMEOUT_MS = 10000;


    /**
     * 应用程序名称
     */
    public final static String APP_NAME = "talrenor";

    /**
     * 基础路径
     */
    public final static String BASE_PATH = BaseApp.getInstance().getBasePath() + "/";


}
