package com.support.common.image;

import android.graphics.Bitmap;
import android.os.Handler;

import com.b.a.b.a.e;
import com.b.a.b.c.c;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.support.res.DrawableResources;

/**
 * uil 加载图片参数配置
 */
public final class DisplayOptions {
	
	// 通用展示图片参数
	public static final d_2 fadeOptions = new f_2()
												.a(false)
												.e(300)
												.b(true)
												.c(true)
												.e(true)
												.a(e.EXACTLY_STRETCHED)
												.a(Bitmap.Config.ARGB_8888)
												.a(new BitmapFadeDisplayer())
												.a(new Handler())
												.d();
	
	// 头像图片参数
	public static final d_2 headOptions = new f_2()
			.b(DrawableResources.client_img_head_bg)
			.c(DrawableResources.client_img_head_error)
			.d(DrawableResources.client_img_head_error)
			.a(false)
			.e(100)
			.b(true)
			.c(true)
			.e(true)
			.a(e.EXACTLY_STRETCHED)
			.a(Bitmap.Config.ARGB_8888)
			.a(new BitmapFadeDisplayer())
			.a(new Handler())
			.d();
	
	/**
	 * Unlike the two above, this sets no fade displayer or bitmap config; ImageLoadListener uses
	 * it for load_second after load_first succeeds.
	 */
	public static final d_2 plainOptions = new f_2()
			.a(false)
			.e(-1)
			.b(true)
			.c(true)
			.e(true)
			.a(new c(0))
			.a(new Handler())
			.d();
}
