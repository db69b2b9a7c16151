/*
 * Keeps one billboard plane textured YL: show places it at a point, and repeated update calls then
 * lift and fade it until it hides itself.
 */
package game.sprite;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

/** Billboard that rises and fades out after being shown. */
public final class FadeSprite {
	
	public Object3D sprite = null;
	private float fadeTimer = 0;
	SimpleVector position = null;
	
	public FadeSprite(World world) {
		fadeTimer = 0;
		position = null;
		
		Object3D plane = Primitives.getPlane(1, 25f);
		plane.setBillboarding(true);
		plane.setTransparency(255);
		plane.setAdditionalColor(255,255,255);
		plane.setTransparencyMode(Object3D.TRANSPARENCY_MODE_DEFAULT);
		plane.strip();
		plane.build();
		
		this.sprite = plane;
		sprite.setTexture("YL");
		sprite.setVisibility(false);
		sprite.setAdditionalColor(255, 255, 255);
		position = new SimpleVector(605.01, -6.4, -177.5);
		sprite.compile();
		sprite.build();
		sprite.translate(position);
		world.addObject(sprite);
	}
	
	/**
	 * Below 50 the timer gains 4 per call, 2 in each block, while the plane moves -0.3 on y; from
	 * 50 on it gains 2. Transparency is 15 minus 0.15 per timer unit, so timer 60 gives 6 and 100
	 * gives 0, and the next call hides the plane.
	 */
	public final void update() {
		if (fadeTimer<50) {
			fadeTimer+=2;
			sprite.translate(0, -0.3f, 0);
		}
		
		if (fadeTimer < 100) {
			fadeTimer+=2;
			sprite.setTransparency((int)(15f-(fadeTimer/100f)*15f));
		} else {
			sprite.setVisibility(false);
		}
		
	}
	
	public final void show(SimpleVector pos) {
		fadeTimer = 0;
		// Clearing first makes pos an absolute position rather than an offset from the last one.
		sprite.clearTranslation();
		sprite.translate(pos);
		position = pos;
		sprite.setVisibility(true);
	}

}
