/*
 * Exposes the globally held shield through an instance getter, so code holding an Equipment reads
 * GameState.shield.
 */
package player;

import com.jallatro.tools.GameState;

/**
 * What the player wears in battle (GameState.equipment); the shield slot is GameState.shield,
 * null while no shield is worn.
 */
public final class Equipment {

    public final Shield getShield() {
        return GameState.shield;
    }
}
