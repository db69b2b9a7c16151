/*
 * Stand-in for jPCT-AE's com.threed.jpct.util.Overlay; not the real library. Overlays are drawing only.
 */
package com.threed.jpct.util;

import com.threed.jpct.World;

public class Overlay {

	private int upperLeftX;
	private int upperLeftY;
	private int lowerRightX;
	private int lowerRightY;
	private String textureName;
	private int transparencyMode;
	private int transparency;
	private boolean visible = true;

	/**
	 * The world is ignored and nothing is added to it, whereas jPCT-AE's Overlay puts a plane
	 * object into that world to draw itself.
	 */
	public Overlay(World w, int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY, String textureName) {
		setCoordinates(upperLeftX, upperLeftY, lowerRightX, lowerRightY);
		this.textureName = textureName;
	}

	private void setCoordinates(int ulx, int uly, int lrx, int lry) {
		upperLeftX = ulx;
		upperLeftY = uly;
		lowerRightX = lrx;
		lowerRightY = lry;
	}

	public void setTransparencyMode(int m) {
		transparencyMode = m;
	}

	public void setTransparency(int t) {
		transparency = t;
	}

	public void setTexture(String name) {
		textureName = name;
	}

	public void setNewCoordinates(int ulx, int uly, int lrx, int lry) {
		setCoordinates(ulx, uly, lrx, lry);
	}

	public void setVisibility(boolean v) {
		visible = v;
	}
}
