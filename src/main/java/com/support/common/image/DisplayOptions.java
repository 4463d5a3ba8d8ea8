/*
 * Builds three shared option sets for Universal Image Loader. fadeOptions and headOptions both
 * cache in memory and on disc, honor EXIF orientation, stretch to the exact target size in
 * ARGB_8888, and fade the bitmap in with BitmapFadeDisplayer. headOptions adds avatar drawables
 * for loading, empty URI and failure, and waits 100 ms instead of 300 ms. Each new Handler() binds
 * to the looper of the thread that initializes this class.
 */
package com.support.common.image;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.support.res.DrawableResources;

/**
 * uil 加载图片参数配置
 */
public final class DisplayOptions {
	
	// 通用展示图片参数
	public static final DisplayImageOptions fadeOptions = new DisplayImageOptions.Builder()
												.resetViewBeforeLoading(false)
												.delayBeforeLoading(300)
												.cacheInMemory(true)
												.cacheOnDisc(true)
												.considerExifParams(true)
												.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
												.bitmapConfig(Bitmap.Config.ARGB_8888)
												.displayer(new BitmapFadeDisplayer())
												.handler(new Handler())
												.build();
	
	// 头像图片参数
	public static final DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(DrawableResources.client_img_head_bg)
			.showImageForEmptyUri(DrawableResources.client_img_head_error)
			.showImageOnFail(DrawableResources.client_img_head_error)
			.resetViewBeforeLoading(false)
			.delayBeforeLoading(100)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new BitmapFadeDisplayer())
			.handler(new Handler())
			.build();
	
	/**
	 * ImageLoadListener uses this for the follow-up load after load_first succeeds. Radius 0 gives
	 * square corners and no fade-in, and no scale type or bitmap config is set here.
	 */
	public static final DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(false)
			.delayBeforeLoading(-1)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(0))
			.handler(new Handler())
			.build();
}
