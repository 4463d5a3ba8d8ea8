/*
 * Shows the start layout, then three seconds later runs StartDelayTask on the UI thread through
 * the root view's message queue.
 */
package com.talrenor.smartwife.business.start.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talrenor.smartwife.R;
import com.support.framework.base.BaseActivity;

public class StartActivity extends BaseActivity {

	private View rootView;
	EditText inputEdit;


	private void scheduleFinish() {
		rootView.postDelayed(new StartDelayTask(StartActivity.this), 3000);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// rootView must be found before scheduleFinish, which posts the delayed task through it.
		rootView = findViewById(R.id.start_layout);
		scheduleFinish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks every key press as handled, so Back cannot close the screen before
		// the delayed task runs.
		return true;
	}

	
}
