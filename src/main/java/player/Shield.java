/*
 * Holds a shield's remaining durability in a public counter that hit handling lowers and other
 * code may set directly.
 */
package player;

/**
 * A worn shield (GameState.shield). While one is worn, PlayerStats.consume lets it take each hit
 * instead of the suit and health; durability 0 counts as broken.
 */
public final class Shield {
    public int durability = 0;

    public Shield(int durability) {
        this.durability = durability;
    }

    // One hit costs one point of durability, down to 0.
    public final void absorbHit() {
        // The guard keeps a broken shield at 0 when it is hit again.
        if (this.durability > 0) {
            this.durability--;
        }
    }
}
