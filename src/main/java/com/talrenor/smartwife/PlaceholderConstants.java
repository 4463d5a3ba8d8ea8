/*
 * Declares a final class that holds no fields or methods.
 */
package com.talrenor.smartwife;

public final class PlaceholderConstants {
}
