/*
 * Names the three cache choices a NetRequest reports through getCachePolicy.
 */
package com.support.framework.net.core;

public enum CachePolicy
{
    FIRST,
    LAST,
    LOCAL;
}
