package com.support;

/**
 * 请求参数规定
 */

public class ParamKeys {
    /**
     * 版本号
     */
    public final static String VERSION_KEY = "v";
    /**
     * 设备ID
     */
    public final static String PAD_ID_KEY = "padid";
    /**
     * 请求类型
     */
    public final static String CLIENT_KEY = "Client";

}
