/*
 * Holds one compile-time boolean switch, DEBUG, which is false.
 */
package com.talrenor.smartwife;

public final class DebugFlags {

    public static final boolean DEBUG = false;
}
