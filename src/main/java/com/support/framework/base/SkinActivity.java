package com.support.framework.base;

import android.support.v4.app.FragmentActivity;

/**
 * Root of the activity hierarchy. It extends FragmentActivity so BaseActivity and its subclasses
 * get getSupportFragmentManager.
 */
public class SkinActivity extends FragmentActivity {
}
