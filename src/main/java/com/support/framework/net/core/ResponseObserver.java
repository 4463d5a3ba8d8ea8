package com.support.framework.net.core;

import com.support.framework.base.callback.LifecycleAware;

/**
 * isDestroyed, inherited from LifecycleAware, lets PresenterResponseCallback skip observers that
 * report themselves destroyed.
 */
public abstract interface ResponseObserver
  extends LifecycleAware
{
  public abstract void updateHttpFail(String paramString);
  
  public abstract void updateResponseError(String paramString1, String paramString2);
  
  public abstract void updateSuccess(String paramString, NetResponse paramNetResponse);
}
