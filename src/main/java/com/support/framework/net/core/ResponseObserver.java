/*
 * Receives a request's outcome, keyed by tag: a transport failure, an error message from the
 * response, or success with the response.
 */
package com.support.framework.net.core;

import com.support.framework.base.callback.LifecycleAware;

public abstract interface ResponseObserver
  extends LifecycleAware
{
  public abstract void updateHttpFail(String tag);
  
  public abstract void updateResponseError(String tag, String message);
  
  public abstract void updateSuccess(String tag, NetResponse response);
}
