/*
 * Frees a view's bitmap background: it clears the background, drops the drawable's callback,
 * recycles the bitmap, then requests garbage collection, even for a null view.
 */
package com.jallatro.loading;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public final class ViewUtils {
	public static void recycleBackground(View view) {
		if (view != null) {
			BitmapDrawable background = (BitmapDrawable) view.getBackground();
			view.setBackgroundResource(0);
			if (background != null) {
				background.setCallback(null);
				background.getBitmap().recycle();
			}
		}
		System.gc();
	}
}
