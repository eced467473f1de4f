/*
 * Wraps a long so that protocol ids can serve as map keys that match by value.
 */
package com.yy.mobile.yyprotocol.core;

/**
 * A 64-bit protocol integer; equal values are equal keys.
 */
public class Int64 {

    private final long mValue;

    public Int64(long value) {
        mValue = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Int64 && ((Int64) o).mValue == mValue;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low ones, the same way Long.hashCode does.
        return (int) (mValue ^ (mValue >>> 32));
    }

    @Override
    public String toString() {
        return Long.toString(mValue);
    }
}
