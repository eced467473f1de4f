package com.garvato.core;

/**
 * Which server environment the app talks to; the product one unless set otherwise.
 */
public enum EnvUriSetting {
    Product,
    Test;

    /**
     * Starts as Product, and only this field decides what getUriSetting returns.
     */
    private static EnvUriSetting sUriSetting = Product;

    public static EnvUriSetting getUriSetting() {
        return sUriSetting;
    }
}
