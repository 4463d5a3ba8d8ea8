/*
 * Carries paging details of a result alongside the success flag and error fields inherited from
 * ResponseResult. Each field is read and written only through its own getter and setter.
 */
package com.support.framework.net.core;

public class PagingInfo
  extends ResponseResult
{
  /**
   * The int fields start at 0 and OrderBy at null until set. No setter validates its value or
   * derives another field: setting RecordCount to 45 and PageSize to 10 leaves TotalPages at
   * whatever was last set, not 5.
   */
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
  
  public void setMaxRowNumber(int maxRowNumber)
  {
    this.MaxRowNumber = maxRowNumber;
  }
  
  public void setMinRowNumber(int minRowNumber)
  {
    this.MinRowNumber = minRowNumber;
  }
  
  public void setOrderBy(String orderBy)
  {
    this.OrderBy = orderBy;
  }
  
  public void setPageIndex(int pageIndex)
  {
    this.PageIndex = pageIndex;
  }
  
  public void setPageSize(int pageSize)
  {
    this.PageSize = pageSize;
  }
  
  public void setRecordCount(int recordCount)
  {
    this.RecordCount = recordCount;
  }
  
  public void setRequestedPageIndex(int requestedPageIndex)
  {
    this.RequestedPageIndex = requestedPageIndex;
  }
  
  public void setSkip(int skip)
  {
    this.Skip = skip;
  }
  
  public void setTotalPages(int totalPages)
  {
    this.TotalPages = totalPages;
  }
}
