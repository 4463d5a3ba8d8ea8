package com.support.framework.net.core;

/**
 * Paging details added to the ResponseResult status fields. The setters store values unchecked, so
 * zero, negative or inconsistent counts and indexes are kept as received.
 */
public class PagingInfo
  extends ResponseResult
{
  private int MaxRowNumber;
  private int MinRowNumber;
  private String OrderBy;
  private int PageIndex;
  private int PageSize;
  private int RecordCount;
  private int RequestedPageIndex;
  private int Skip;
  private int TotalPages;
  
  public int getMaxRowNumber()
  {
    return this.MaxRowNumber;
  }
  
  public int getMinRowNumber()
  {
    return this.MinRowNumber;
  }
  
  public String getOrderBy()
  {
    return this.OrderBy;
  }
  
  public int getPageIndex()
  {
    return this.PageIndex;
  }
  
  public int getPageSize()
  {
    return this.PageSize;
  }
  
  public int getRecordCount()
  {
    return this.RecordCount;
  }
  
  public int getRequestedPageIndex()
  {
    return this.RequestedPageIndex;
  }
  
  public int getSkip()
  {
    return this.Skip;
  }
  
  public int getTotalPages()
  {
    return this.TotalPages;
  }
  
  public void setMaxRowNumber(int paramInt)
  {
    this.MaxRowNumber = paramInt;
  }
  
  public void setMinRowNumber(int paramInt)
  {
    this.MinRowNumber = paramInt;
  }
  
  public void setOrderBy(String paramString)
  {
    this.OrderBy = paramString;
  }
  
  public void setPageIndex(int paramInt)
  {
    this.PageIndex = paramInt;
  }
  
  public void setPageSize(int paramInt)
  {
    this.PageSize = paramInt;
  }
  
  public void setRecordCount(int paramInt)
  {
    this.RecordCount = paramInt;
  }
  
  public void setRequestedPageIndex(int paramInt)
  {
    this.RequestedPageIndex = paramInt;
  }
  
  public void setSkip(int paramInt)
  {
    this.Skip = paramInt;
  }
  
  public void setTotalPages(int paramInt)
  {
    this.TotalPages = paramInt;
  }
}
