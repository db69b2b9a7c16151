/*
 * Holds one public, replaceable table of zone boxes shared by every reader; it starts with zero
 * zones.
 */
package com.game.falling;

/**
 * Zone boxes: per zone, entries of 7 floats {minX, maxX, minY, maxY, minZ, maxZ, centre sum}.
 * GameRenderer fills slot 6 of each entry at surface creation; no zone is defined and nothing
 * reads the boxes, so the table is empty.
 */
public final class ZoneBounds {
	public static float[][][] bounds = new float[0][][];
}
