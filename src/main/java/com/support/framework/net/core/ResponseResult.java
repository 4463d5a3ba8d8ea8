/*
 * Plain NetResponse carrying a success flag, error code and message, set at construction or later
 * through setters.
 */
package com.support.framework.net.core;

public class ResponseResult
  implements NetResponse
{
  private int ErrorCode;
  private String ErrorMessage;
  /**
   * A result made with the no-argument constructor reports failure until setSuccess(true) is
   * called.
   */
  private boolean Success = false;
  
  public ResponseResult() {}
  
  public ResponseResult(boolean success, int errorCode, String errorMessage)
  {
    this.Success = success;
    this.ErrorCode = errorCode;
    this.ErrorMessage = errorMessage;
  }
  
  public int getErrorCode()
  {
    return this.ErrorCode;
  }
  
  public String getErrorMessage()
  {
    return this.ErrorMessage;
  }
  
  public Boolean isSuccess()
  {
    return Boolean.valueOf(this.Success);
  }
  
  public void setErrorCode(int errorCode)
  {
    this.ErrorCode = errorCode;
  }
  
  public void setErrorMessage(String errorMessage)
  {
    this.ErrorMessage = errorMessage;
  }
  
  public void setSuccess(Boolean success)
  {
    // Because of unboxing, setSuccess(null) throws NullPointerException.
    this.Success = success.booleanValue();
  }
}
