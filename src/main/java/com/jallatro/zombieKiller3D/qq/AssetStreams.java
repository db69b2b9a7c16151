/*
 * Opens packaged asset files through a Resources object that the constructor stores in a static
 * field, so the constructor must run before any openAsset call.
 */
package com.jallatro.zombieKiller3D.qq;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreams {

	private static Resources resources = null;
	
	public AssetStreams(Resources r) {
		super();
		resources = r;
	}


	/**
	 * Returns null when the asset cannot be opened, so callers must check the result.
	 */
	public static InputStream openAsset(String filename) {
		AssetManager am = resources.getAssets();
		InputStream is = null;
		try {
			is = am.open(filename, AssetManager.ACCESS_UNKNOWN);
		}
		catch (IOException e) {
		}
		return is;

	}
	

}
