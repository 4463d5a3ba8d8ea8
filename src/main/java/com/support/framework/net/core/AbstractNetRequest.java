/*
 * Holds the URL, body, observer, response class and cache policy that a request carries, through
 * plain getters and setters, and fixes the method as POST. createResponse, getResponseFromText,
 * getTransport and encodeBody are left for subclasses to supply.
 */
package com.support.framework.net.core;

public abstract class AbstractNetRequest
  implements NetRequest
{
  /**
   * Stays null until setCachePolicy is called.
   */
  private CachePolicy cachePolicy = null;
  private String url;
  private String body;
  private ResponseObserver observer;
  private Class<? extends NetResponse> responseClass;
  
  public String getUrl(){return this.url;}
  public void setCachePolicy(CachePolicy cachePolicy) {this.cachePolicy = cachePolicy;}
  public void setObserver(ResponseObserver observer) {this.observer = observer;}
  public void setResponseClass(Class<? extends NetResponse> responseClass) {this.responseClass = responseClass;}
  public void setUrl(String url) {this.url = url;}
  public String getBody(){return this.body;}
  public void setBody(String body) {this.body = body;}
  public Class<? extends NetResponse> getResponseClass(){return this.responseClass;}
  public ResponseObserver getObserver(){return this.observer;}
  public CachePolicy getCachePolicy(){return this.cachePolicy;}
  public String getMethod(){return "POST";}
}
