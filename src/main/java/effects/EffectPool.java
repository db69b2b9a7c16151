/*
 * Keeps a pool of five billboard sprite effects and drives timed slots in the shared
 * FightManager.spriteInfo table. The constructor stores a new EffectManager in
 * GameState.menuRenderer and publishes itself as instance, and the static show methods spawn
 * effects through whatever renderer that field holds. The arm methods set a slot's countdown in
 * column 4 and its flag in column 7. Each update call runs both effect systems and counts the
 * slots down once every five calls.
 */
package effects;

import app.effect.EffectManager;
import com.game.falling.FightManager;
import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.tools.GameState;

public final class EffectPool {
    private SpriteEffect[] effectSprites = null;
    World world;
    private long lastSpawnTime = 0L;
    Camera camera = null;
    int frameCounter = 0;
    int ambientTimer = 0;
    public static EffectPool instance = null;

    public EffectPool(World world, Camera camera) {
        GameState.menuRenderer = new EffectManager(world, camera);
        effectSprites = new SpriteEffect[5];
        Object3D spsplane = Primitives.getPlane(5, 1.0f);
        spsplane.getMesh().compress();
        spsplane.build();
        spsplane.strip();

        for (int i = 0; i < 5; i++) {
            effectSprites[i] = new SpriteEffect(spsplane.cloneObject());
            effectSprites[i].build();
            effectSprites[i].strip();
            this.camera = camera;
        }
        instance = this;
    }

    public static void armBonusSlots() {
        FightManager.spriteInfo[18][4] = 20;
        FightManager.spriteInfo[18][7] = 1;
        FightManager.spriteInfo[20][4] = 20;
        FightManager.spriteInfo[20][7] = 1;
        // The random term lies in [-10, 10) and the cast truncates toward zero, so the shift is
        // -90..90 in steps of 10; a draw of 0.87 gives 7.4, then 7, then 70.
        FightManager.spriteInfo[20][0] += (int) (Math.random() * 20.0 - 10.0) * 10;
        FightManager.spriteInfo[20][1] += (int) (Math.random() * 20.0 - 10.0) * 10;
    }

    public static void showEffect(SimpleVector point) {
        GameState.menuRenderer.spawn(null, 301, point, null);
    }

    public static void armTimer() {
        FightManager.spriteInfo[19][4] = 50;
        FightManager.spriteInfo[19][7] = 1;
    }

    public static void showRandomHit(SimpleVector point, Object3D dummy) {
        // The cast yields 0, 1 or 2 with equal chance, so one of the three cases always runs.
        switch ((int) (Math.random() * 3.0)) {
            case 0: GameState.menuRenderer.spawn(dummy, 300, point, null); break;
            case 1: GameState.menuRenderer.spawn(dummy, 307, point, null); break;
            case 2: GameState.menuRenderer.spawn(dummy, 308, point, null); break;
        }
    }

    public static void armSlot27() {
        // Slot 24's flag is cleared either way, but slot 27 is armed only when its own flag is
        // clear, so a repeat call does not restart its countdown.
        FightManager.spriteInfo[24][7] = 0;
        if (FightManager.spriteInfo[27][7] == 0) {
            FightManager.spriteInfo[27][4] = 20;
            FightManager.spriteInfo[27][7] = 1;
            FightManager.spriteInfo[27][0] = 578;
            FightManager.spriteInfo[27][1] = 428;
        }
    }

    public static void showSplash(SimpleVector point, Object3D dummy) {
        GameState.menuRenderer.spawn(dummy, 305, point, null);
    }

    public static void armRandomSlot() {
        int slot = (int) (Math.random() * 4.0);
        // The chosen slot is one of 21 to 24, but if any slot among 21 to 23 is active the call
        // arms nothing.
        for (int i = 0; i < 3; i++) {
            if (FightManager.spriteInfo[i + 21][7] == 1) return;
        }
        FightManager.spriteInfo[slot + 21][4] = 20;
        FightManager.spriteInfo[slot + 21][7] = 1;
        FightManager.spriteInfo[slot + 21][0] += (int) (Math.random() * 20.0 - 10.0) * 10;
        FightManager.spriteInfo[slot + 21][1] += (int) (Math.random() * 20.0 - 10.0) * 10;
    }

    public static void showBlast(SimpleVector point, Object3D dummy) {
        GameState.menuRenderer.spawn(dummy, 306, point, null);
    }

