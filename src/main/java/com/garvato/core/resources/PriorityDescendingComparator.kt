/*
 * Orders items by priority, highest first, by swapping compareValues arguments.
 */
package com.garvato.core.resources

class PriorityDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as Item).priority, (a as Item).priority)
    }
}
