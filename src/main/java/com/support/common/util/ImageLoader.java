package com.support.common.util;

import android.widget.ImageView;

import com.support.BaseApp;
import com.support.common.image.DisplayOptions;
import com.support.common.image.ImageLoadListener;
import com.support.res.IdResources;

/**
 * 图片加载入口：resolves the path through the app, then loads it with Universal Image Loader.
 */
public final class ImageLoader {
	public static final String TAG = ImageLoader.class.getSimpleName();

	private ImageLoader() {
	}

	/**
	 * 显示图片。A relative path is made absolute by BaseApp.displayImage. The view tags tell
	 * ImageLoadListener which uri belongs to this view; the fallback tags are cleared, since a
	 * reused list row may still carry those of an earlier image.
	 */
	public static void display(ImageView imageView, String url) {
		if (StringUtils.isNotEmpty(url)) {
			url = BaseApp.getInstance().displayImage(imageView, url);
		}
		imageView.setTag(IdResources.client_img_load, url);
		imageView.setTag(IdResources.client_img_load_frist, null);
		imageView.setTag(IdResources.client_img_load_second, null);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
				DisplayOptions.fadeOptions, new ImageLoadListener());
	}
}
