// Stand-in for the WeChat SDK's request base class: a request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The request's type; its answer carries the same type. */
    public abstract int getType();
}
