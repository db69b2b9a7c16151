/*
 * Creates a fixed set of BillboardEffect objects when constructed: for each effectTable row i it
 * loads the serialized template once and makes counts[i] copies of type 300 + i, 15 in all. It
 * also publishes itself through the static instance. spawn picks the first inactive effect with
 * the requested type, starts it and then applies that type's speed, scale, blending and color; if
 * none is free the request is dropped. updateAll must run each frame so animations advance and
 * finished effects become free again.
 */
package app.effect;

import com.threed.jpct.Camera;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.rendering.TextureLoader;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.AssetStreams;

import java.util.Vector;

/**
 * 效果管理器
 */
public final class EffectManager {

	public static EffectManager instance = null;
	private long timestamp = 0L;
	Camera camera = null;
	World world = null;
	/**
	 * Entry i sets how many copies of type 300 + i exist, for example 3 for type 301; its length
	 * also sets how many effectTable rows are read.
	 */
	int[] counts = { 2, 3, 2, 1, 1, 1, 1, 2, 2 };
	final int typeCount = this.counts.length;
	Object3D[] models = new Object3D[this.typeCount];
	int current = 0;

	final int typeId300 = 300;

	final int typeId301 = 301;

	final int typeId302 = 302;

	final int typeId303 = 303;

	final int typeId304 = 304;

	final int typeId305 = 305;

	final int typeId306 = 306;

	final int typeId307 = 307;

	final int typeId308 = 308;

	final int typeId201 = 201;

	final int typeId202 = 202;

	final int typeId202b = 202;
	private Vector effects;

	public EffectManager(World world, Camera camera) {

		this.world = world;
		this.camera = camera;

		effects = new Vector();
		instance = this;

		TextureLoader.loadNumberedTextures("1_0", 8, ".png");

		for (int i = 0; i < this.typeCount; i++) {

			Object3D template = Loader
					.loadSerializedObject(AssetStreams.openAsset(BillboardEffect.effectTable[i][0]));

			// The template is built and stripped once; each BillboardEffect below takes its own
			// copy of it.
			template.build();
			template.strip();

			for (int j = 0; j < this.counts[i]; j++) {

				BillboardEffect billboard = new BillboardEffect(template, i + 300, this.world, this.camera);
				billboard.loadTextures(new String[] { BillboardEffect.effectTable[i][1] });
				// Hidden until spawned; update leaves it untouched while inactive.
				billboard.model.setVisibility(false);

				// 将该特效添加到特效列表中
				effects.add(billboard);

			}
		}
	}

