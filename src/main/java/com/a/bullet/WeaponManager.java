/*
 * Manages the special projectiles with ids 100 to 102 for one world and camera. Each id maps to a
 * slot equal to id minus baseId, which indexes gunTable, models and ammoLeft. loadModels must run
 * for an id before spawn, because spawn ignores a slot with no model. spawn reuses a dead bullet
 * of the same id from active, or builds a new one while ammoLeft allows, then positions it by id.
 * updateActive moves live bullets each frame and deactivates them past per-id limits, and dispose
 * unloads textures and drops the lists.
 */
package com.a.bullet;

import com.threed.jpct.Camera;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.zombieKiller3D.qq.AssetStreams;

import java.util.Vector;

public final class WeaponManager {
	private Object3D[] models;
	private Vector active;
	private World world;
	private Camera camera;
	boolean newlyLoaded;
	int[] ammoLeft;
	private final int maxWeapons;
	private final int baseId;

	// Rows are indexed by weapon id minus baseId: 100 arrow, 101 grenade, 102 tracer
	private Object[][] gunTable;

	public WeaponManager(World world, Camera camera) {
		this.maxWeapons = 4;
		this.baseId = 100;
		newlyLoaded = false;
		// One new Bullet per id can ever be built; after that, spawn can only reuse a dead one
		// from active.
		ammoLeft = new int[] { 1, 1, 1 };
		// Column 0 is the model asset, column 1 the texture name key, and column 2 the texture
		// asset file.
		gunTable = new Object[][] { { "Gun/gongjian.ser", "Gun/Gun11.png", "Gun/Gun11.png", 0xa }, { "Gun/shou-lei.ser", "shou_lei", "Gun/shou_lei.png", 0xa },
				{ "Gun/dandao.ser", "Gun/dandao.png", "Gun/dandao.png", 0xa } };
		active = new Vector();
		models = new Object3D[maxWeapons];
		this.world = world;
		this.camera = camera;
	}

	public final void dispose() {
		// Removing from the end keeps the remaining indexes valid during the loop.
		for (int i = active.size() - 1; i >= 0; i--) {
			active.get(i);
			active.remove(i);
		}

		for (int i = 0; i < maxWeapons; i++) {
			// Only slots with a loaded model have their texture unloaded and their table row
			// cleared.
			if (models[i] != null && this.gunTable[i][1] != null) {
				if (GameState.textureManagerShared.containsTexture(this.gunTable[i][1].toString())) {
					GameState.textureManagerShared.removeAndUnload(this.gunTable[i][1].toString(), GameRenderer.frameBuffer);
				}
				models[i] = null;
				gunTable[i] = null;
			}
		}
		models = null;
		if (active != null) {
			active = null;
		}
	}

