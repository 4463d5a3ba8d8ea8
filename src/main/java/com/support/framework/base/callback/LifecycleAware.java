package com.support.framework.base.callback;

/**
 * Implemented by anything that can outlive its screen. Results are not delivered to an instance
 * that reports itself destroyed.
 */
public interface LifecycleAware {

    public abstract boolean isDestroyed();
}
