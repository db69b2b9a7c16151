/*
 * Reacts to a bullet striking a Collectible. The item runs its own onHit first, and then the
 * handler does extra work for the numeric kinds, which match Collectible's medkit 5, tracked 4 and
 * blast 3. After that the bullet is deactivated.
 */
package game.sprite;

import com.game.enemy.MonsterActor;
import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.a.bullet.Bullet;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;

public final class CollisionHandler implements CollisionListener {

	@Override
	public final void collision(CollisionEvent event) {
		// The casts assume this listener is only attached to Collectible objects and hit by Bullet
		// sources.
		Collectible item = (Collectible) event.getObject();
		Bullet missile = (Bullet) event.getSource();
		item.onHit();
		switch(item.getKind()) {
		case 5:
			GuideArrow arr = GameState.world.companion;
			if (arr != null && arr.overlay != null)
				arr.overlay.setVisibility(false);
			break;
		// A tracked item passes the hit to every monster named by its label, with the bullet's
		// slot and 10000f. Beyond 80 units from the player a random hit effect shows at the
		// bullet; closer in, a random slot is armed instead.
		case 4:
			int leng = GameRenderer.worldThread.sprites.size();
			for (int i=0; i<leng; i++) {
				if (((MonsterActor) GameRenderer.worldThread.sprites.get(i)).animGroup.get(0).getName().equals(item.getLabel())) {
					((MonsterActor) GameRenderer.worldThread.sprites.get(i)).onTouched(missile.getSlot(), 10000f, false);
					if (missile.distanceTo(GameState.originVector)>80) {
						GameState.effectPool.showRandomHit(missile.getTransformedCenter(), missile);
					} else
						GameState.effectPool.armRandomSlot();
				}
			}
			break;
		case 3:
			arr = GameState.world.companion;
			if (arr != null && arr.overlay != null)
			arr.overlay.setVisibility(false);
			break;
		}
		missile.deactivate();
	}

	@Override
	public final boolean requiresPolygonIDs() {
		return false;
	}

}
