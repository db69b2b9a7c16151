/*
 * Holds one effect instance built from its own copy of a template model, along with its type id,
 * target world, camera and the active and speed flags that subclasses read. The constructor
 * builds, strips and shows that copy, and it does nothing when the template is null. Subclasses
 * supply update, place and spawn.
 */
package app.effect;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public abstract class AbstractEffect {
  Object3D model = null;
  int type = -1;
  SimpleVector position = new SimpleVector(0.0F, 0.0F, 0.0F);
  Camera camera = null;
  World world = null;
  int state = 0;
  boolean active = false;
  protected float speed = 1.0F;

  public AbstractEffect(Object3D template, int effectType, World targetWorld, Camera effectCamera) {
    if (template != null) {
      this.model = new Object3D(template);
      this.type = effectType;
      this.world = targetWorld;
      this.camera = effectCamera;
      this.model.build();
      this.model.strip();
      this.model.setVisibility(true);
      // Only types above 300 join the world here, so a type-300 model stays out of the world until
      // something such as addToWorld adds it.
      if (effectType > 300)
        this.world.addObject(this.model);
    }
  }

  public final void setSpeed(float newSpeed) {
    this.speed = newSpeed;
  }

  abstract void update();

  abstract void place(SimpleVector location, Object3D target);

  abstract void spawn(SimpleVector location, Object3D target);
}
