/*
 * Loading listener that, in COMM mode, shows a background drawable while an image loads, clears it
 * on success, and walks a chain of fallback URIs stored as view tags. The tags client_img_load,
 * client_img_load_frist and client_img_load_second hold three URIs, called load, first and second
 * below. A finished first triggers second, and failures step from first to second to load. Each
 * chained displayImage call passes this same listener, so the chain carries on across loads in the
 * same mode.
 */
package com.support.common.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.support.common.util.DisplayMode;
import com.support.common.util.ImageLoader;
import com.support.common.util.StringUtils;
import com.support.common.log.Logger;
import com.support.res.DrawableResources;
import com.support.res.IdResources;

/**
 * 图片加载监听类
 */
public class ImageLoadListener extends SimpleImageLoadingListener {

	/**
	 * With any mode other than COMM, the start and complete callbacks only call the superclass,
	 * and a failure does nothing.
	 */
	private DisplayMode displayMode = DisplayMode.COMM;
	
	public ImageLoadListener(){}
	
	public ImageLoadListener(DisplayMode displayMode){
		this.displayMode = displayMode;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		Logger.verboseTagged(ImageLoader.TAG, imageUri);

		super.onLoadingStarted(imageUri, view);
		if(displayMode == DisplayMode.COMM){
			view.setBackgroundResource(DrawableResources.client_img_bg);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		super.onLoadingComplete(imageUri, view, bitmap);
		if(displayMode == DisplayMode.COMM){
			view.setBackgroundResource(DrawableResources.transparent);

			String load = (String) view.getTag(IdResources.client_img_load);
			String load_first = (String) view.getTag(IdResources.client_img_load_frist);
			String load_second = (String) view.getTag(IdResources.client_img_load_second);
			
			// Example: load=A, first=B, second=C. When B completes, C is shown with plainOptions;
			// completing C or A starts nothing further.
			if(StringUtils.isNotEmpty(load) && StringUtils.isNotEmpty(load_first)){
				
				//当前加载完成的是load_first，继续加载load_second
				if(!imageUri.equals(load) && !imageUri.equals(load_second) && imageUri.equals(load_first) && StringUtils.isNotEmpty(load_second)){
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(load_second, (ImageView) view,DisplayOptions.plainOptions, this);
				}
			}
		}
	}
	

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Fallback with tags A, B, C as above: B fails, so C loads; C fails, so A loads; A fails,
		// which lands in the else branch and shows the error background. A missing load or first
		// tag, or an empty URI, also shows the error background.
		if(view != null && displayMode == DisplayMode.COMM){
			
			String load = (String) view.getTag(IdResources.client_img_load);
			String load_first = (String) view.getTag(IdResources.client_img_load_frist);
			String load_second = (String) view.getTag(IdResources.client_img_load_second);
			
			if(StringUtils.isNotEmpty(imageUri) && StringUtils.isNotEmpty(load) && StringUtils.isNotEmpty(load_first) && !imageUri.equals(load)){

				// 若当前加载出错uri是load_first，则加载load_second
				if(imageUri.equals(load_first) && StringUtils.isNotEmpty(load_second)){
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(load_second, (ImageView) view,DisplayOptions.fadeOptions, this);
					
					// 若当前加载出错uri是load_second，则加载load
				}else if(imageUri.equals(load_second) && StringUtils.isNotEmpty(load)){
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(load, (ImageView) view,DisplayOptions.fadeOptions, this);
					
					// load_first出错且没有load_second，则加载load
				}else if(imageUri.equals(load_first) && StringUtils.isNotEmpty(load)){
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(load, (ImageView) view,DisplayOptions.fadeOptions, this);
				}
				
			}else{
				view.setBackgroundResource(DrawableResources.client_img_error);
			}
		}
	}

}
