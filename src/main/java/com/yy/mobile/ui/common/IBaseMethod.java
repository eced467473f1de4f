/*
 * Declares three no-argument hooks for view injection, listener setup and initialization.
 */
package com.yy.mobile.ui.common;

public interface IBaseMethod {
    void injectView();
    
    void setListener();
    
    void init();
}