	public final void spawn(Object3D target, int id, SimpleVector position, SimpleVector color) {

		// Ids of 400 and above are ignored, and an id below 400 with no matching type, such as
		// 200, finds no effect and also does nothing.
		if (id < 400) {
			AbstractEffect effect = null;

			if (!effects.isEmpty()) {
				for (int i = 0; i < effects.size(); i++) {
					// The first free match wins; if both type-300 copies are active, effect stays
					// null and the call has no effect.
					if (((AbstractEffect) effects.get(i)).active == false && ((AbstractEffect) effects.get(i)).type == id) {
						effect = (AbstractEffect) effects.get(i);
						break;
					}
				}
			}

			if (effect != null) {
				// spawn resets speed, scale, transparency and color, so each branch below must run
				// after it to override those defaults.
				effect.spawn(position, target);

				// This cast holds because the constructor only ever adds BillboardEffect objects.
				BillboardEffect billboard = (BillboardEffect) effect;

				if (id == 300) {

					effect.place(position, target);
					effect.setSpeed(6.0F);
					billboard.model.setScale(1.0F);
					billboard.model.setCulling(false);
					billboard.model.setTransparencyMode(0);  

					billboard.model.setAdditionalColor(128, 128, 128);
					billboard.model.setTransparency(255);

				} else if (id == 301) {  // 爆炸效果

					// Explosions ignore the target and are placed as a plain billboard at the
					// position.
					effect.place(position, null);
					effect.setSpeed(2.0F);
					billboard.model.setScale(2.0F);
					billboard.model.setCulling(false);
					billboard.model.setTransparencyMode(1);  //   加法混合
					billboard.model.setTransparency(30);  

					billboard.model.setAdditionalColor(new RGBColor(50, 50, 50));
				} else if (id == 302) {  //    血液爆炸溅射效果

					effect.place(position, target);
					effect.setSpeed(4.0F);
					billboard.model.setScale(1.0F);
					billboard.model.setCulling(false);
					billboard.model.setTransparencyMode(0);

					// Color components are truncated to int; with a null color the black extra
					// color set by spawn stays.
					if (color != null) {
						effect.model.setAdditionalColor(new RGBColor((int) color.x, (int) color.y, (int) color.z));
					}
					billboard.model.setTransparency(100);

				} else if (id == 303) {  //     附加颜色 RGB 202*102*0

					effect.place(position, target);
					effect.setSpeed(12.0F);
					billboard.model.setCulling(false);
					effect.model.setBillboarding(true);
					billboard.model.setTransparency(250);

					effect.model.setAdditionalColor(new RGBColor(202, 102, 0));
				} else if (id == 304) {  // 附加颜色 RGB 202*200*200

					effect.place(position, target);
					effect.setSpeed(4.0F);
					billboard.model.setCulling(false);
					effect.model.setBillboarding(true);
					billboard.model.setTransparencyMode(1);
					billboard.model.setTransparency(100);

					effect.model.setAdditionalColor(new RGBColor(202, 200, 200));

				} else if (id == 305) {

					effect.place(position, target);
					effect.setSpeed(12.0F);
					// hudState 8 gives scale 0.5, and any other value gives 0.2.
					if (GameState.hudState == 8) {
						billboard.model.setScale(0.5F);
					} else {
						billboard.model.setScale(0.2F);
					}
					billboard.model.setCulling(false);
					effect.model.setBillboarding(true);
					billboard.model.setTransparencyMode(1);
					billboard.model.setTransparency(100);

					if (color != null) {
						effect.model.setAdditionalColor(new RGBColor((int) color.x, (int) color.y, (int) color.z));
					}

				} else if (id == 306) {

					effect.place(position, target);
					effect.setSpeed(12.0F);
					// hudState 0, 9 or 11 gives 0.4, 8 gives 0.5, and anything else gives 0.2.
					if (GameState.hudState == 0 || GameState.hudState == 9 || GameState.hudState == 11) {
						billboard.model.setScale(0.4F);
					} else if (GameState.hudState == 8) {
						billboard.model.setScale(0.5F);
					} else {
						billboard.model.setScale(0.2F);
					}

					billboard.model.setCulling(false);
					effect.model.setBillboarding(true);
					billboard.model.setTransparencyMode(1);
					billboard.model.setTransparency(100);

					if (color != null) {
						effect.model.setAdditionalColor(new RGBColor((int) color.x, (int) color.y, (int) color.z));
					}
				} else if (id == 307) {

					// Types 307 and 308 use the same settings as type 300.
					effect.place(position, target);
					effect.setSpeed(6.0F);
					billboard.model.setScale(1.0F);
					billboard.model.setCulling(false);
					billboard.model.setTransparencyMode(0);

					billboard.model.setAdditionalColor(128, 128, 128);
					billboard.model.setTransparency(255);
				} else if (id == 308) {

					effect.place(position, target);
					effect.setSpeed(6.0F);
					billboard.model.setScale(1.0F);
					billboard.model.setCulling(false);
					billboard.model.setTransparencyMode(0);

					billboard.model.setAdditionalColor(128, 128, 128);
					billboard.model.setTransparency(255);
				}

			}

		}

	}

	public final boolean isAvailable() {
		// Checks only the third stored effect, which with counts {2, 3, ...} is the first type-301
		// copy; the result is true while it is inactive.
		if (((BillboardEffect) effects.get(2)).active) {
			return false;
		}
		return true;
	}

	/**
	 * Each call advances every active effect by one step, and an effect that finishes becomes
	 * selectable again in spawn.
	 */
	public final void updateAll() {

		if (!effects.isEmpty()) {
			for (int i = 0; i < effects.size(); i++) {
				((AbstractEffect) effects.get(i)).update();
			}
		}

	}

	/**
	 * Adds each stored model to the world through its BillboardEffect.
	 */
	public final void addAllToWorld() {

		if (!effects.isEmpty()) {
			for (int i = 0; i < effects.size(); i++) {
				((BillboardEffect) effects.get(i)).addToWorld();
			}
		}
	}

}
