/*
 * Finishes the start screen, then either opens the navigation screen or applies the
 * start_activity_hide exit transition, depending on the stored first-use flag, which reads false
 * when unset.
 */
package com.talrenor.smartwife.business.start.activity;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.util.PreferenceUtil;

class StartDelayTask implements Runnable {

	final StartActivity activity;
	
	StartDelayTask(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
		boolean isFristUse = (Boolean)PreferenceUtil.getUserPref(PreferenceUtil.IS_FIRST_USE, false);
		//判断是否是第一次使用
		if(isFristUse){
			//导航页
			activity.openActivity(NavigationActivity.class);
		} else {
			//进行页面切换动画
			activity.overridePendingTransition(0, R.anim.start_activity_hide);
		}
		
	}

}
