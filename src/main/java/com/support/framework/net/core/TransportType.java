/*
 * Names the two transports a NetRequest can report through getTransport.
 */
package com.support.framework.net.core;

public enum TransportType
{
    HTTPURLCONNECTION,
    WEBSERVICE;
}
