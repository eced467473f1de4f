/*
 * An enum in the login package; it declares no constants.
 */
package com.yy.mobile.bizmodel.login;

public enum ThirdType {
}