    // Uses the first hidden sprite, or else the one spawned longest ago.
    public final void spawn(SimpleVector pos, Object3D anchor) {
        int slot = 0;
        long oldest = Long.MAX_VALUE;
        SpriteEffect sprite = null;
        for (int i = 0; i < 5; i++) {
            if (!effectSprites[i].getVisibility()) {
                sprite = effectSprites[i];
                slot = i;
                effectSprites[slot].clearAdditionalColor();
                effectSprites[slot].setTransparencyMode(0);
                effectSprites[slot].setTransparency(255);
                break;
            }
            // Only sprites before the first hidden one get compared; the smallest serial marks the
            // earliest spawn.
            if (effectSprites[i].getSerial() < oldest) {
                oldest = effectSprites[i].getSerial();
                sprite = effectSprites[i];
            }
        }
        if (sprite != null) {
            sprite.setBillboarding(true);
            sprite.setTexture("1_00");
            sprite.setAdditionalColor(new RGBColor(255, 255, 255));
            sprite.setLighting(1);
            sprite.setTransparencyMode(1);
            sprite.setTransparency(255);
            sprite.scaleStep = 1.0f;
            // SpriteEffect.spawn sets framesLeft to 3, so the 35 must follow it. Kind 0 then shows
            // 1_00 at scale 1 when framesLeft is 35, 1_01 at scale 2 at 30, and so on up to 1_06
            // at scale 7 at 5, and it hides at 0.
            sprite.spawn(pos);
            sprite.framesLeft = 35;
            sprite.kind = 0;
            sprite.align(anchor);
        }
    }

    public final void addToWorld(World world) {
        for (int i = 0; i < 5; i++) {
            world.addObject(effectSprites[i]);
            // Hidden sprites count as free, so spawn takes them in index order.
            effectSprites[i].setVisibility(false);
        }
        GameState.menuRenderer.addAllToWorld();
    }

    public final void update() {
        GameState.menuRenderer.updateAll();
        for (int i = 0; i < 5; i++) {
            if (effectSprites[i].getVisibility()) {
                effectSprites[i].update();
            }
        }
        frameCounter++;
        ambientTimer++;
        // If the slot-19 check fails at a multiple of 44, ambientTimer keeps counting and is
        // tested again 44 frames later.
        if (ambientTimer % 44 == 0 && FightManager.spriteInfo[19][4] >= 0) {
            MusicPlayer.playSound(19);
            ambientTimer = 0;
        }

        // Every fifth frame the HUD slot timers count down.
        if (frameCounter % 5 == 0) {
            frameCounter = 0;
            // This is tested before the loop decrements slot 19, so freezeActive goes false on the
            // tick that takes slot 19 from 1 to 0, which is the 50th tick after armTimer.
            if (FightManager.spriteInfo[19][4] == 1) {
                GameState.freezeActive = false;
            }
            if (FightManager.spriteInfo[27][7] == 1) {
                FightManager.spriteInfo[27][4]--;
                if (FightManager.spriteInfo[27][4] <= 0) {
                    FightManager.spriteInfo[27][7] = 0;
                    FightManager.spriteInfo[27][4] = 0;
                }
            }
            for (int i = 0; i < 7; i++) {
                if (FightManager.spriteInfo[i + 18][4] >= 0) {
                    // Slot 24 stops at 0 and is re-clamped on every tick. Slots 18 to 23 run on to
                    // -1, where their flag and columns 0 and 1 reset once and the >= 0 guard then
                    // skips them, so a slot armed with 20 clears after 21 ticks.
                    if (i == 6) {
                        FightManager.spriteInfo[i + 18][4]--;
                        if (FightManager.spriteInfo[i + 18][4] <= 0) {
                            FightManager.spriteInfo[i + 18][7] = 0;
                            FightManager.spriteInfo[i + 18][4] = 0;
                        }
                    } else {
                        FightManager.spriteInfo[i + 18][4]--;
                        if (FightManager.spriteInfo[i + 18][4] < 0) {
                            FightManager.spriteInfo[i + 18][7] = 0;
                            if (i == 2) {
                                FightManager.spriteInfo[i + 18][0] = 640;
                                FightManager.spriteInfo[i + 18][1] = 320;
                            } else {
                                FightManager.spriteInfo[i + 18][0] = 0;
                                FightManager.spriteInfo[i + 18][1] = 0;
                            }
                        }
                    }
                }
            }
        }
    }
}
