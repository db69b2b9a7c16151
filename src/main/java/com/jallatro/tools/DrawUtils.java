/*
 * Static helpers that blit textures and digit images onto a jPCT FrameBuffer. They convert design
 * coordinates to screen pixels with GameState.scaleX and scaleY. Every method first loads its
 * texture into the shared sprite object to read its sizes, so sprite must be assigned before any
 * call, and calls on separate threads would overwrite each other's texture. Numbers are drawn one
 * digit at a time from textures named "show<skin>_num<digit>".
 */
package com.jallatro.tools;

import android.util.Log;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.TextureManager;
import com.jallatro.rendering.TextureInfo;

public final class DrawUtils {
	public static TextureManager textureManager = TextureManager
			.getInstance();
	/**
	 * A single object reused by every draw call. Its texture field is replaced on each call and
	 * used only to read the source and scaled sizes.
	 */
	public static TextureInfo sprite;

	/**
	 * Axis 0 uses scaleX and axis 1 uses scaleY; any other axis gives 0. For example, n=100 with
	 * scaleX=1.5 gives 150, and the cast drops fractions.
	 */
	private static int scaleByAxis(int n, int i) {
		int j = 0;
		switch (i) {
		case 0:
			j = (int) ((float) (n) * GameState.scaleX);
			break;
		case 1:
			j = (int) ((float) (n) * GameState.scaleY);
			break;
		default:
			break;
		}
		return j;
	}

	/**
	 * Draws the decimal digits of i using skin i1, and returns early if either value is negative.
	 * All digits take their size from that skin's num0 texture. Digit j is placed at x +
	 * digitSpacing[i1]*j before scaling, so 42 at x=10 with spacing 20 draws digits at 10 and 30.
	 */
	public static void drawNumberWithSkin(FrameBuffer frameBuffer, int i, int x, int y,
			int i1) {
		if (i1 < 0 || i < 0) {
			return;
		}
		String s = Integer.toString(i);
		sprite.texture = textureManager
				.getTexture((new StringBuilder("show")).append(i1)
						.append("_num0").toString());
		for (int j = 0; j < s.length(); j++) {
			
			// Subtracting 48, the code of '0', turns the digit character into its value from 0 to
			// 9.
			int k = s.charAt(j) - 48;
			frameBuffer.blit(
					textureManager.getTexture((new StringBuilder("show"))
							.append(i1).append("_num").append(k).toString()),
					0, 0, scaleByAxis(
							x + GameState.digitSpacing[i1] * j, 0),
							scaleByAxis(y, 1), sprite.getWidth(),
							sprite.getHeight(), sprite.getScaledWidth(),
							sprite.getScaledHeight(), 10, false, null);
		}

	}

	/**
	 * Always uses skin 0. i and j add to each digit's drawn width and height, and i/2 widens the
	 * step between digits: with i=10 the step is 20+5=25.
	 */
	public static void drawNumberDefault(FrameBuffer frameBuffer, int n, int x,
			int y, int i, int j) {
		if (n < 0) {
			return;
		}
		String s = Integer.toString(n);
		sprite.texture = textureManager.getTexture("show0_num0");
		for (int l = 0; l < s.length(); l++) {
			int i1 = s.charAt(l) - 48;
			frameBuffer.blit(
					textureManager.getTexture((new StringBuilder("show0_num"))
							.append(i1).toString()),
					0,
					0,
					scaleByAxis(
							x
									+ (GameState.digitSpacing[0] + i / 2)
									* l, 0), scaleByAxis(
							y, 1), sprite.getWidth(),
					sprite.getHeight(), i
							+ sprite.getScaledWidth(), j
							+ sprite.getScaledHeight(), 10, false, null);
		}

	}

	/**
	 * Draws texture s scaled by factor f around its centre, doing nothing if the texture is
	 * missing. Any exception from the blit is swallowed.
	 */
	public static void drawScaledTexture(FrameBuffer frameBuffer, String s, int i, int j,
			int k, float f) {
		if (!textureManager.containsTexture(s)) {
			return;
		}
		sprite.texture = textureManager.getTexture(s);
		if (sprite.texture == null) {
			return;
		}
		try {
			// The offset is half the growth in size. A 40-wide sprite at f=1.5 draws 60 wide and
			// moves left by (60-40)/2=10. f below 1 gives a negative offset, which shifts the
			// image right.
			int l = (int) ((float) (sprite.getScaledWidth()) * f - (float) sprite
					.getScaledWidth()) / 2;
			int i1 = (int) ((float) (sprite.getScaledHeight()) * f - (float) sprite
					.getScaledHeight()) / 2;
			frameBuffer.blit(
					sprite.texture,
					0,
					0,
					scaleByAxis(i, 0) - l,
					scaleByAxis(j, 1) - i1,
					sprite.getWidth(),
					sprite.getHeight(),
					(int) ((float) (sprite.getScaledWidth()) * f),
					(int) ((float) (sprite.getScaledHeight()) * f),
					k, false, null);
		} catch (Exception _ex) {
			
		}
	}

	/**
	 * When k and l are both 0, the texture is drawn at its own scaled size. Otherwise k and l are
	 * a design size converted with scaleX and scaleY. i1 is passed to blit as its transparency
	 * value.
	 */
	public static void drawTexture(FrameBuffer frameBuffer, String textureName, int i, int j,
			int k, int l, int i1) {
		if (!textureManager.containsTexture(textureName)) {
			Log.v("car_error", (new StringBuilder("该纹理名不存在"))
					.append(textureName).toString());
			return;
		}
		sprite.texture = textureManager.getTexture(textureName);
		if (sprite.texture == null) {
			return;
		}
		if (k == 0 && l == 0) {
			try {
				frameBuffer.blit(
						sprite.texture,
						0,
						0,
						scaleByAxis(i, 0),
						scaleByAxis(j, 1),
						sprite.getWidth(),
						sprite.getHeight(),
						sprite.getScaledWidth(),
						sprite.getScaledHeight(),
						i1, false, null);
			} catch (Exception _ex) {
				
			}
		} else {
			// Unlike the branch above, this blit is not wrapped in a try, so its exceptions reach
			// the caller.
			frameBuffer.blit(
					sprite.texture,
					0,
					0,
					scaleByAxis(i, 0),
					scaleByAxis(j, 1),
					sprite.getWidth(),
					sprite.getHeight(),
					(int) ((float) k * GameState.scaleX),
					(int) ((float) l * GameState.scaleY),
					i1, false, null);
		}
	}
	
}
