/*
 * Final class that declares no members and holds no paths.
 */
package com.talrenor.smartwife.commom.urls;

public final class ReservedUrls {
}
