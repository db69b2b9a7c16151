/*
 * Stand-in for jPCT-AE's com.threed.jpct.TextureManager; not the real library.
 * A real map from names to textures; adding a name again replaces it instead of throwing.
 */
package com.threed.jpct;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TextureManager {

	private static final TextureManager instance = new TextureManager();

	private final Map<String, Texture> textures = Collections.synchronizedMap(new HashMap<String, Texture>());

	private TextureManager() {
	}

	public static TextureManager getInstance() {
		return instance;
	}

	public boolean containsTexture(String name) {
		return textures.containsKey(name);
	}

	public void addTexture(String name, Texture t) {
		textures.put(name, t);
	}

	/** The texture of that name, or null. */
	public Texture getTexture(String name) {
		return textures.get(name);
	}

	/**
	 * The frame buffer is ignored here and the name is only dropped from the map, whereas jPCT-AE
	 * also unloads the texture from that buffer's GPU memory.
	 */
	public void removeAndUnload(String name, FrameBuffer fb) {
		textures.remove(name);
	}

	/** Packs the textures' pixels in jPCT; nothing to pack here. */
	public void compress() {
	}
}
