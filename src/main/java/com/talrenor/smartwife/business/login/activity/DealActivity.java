/*
 * Shows the user agreement page in a WebView with JavaScript enabled and cached content preferred
 * over the network. Links followed inside the page load in the same WebView through
 * DealWebViewClient rather than being handed to another app, so the whole agreement stays inside
 * this screen.
 */
package com.talrenor.smartwife.business.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.urls.HomeUrls;
import com.support.framework.base.TitleActivity;

public class DealActivity extends TitleActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        setTitle(R.string.deal_title);
        WebView webView = (WebView) findViewById(R.id.deal_wv);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(HomeUrls.eula);
        webView.setWebViewClient(new DealWebViewClient(this));
    }

}
