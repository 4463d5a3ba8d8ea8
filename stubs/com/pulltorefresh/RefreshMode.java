// Small replacement for the pull-to-refresh list's mode: which pulls start a refresh. Written from
// the callers (ListFrag, BillActivity, StreetActivity), which use only these two values.
package com.pulltorefresh;

public enum RefreshMode {
    /** No pull starts a refresh. */
    DISABLED,
    /** A pull down at the top and a pull up at the bottom both start a refresh. */
    BOTH;

    boolean permitsPull() {
        return this == BOTH;
    }
}
