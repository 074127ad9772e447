/*
 * A null-safe emptiness check for any collection, so callers need not test for null first.
 */
package com.yb.ballworld.common.utils;

import java.util.Collection;

public class CollectionUtils {

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
