/*
 * Drives the title area of an activity's base layout: the constructor makes the container visible,
 * finds the left and right text and image views by ID, and makes a left click finish the activity
 * by default. The right side shows either an image or a text, each setter hiding the other, and
 * setBodyLayout swaps the container's whole content for a custom layout.
 */
package com.support.framework.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.common.util.ImageLoader;
import com.support.common.util.StringUtils;
import com.support.res.IdResources;

@SuppressLint("InflateParams")
public class TitleBar {
    private TextView leftText, rightText;
    private ImageView leftImage, rightImage;
    private ViewGroup container;
    Activity activity;

    public TitleBar(Activity activity) {
        this.activity = activity;
        // Views are looked up in the activity's current content, so its layout must be set before
        // construction.
        ViewGroup bodyContainer = (ViewGroup) this.activity.findViewById(IdResources.base_activity_layout_title);
        bodyContainer.setVisibility(View.VISIBLE);
        leftText = (TextView) this.activity.findViewById(IdResources.base_title_tv_left);
        leftImage = (ImageView) this.activity.findViewById(IdResources.base_title_img_left);
        rightText = (TextView) this.activity.findViewById(IdResources.base_title_tv_right);
        rightImage = (ImageView) this.activity.findViewById(IdResources.base_title_img_right);
        this.container = bodyContainer;

        // clickListener is a field initializer, so it is already assigned here even though it is
        // declared below.
        leftText.setOnClickListener(clickListener);
        leftImage.setOnClickListener(clickListener);
    }

    public TextView getLeftText() {
        return leftText;
    }

    public void setLeftText(int textRes) {
        setLeftText(activity.getString(textRes));
    }

    /**
     * The parameter is a drawable resource for the image. The right side shows either the image or
     * the text, never both.
     */
    public void setRightImage(int imageRes, View.OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        rightImage.setImageResource(imageRes);
        rightImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        // Replaces the default finish action on both left views.
        leftImage.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setLeftText(String activityTitle, View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
        setLeftText(activityTitle);
    }

    public void setLeftIcon(String icon, String title, View.OnClickListener listener) {
        // Without an icon URL the current image stays, but the listener and title are still
        // applied.
        if (StringUtils.isNotEmpty(icon)) {
            ImageLoader.display(leftImage, icon);
        }

        leftImage.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
        setLeftText(title);
    }

    public void hideRight() {
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field, so the field is reached through this.
     */
    public void setRightText(String rightText, View.OnClickListener listener) {
        this.rightText.setOnClickListener(listener);
        this.rightText.setVisibility(View.VISIBLE);
        this.rightText.setText(rightText);
        this.rightImage.setVisibility(View.GONE);
    }


    public void setBodyLayout(int resource) {
        // Clearing first keeps repeated calls from stacking layouts.
        container.removeAllViews();
        View child = activity.getLayoutInflater().inflate(resource, null);
        container.addView(child);
    }

    public void hideTitleBar() {
        // GONE also frees the title area's space; showTitleBar reverses it.
        container.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        container.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Default left-side action; for a BaseActivity host this also plays its finish
            // animation.
            activity.finish();
        }
    };

    public ViewGroup getContainer() {
        return container;
    }


}
