/*
 * Activity base that builds a TitleBar after each setContentView and routes setTitle to the bar's
 * left text.
 */
package com.support.framework.base;

import android.view.View;

import com.support.framework.ui.TitleBar;

public abstract class TitleActivity extends BaseActivity {
    private TitleBar titleBar;

    private void createTitleBar() {
        titleBar = new TitleBar(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // TitleBar finds its views in the current content, so it is created after the layout is
        // attached; title methods need setContentView to have run.
        createTitleBar();
    }

    public void setBodyLayout(int layoutResID) {
        titleBar.setBodyLayout(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        createTitleBar();
    }

    @Override
    public void setTitle(int id) {
        // Shown as the bar's left text rather than the window title.
        setTitleText(getString(id));
    }

    public void setTitleText(String msg) {
        titleBar.setLeftText(msg);
    }

    @Override
    public void setTitle(CharSequence message) {
        setTitleText(message.toString());
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void hideTitleBar() {
        titleBar.hideTitleBar();
    }

}
