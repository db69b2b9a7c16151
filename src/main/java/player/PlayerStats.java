/*
 * Tracks player health in a static field shared by every instance, and mirrors in current the
 * stock of whichever of four GameProgress counters GameView.selectedEquip picks, 0 to 3. consume
 * sends a hit to that stock while no shield is equipped and the stock is above zero, writing the
 * new stock back to GameProgress and saveData. Otherwise the shield or health absorbs the hit, and
 * a result of zero or less at difficulty 30 counts a death. The remaining members store and return
 * bonus, peak, count and level.
 */
package player;

import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.MainActivity;

public final class PlayerStats {

    public static float health = 0.0f;
    public boolean active = true;
    private int unusedD = 0;
    private int unusedE = 0;
    private int unusedF = 0;
    private int bonus = 0;
    private int bonusCap = 0;
    private int mode = 0;
    private int current = 0;
    private int peak = 0;
    private int count = 0;
    private int level = 0;
    /**
     * Thirty values rising by 225 from 750: entry n is 750 + 225n, so entry 29 is 7275.
     */
    public int[] thresholds = {750,975,1200,1425,1650,1875,2100,2325,2550,2775,3000,3225,3450,3675,3900,4125,4350,4575,4800,5025,5250,5475,5700,5925,6150,6375,6600,6825,7050,7275};

    public PlayerStats() {
        // Because health is static, building a new instance resets it for every reader; an
        // equipment index outside 0 to 3 leaves current at 0.
        health = 100.0f;
        switch (GameView.selectedEquip) {
            case 0: this.current = GameProgress.collectedCountA; break;
            case 1: this.current = GameProgress.ammoInClip; break;
            case 2: this.current = GameProgress.collectedCountC; break;
            case 3: this.current = GameProgress.cursorB; break;
        }
    }

    public static int getHealth() {
        return (int) health;
    }

    public static void restoreHealth() {
        // Capped at 100: 85 rises to 115 and is clamped to 100.
        health += 30.0f;
        if (health >= 100.0f) health = 100.0f;
    }

    public final void reset() {
        health = 100.0f;
        peak = 0;
        count = 0;
        switch (GameView.selectedEquip) {
            case 0: current = GameProgress.collectedCountA; break;
            case 1: current = GameProgress.ammoInClip; break;
            case 2: current = GameProgress.collectedCountC; break;
            case 3: current = GameProgress.cursorB; break;
        }
    }

    // Takes damage from the selected equipment's stock first; otherwise from the shield or from health.
    public final void consume(float amount) {
        // The hit timers reset on every call, whichever branch then takes the damage.
        GameState.hitTimer = 0;
        GameState.hitCooldown = GameState.hitCooldownDefault;
        int h;
        // The && short-circuits, so refreshCurrent resyncs current only when no shield is
        // equipped; with a shield the stock is never touched.
        if (GameState.equipment.getShield() == null && refreshCurrent() > 0) {
            switch (GameView.selectedEquip) {
                case 0:
                    // The cast truncates, so 7.9 removes 7; each case clamps at 0 and saves under
                    // its own key, 188 to 191.
                    GameProgress.collectedCountA -= (int) amount;
                    if (GameProgress.collectedCountA <= 0) GameProgress.collectedCountA = 0;
                    GameState.saveData.saveInt(188, GameProgress.collectedCountA);
                    current = GameProgress.collectedCountA;
                    break;
                case 1:
                    GameProgress.ammoInClip -= (int) amount;
                    if (GameProgress.ammoInClip <= 0) GameProgress.ammoInClip = 0;
                    GameState.saveData.saveInt(189, GameProgress.ammoInClip);
                    current = GameProgress.ammoInClip;
                    break;
                case 2:
                    GameProgress.collectedCountC -= (int) amount;
                    if (GameProgress.collectedCountC <= 0) GameProgress.collectedCountC = 0;
                    GameState.saveData.saveInt(190, GameProgress.collectedCountC);
                    current = GameProgress.collectedCountC;
                    break;
                case 3:
                    GameProgress.cursorB -= (int) amount;
                    if (GameProgress.cursorB <= 0) GameProgress.cursorB = 0;
                    GameState.saveData.saveInt(191, GameProgress.cursorB);
                    current = GameProgress.cursorB;
                    break;
            }
            if (current <= 0) current = 0;
        } else {
            if (GameState.equipment.getShield() != null) {
                GameState.shield.absorbHit();
                h = GameState.shield.durability;
            } else {
                health -= amount;
                // With pendingAction 2, health floors at 10 instead of 0: 15 minus 20 gives -5,
                // which becomes 10.
                if (GameState.pendingAction == 2 && health <= 10.0f) {
                    health = 10.0f;
                } else if (health <= 0.0f) {
                    health = 0.0f;
                }
                h = (int) health;
            }

            // Only the shield and health paths reach this check, so a hit taken from stock never
            // counts a death. h is the shield durability after absorbHit or the truncated health,
            // so 0.6 health already counts as zero.
            if (h <= 0 && GameState.difficulty == 30) {
                GameProgress.deathCount++;
                GameState.saveData.saveInt(136, GameProgress.deathCount);
                MusicPlayer.playSound(15);
                // Message 6 goes to the handler only when paymentManager reports no payment
                // in progress.
                if (!MainActivity.paymentManager.isPaying()) {
                    MainActivity.handler.sendEmptyMessage(6);
                }
            }
        }
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public final void setBonusCap(int cap) {
        this.bonusCap = cap;
    }

    public final void updatePeak(int v) {
        // Keeps the largest value seen since reset, which sets peak back to 0.
        if (peak <= v) {
            peak = v;
        }
    }

    public final int getCurrent() {
        return current;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int readMode() {
        mode = GameView.selectedEquip;
        return mode;
    }

    public final int refreshCurrent() {
        // Uses the same mapping as the constructor and reset; an index outside 0 to 3 returns the
        // previous current unchanged.
        switch (GameView.selectedEquip) {
            case 0: current = GameProgress.collectedCountA; break;
            case 1: current = GameProgress.ammoInClip; break;
            case 2: current = GameProgress.collectedCountC; break;
            case 3: current = GameProgress.cursorB; break;
        }
        return current;
    }

    public final int getBonusCap() { return bonusCap; }
    public final void incrementCount() { count++; }
    public final int getCount() { return count; }
    public final int getPeak() { return peak; }
    public final int getLevel() { return level; }
}
