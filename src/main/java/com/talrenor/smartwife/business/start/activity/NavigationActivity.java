package com.talrenor.smartwife.business.start.activity;

import com.support.framework.base.BaseActivity;

/**
 * 新手导航页面。
 *
 */
public class NavigationActivity extends BaseActivity {

}
