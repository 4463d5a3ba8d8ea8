/*
 * Common result view: a success flag plus an error code and message.
 */
package com.support.framework.net.core;

public abstract interface NetResponse
{
  public abstract int getErrorCode();
  
  public abstract String getErrorMessage();
  
  public abstract Boolean isSuccess();
}
