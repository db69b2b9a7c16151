/*
 * Handles each collision reported to it by treating the event source as a Bullet, spawning an
 * effect at the bullet's transformed center and then deactivating the bullet.
 */
package app.scene;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.SimpleVector;
import com.jallatro.tools.GameState;
import com.a.bullet.Bullet;

public final class CollisionHandler implements CollisionListener {

    @Override
    public final void collision(CollisionEvent event) {

    	// Any exception, such as a ClassCastException when the source is not a Bullet, is
    	// swallowed, and the collision is ignored.
    	try {
         event.getObject();
         Object source = event.getSource();
         Bullet bullet = (Bullet)source;
         SimpleVector center = bullet.getTransformedCenter();
         
         GameState.effectPool.spawn(center, bullet);
         bullet.deactivate();
		} catch (Exception e) {
			
		}
    }

    @Override
    public final boolean requiresPolygonIDs() {
      return false;
    }

}
