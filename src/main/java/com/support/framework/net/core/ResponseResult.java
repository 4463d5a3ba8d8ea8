package com.support.framework.net.core;

public class ResponseResult
  implements NetResponse
{
  private int ErrorCode;
  private String ErrorMessage;
  /**
   * Defaults to false, so a result never filled in reads as a failure.
   */
  private boolean Success = false;
  
  public ResponseResult() {}
  
  public ResponseResult(boolean paramBoolean, int paramInt, String paramString)
  {
    this.Success = paramBoolean;
    this.ErrorCode = paramInt;
    this.ErrorMessage = paramString;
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
  
  public void setErrorCode(int paramInt)
  {
    this.ErrorCode = paramInt;
  }
  
  public void setErrorMessage(String paramString)
  {
    this.ErrorMessage = paramString;
  }
  
  public void setSuccess(Boolean paramBoolean)
  {
    // A null argument throws NullPointerException on unboxing.
    this.Success = paramBoolean.booleanValue();
  }
}
