/*
 * Implements an animated billboard effect that is reused rather than recreated. spawn places the
 * model, rewinds animTime to 0, restores default speed, transparency, scale and color, and marks
 * the effect active. Each update while active advances animTime in proportion to speed. When
 * animTime reaches 0.747 it hides the model and clears active, so the effect can be picked again.
 * loadTextures registers the textures in the shared manager by name.
 */
package app.effect;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.AssetStreams;

public final class BillboardEffect extends AbstractEffect
{
  /**
   * Row i holds the serialized model asset and the texture name for effect type 300 + i;
   * EffectManager reads one row per entry of its counts array.
   */
  public static String[][] effectTable = { { "effect/penxue.ser", "penxue" }, { "effect/baozha.ser", "baozha" }, { "effect/baozhamo.ser", "bloodxue" }, { "effect/gun_fire.ser", "gun_fire" }, { "effect/huohua_b.ser", "huoh" }, { "effect/LFkaihuo.ser", "kaihuo" }, { "effect/PTkaihuo.ser", "kaihuo" }, { "effect/xuewu2.ser", "penxue" }, { "effect/xuewu3.ser", "penxue" } };
  private float animTime = 0F;

  final int typeId300 = 300;

  final int typeId301 = 301;

  final int typeId302 = 302;

  final int typeId303 = 303;

  final int typeId304 = 304;

  final int typeId305 = 305;

  final int typeId306 = 306;
  private boolean animating = false;
  World effectWorld = null;
  private int effectType = 0;
  int counter = 0;
  int limit = 0;
  int step = 15;

  public BillboardEffect(Object3D template, int effectType, World targetWorld, Camera effectCamera) {
    super(template, effectType, targetWorld, effectCamera); //  在AbstractEffect里已经对model对象new 一个实例

    this.animating = false;
    this.effectWorld = null;
    this.effectType = 0;
    this.counter = 0;
    this.limit = 0;
    this.step = 15;
    // A new effect starts inactive, so EffectManager can select it; setting animating here has no
    // visible result until spawn sets active.
    this.active = false;
    this.effectType = effectType;
    this.animating = true;
    this.limit = 100;
    this.step = 15;
    this.effectWorld = targetWorld;
  }

  @Override
  final void update() {
    if (this.active == true) {
      this.model.setVisibility(true);
      if (this.animating == true) {
        if (this.animTime < 7.2000003F) {
          // With speed 1 each call adds 0.008, so reaching 0.747 takes 94 updates; with speed 6 it
          // adds 0.048 and takes 16.
          this.animTime += 0.8F * this.speed / 100.0F;
        }

        // At the end frame the time is clamped, the model is hidden and both flags are cleared;
        // animate still runs once more at 0.747 below.
        if (this.animTime >= 0.747F) {
          this.animTime = 0.747F;
          this.model.setVisibility(false);
          this.animating = false;
          this.active = false;
        }
        this.model.animate(this.animTime, 1);
      }
    }
  }

  @Override
  final void place(SimpleVector location, Object3D target)
  {
    // The translation is cleared so the position comes only from the new origin.
    this.model.clearTranslation();
    this.model.setOrigin(location);
    if (target == null) {
      this.model.setBillboarding(true);
    }
    else {
      this.model.align(target);
      this.model.setBillboarding(true);
    }
    this.model.clearRotation();
    this.model.setVisibility(true);
  }

  /**
   * Each name is loaded from effect/<name>.png only when the shared manager lacks it, so copies of
   * one type share a texture; the model is given the last name in the list.
   */
  final void loadTextures(String... textureNames) {

    String str = null;
    for (String element : textureNames) {
      str = element;

      // 判断纹理是否已经存在
      if (GameState.textureManagerShared.containsTexture(str))
        continue;
      Texture texture = new Texture(AssetStreams.openAsset("effect/" + str + ".png"), true);
      GameState.textureManagerShared.addTexture(str, texture);
    }

    this.model.setTexture(str);
    this.model.setLighting(1);

    this.model.setTransparency(255);
  }

  final void addToWorld() {
    this.effectWorld.addObject(this.model);
  }

  @Override
  final void spawn(SimpleVector location, Object3D target)
  {
    // place runs first, and the rest resets animation time and look to defaults, so callers that
    // need other settings must apply them after this call.
    place(location, target);
    this.active = true;
    this.animTime = 0F;
    this.speed = 1F;
    this.model.setTransparency(255);
    this.model.setScale(1F);
    this.animating = true;
    this.model.setAdditionalColor(new RGBColor(0, 0, 0));
  }
}
