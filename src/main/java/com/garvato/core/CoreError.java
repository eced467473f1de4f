package com.garvato.core;

/**
 * An error that a core service reports.
 */
public class CoreError {
}
