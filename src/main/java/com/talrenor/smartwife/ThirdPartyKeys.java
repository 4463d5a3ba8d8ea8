/*
 * Groups third-party app, partner and seller identifiers and an authorization scope as shared
 * string constants.
 */
package com.talrenor.smartwife;

public class ThirdPartyKeys {
    /**
     * These compile-time constants are inlined into callers, so callers must be recompiled after a
     * change.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String SNS_API_SCOPE = "snsapi_userinfo";
    public static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";
    public static final String ALIPAY_PARTNER_ID = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER_EMAIL = "seller@shop.example";
}
