/*
 * Forwards tappable-element insets to an Android WindowInsets.Builder through one static helper.
 */
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
	/**
	 * Sets the value on the caller's builder; the builder's returned reference is discarded.
	 */
	public static void setTappableElementInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
		builder.setTappableElementInsets(tappableElementInsets);
	}
}
