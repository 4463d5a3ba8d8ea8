/*
 * Retry action for the failure placeholder: restarts the whole startup chain from the login step.
 */
package com.talrenor.smartwife.business.main.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final MainActivity activity;

	RetryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.autoLogin();		
	}
}
