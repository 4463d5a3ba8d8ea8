/*
 * Declares an empty LoginHolder class with no fields or methods.
 */
package com.talrenor.smartwife.business.login.holder;

public class LoginHolder {
}