	public final void spawn(int weaponId, Object3D weapon, int boneIndex) {
		// For id 101 the slot is 1; ids outside 100 to 103, or ids whose model was not loaded, do
		// nothing.
		if (weaponId - baseId <= maxWeapons - 1 && weaponId - baseId >= 0 && models[weaponId - baseId] != null) {
			Bullet obj = null;

			if (!active.isEmpty()) {
				for (int i = 0; i < active.size(); i++) {
					Bullet bullet = (Bullet) active.get(i);
					if (!bullet.isAlive() && bullet.getType() == weaponId) {
						obj = bullet;
						break;
					}
				}
			}

			// On the first spawn of 100, ammoLeft[0] goes from 1 to 0. Later spawns while that
			// arrow is still alive return without firing.
			if (obj == null) {
				if (ammoLeft[weaponId - baseId] <= 0) {
					return;
				}
				obj = new Bullet(models[weaponId - baseId]);
				ammoLeft[weaponId - baseId]--;
				newlyLoaded = true;
				obj.addToWorld(world);
			} else {
				// The reused bullet already has this id, so reset picks its speed for that type;
				// the branches below then override speed for 100, 101 and 102.
				obj.reset();
				newlyLoaded = false;
			}
			if (obj != null) {
				obj.type = weaponId;
				obj.setVisibility(true);

				// The grenade starts at the camera, shifted -7 on z, and each throw lowers
				// GameState.rankB and saves it under key 125.
				if (weaponId == 101) {
					obj.placeAtCamera(camera);
					obj.setAdditionalColor(0xff, 255, 255);
					obj.translate(0, 0, -7);
					obj.speed = 7.f;
					GameState.rankB -= 1;
					GameState.saveData.saveInt(125, GameState.rankB);
					obj.setCollisionMode(2);
				}

				if (weaponId == 100) {
					obj.setRotationPivot(new SimpleVector(0, 0, 0));
					obj.setRotationMatrix(weapon.getRotationMatrix());
					// The arrow takes the weapon's rotation and starts at the weapon's transformed
					// vertex 484.
					obj.moveBy(weapon.getPolygonManager().getTransformedVertex(484, 2));
					obj.speed = 15.f;
					obj.setAdditionalColor(0xff, 255, 255);
					obj.setCollisionMode(0);
				}

				if (weaponId == 102) {
					obj.setRotationPivot(new SimpleVector(0, 0, 0));
					obj.setRotationMatrix(weapon.getRotationMatrix());
					// The tracer starts at vertex boneIndex of the weapon and is then pushed 15
					// units along its own Z axis.
					obj.moveBy(weapon.getPolygonManager().getTransformedVertex(boneIndex, 2));
					SimpleVector move = obj.getZAxis();
					move.scalarMul(15.f);
					obj.translate(move);
					obj.setAdditionalColor(0xff, 255, 255);
					obj.speed = 50.f;
					obj.setScale(2);
					obj.setCollisionMode(0);
				}

				// Only newly built bullets are appended, since reused ones are already in active.
				if (newlyLoaded) {
					active.add(obj);
				}
			}
		}
	}

	public final void updateActive(Camera camera) {
		if (active != null) {
			// The loop runs backwards, and any deactivation breaks out of it, so bullets earlier
			// in the list are not updated until the next call.
			for (int i = active.size() - 1; i >= 0; i--) {
				Bullet obj = (Bullet) active.get(i);
				if (obj.isAlive()) {
					if (obj.type == 101) {
						if (obj.distanceTo(camera.getPosition()) > 1000.f) {
							obj.deactivate();
							break;
						}
						// When slotAK is not 22, a grenade is retired once its y reaches renderC's
						// average y, and continue skips the camera check. When slotAK is 22, the
						// limit is camera y plus 30.
						if (GameState.slotAK != 22) {
							if (obj.getTransformedCenter().y < GameState.renderC.getAverageY()) {
								obj.update();
								continue;
							} else {
								obj.deactivate();
								break;
							}
						}
						if (obj.getTransformedCenter().y < camera.getPosition().y + 30.f) {
							obj.update();
						} else {
							obj.deactivate();
							break;
						}
					}

					if (obj.type == 100) {
						// The distance limits are 500 for arrows, 100 for tracers and 1000 for
						// grenades.
						if (!(obj.distanceTo(camera.getPosition()) > 500.f)) {
							obj.update();
						} else {
							obj.deactivate();
							break;
						}
					}

					if (obj.type == 102) {
						if (!(obj.distanceTo(camera.getPosition()) > 100.f)) {
							obj.update();
						} else {
							obj.deactivate();
							break;
						}
					}
				}
			}
		}
	}

	public final void loadModels(int... types) {
		for (int type : types) {
			// An id with no texture file returns at once, so ids listed after it in the same call
			// are not loaded.
			if (type <= baseId + maxWeapons - 1 && type >= baseId) {
				models[type - baseId] = Loader.loadSerializedObject(AssetStreams.openAsset(gunTable[type - baseId][0].toString()));
				models[type - baseId].setAdditionalColor(0, 0, 0);
				if (gunTable[type - baseId][2] == null) {
					return;
				}
				if (!TextureManager.getInstance().containsTexture(gunTable[type - baseId][1].toString())) {
					TextureManager.getInstance().addTexture(gunTable[type - baseId][1].toString(), new Texture(AssetStreams.openAsset(gunTable[type - baseId][2].toString()), true));
				}
				models[type - baseId].setTexture(gunTable[type - baseId][1].toString());
			}
		}
	}
}
