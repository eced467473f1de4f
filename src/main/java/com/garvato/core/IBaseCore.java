package com.garvato.core;

/**
 * Marks a core service of the app.
 */
public interface IBaseCore {
}
