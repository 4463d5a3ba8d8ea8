/*
 * Keeps every link followed in the agreement page inside the same WebView by loading it there and
 * reporting the URL as handled.
 */
package com.talrenor.smartwife.business.login.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DealWebViewClient extends WebViewClient {

    final DealActivity host;

    DealWebViewClient(DealActivity host) {
        super();
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
