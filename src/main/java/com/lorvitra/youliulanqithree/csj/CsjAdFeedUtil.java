/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.lorvitra.youliulanqithree.csj;

public final class CsjAdFeedUtil {
}
