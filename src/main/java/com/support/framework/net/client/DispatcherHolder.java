/*
 * Holds the single RequestDispatcher, which is created when this class is first loaded by
 * getInstance.
 */
package com.support.framework.net.client;

class DispatcherHolder {
	static final RequestDispatcher instance = new RequestDispatcher();

	private DispatcherHolder() {
	}
}
