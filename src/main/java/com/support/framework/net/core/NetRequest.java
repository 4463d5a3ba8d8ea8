/*
 * Describes one network call: where it goes and what it sends, how it is transported and encoded,
 * which cache policy applies, which observer hears the result, and how response text becomes a
 * NetResponse of a given class. AbstractNetRequest supplies the stored-field parts.
 */
package com.support.framework.net.core;

public abstract interface NetRequest
{
  public abstract NetResponse createResponse();
  
  public abstract NetResponse getResponseFromText(String text);
  
  public abstract CachePolicy getCachePolicy();
  
  public abstract String getMethod();
  
  public abstract ResponseObserver getObserver();
  
  public abstract Class<? extends NetResponse> getResponseClass();
  
  public abstract String getUrl();
  
  public abstract String getBody();
  
  public abstract TransportType getTransport();
  
  public abstract String encodeBody();
  
  public abstract void setObserver(ResponseObserver observer);
  
  public abstract void setUrl(String url);
  
  public abstract void setBody(String body);
  
  public abstract void setCachePolicy(CachePolicy cachePolicy);
  
  public abstract void setResponseClass(Class<? extends NetResponse> responseClass);
}
