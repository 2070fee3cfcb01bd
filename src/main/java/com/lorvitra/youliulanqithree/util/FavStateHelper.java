/*
 * Holds one raw set shared process-wide through a static field.
 */
package com.lorvitra.youliulanqithree.util;

import java.util.HashSet;

public final class FavStateHelper {
    public static final HashSet favoriteSet = new HashSet();
}
