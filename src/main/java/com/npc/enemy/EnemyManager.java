/*
 * Ties jPCT's collision callback to shared battle state: the sprite list on
 * GameRenderer.worldThread, the player position in GameState.originVector and the hit effects in
 * GameState.effectPool.
 */
package com.npc.enemy;

import com.game.enemy.MonsterActor;
import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.a.bullet.Bullet;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;

/**
 * Listens on the model of every spawned monster (com.game.enemy.EnemyManager.spawn). The source
 * is taken as a Bullet: the monster whose first part was hit takes the bullet's damage for its
 * distance from the player, a head hit when the bullet is within 5 units of the head centre, and
 * the bullet is spent. Any exception, such as a failed cast, is caught and ignored.
 */
public final class EnemyManager implements CollisionListener {

	@Override
	public final void collision(CollisionEvent event) {
		try {
			Object3D part = event.getObject();
			Bullet bullet = (Bullet) event.getSource();
			// The size is read once and every sprite is cast to MonsterActor, so a sprite of any
			// other class throws into the catch before the bullet is deactivated.
			int size = GameRenderer.worldThread.sprites.size();
			for (int i = 0; i < size; i++) {
				MonsterActor monster = (MonsterActor) GameRenderer.worldThread.sprites.get(i);
				if (monster.animGroup.get(0) == part) {
					// Example: a bullet 4 units from the head centre counts as a headshot, and one
					// at 5 units does not.
					boolean headshot = bullet.distanceTo(monster.getCenter()) < 5.0F;
					float dist = bullet.distanceTo(GameState.originVector);
					monster.onTouched(bullet.getSlot(), bullet.computeDamage(dist, headshot), headshot);
					GameState.effectPool.showRandomHit(bullet.getTransformedCenter(), bullet);
					break;
				}
			}
			// This is reached whether or not a monster matched, so any hit this listener sees
			// spends the bullet.
			bullet.deactivate();
		} catch (Exception e) {

		}
	}

	@Override
	public final boolean requiresPolygonIDs() {
		return false;
	}

}
