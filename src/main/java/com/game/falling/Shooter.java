/*
 * Runs one first-person weapon: the constructor loads the hand and gun models and textures for a
 * weapon type from WeaponData tables, hangs the hand and an invisible aim-point sphere off the
 * gun, and adds them to the world. Each render() call advances the shared bullet and
 * weapon-manager effects, snaps the gun to the camera, runs updateAnimation on both models, and
 * turns pending requests into fire() calls. Input methods mostly set flags (aimRequested,
 * autoFire, cooldown), while updateAutoFire fires hitscan rays itself. The magazine lives in this
 * object; reserve stock, coins and HUD sprite flags live in static WeaponData, GameState and
 * FightManager arrays.
 */
package com.game.falling;

import android.content.Context;
import android.util.Log;

import com.a.bullet.BulletPool;
import com.threed.jpct.Camera;
import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.AssetStreams;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import effects.EffectPool;
import game.sprite.Collectible;
import game.sprite.SpawnManager;

public final class Shooter {
    public Context context;
    private int level = 1;
    public int targetIndex = 0;
    private Object3D handModel = null;
    private Object3D gunModel = null;
    private World world = null;
    private Camera camera = null;
    /**
     * Set by requestAim and consumed by the next render(), which fires once and clears it.
     */
    boolean aimRequested = false;
    /**
     * When true, the next render() calls fire with type 101 and then clears it.
     */
    boolean shotRequested = false;
    /**
     * Only types 1, 3, 5, 6, 7 and 8 can turn this on, through startAutoFire; updateAutoFire
     * clears it whenever its gate fails.
     */
    boolean autoFire = false;
    /**
     * Set when a shot animation starts; fire() refuses while it is true, and updateAnimation
     * clears it once animTime passes 1.0.
     */
    public boolean triggered = false;
    /**
     * Animation phase fed to Object3D.animate, kept between 0 and about 1.
     */
    private float animTime = 0.0F;
    /**
     * Reload frame counter; it is compared with weaponStats column 7, and 0 means no reload is in
     * progress.
     */
    private float stateTimer = 0.0F;
    private float decayTimer = 0.0F;
    private float startAmmo = 0.0F;
    BulletPool effect = null;
    EffectPool targeter = null;
    /**
     * Reload state: blocks fire(), updateAutoFire and most aims until updateAnimation finishes the
     * reload timer.
     */
    private boolean cooldown = false;

    private int typeId = 0;
    /**
     * Taken from ammoCounts column 0 in the constructor and again after each finished reload.
     */
    private int reloadDelay = 0;
    private final int slotA = 0;
    private final int slotB = 1;
    private final int slotC = 2;
    private final int slotD = 3;
    private final int slotE = 0;

    private final int slotF = 1;

    private final int slotG = 2;

    private final int slotH = 3;

    private final int slotI = 4;

    private final int slotJ = 5;

    private final int slotK = 6;

    private final int slotL = 7;

    private final int slotM = 8;

    private final int slotN = 9;

    private final int slotO = 10;

    private final int slotP = 11;

    private final int slotQ = 12;

    private final int slotR = 13;
    private float posX = 0.0F;
    private float posY = 0.0F;
    private float posZ = 0.0F;
    private float range = 0.0F;
    /**
     * Rounds in the magazine, kept as a float but always set from whole numbers or decremented by
     * one.
     */
    private float ammo = 0.0F;
    private float maxAmmo = 0.0F;
    /**
     * Set after a reload when the remaining reserve is no larger than one full magazine.
     */
    boolean depleted = false;
    private float power = 0.0F;
    private float rate = 0.0F;
    private float duration = 0.0F;
    private float radius = 0.0F;
    private float size = 0.0F;
    private float paramD = 0.0F;
    private float paramE = 0.0F;
    private float paramF = 0.0F;
    private float paramG = 0.0F;
    private float paramH = 0.0F;
    /**
     * Counts ray hits in updateAutoFire: fire() runs when it reaches 5, so extra fire() calls land
     * on hits 6, 11, 16 and so on.
     */
    int shotCount = 0;
    int lastIndex = -1;
    /**
     * Six slots are allocated, but fire() fills and uses only the first four, for type 2.
     */
    private SimpleVector[] spreadVectors = null;
    /**
     * Tiny invisible sphere placed one unit along -z and parented to the gun, so it moves with the
     * weapon.
     */
    private Object3D aimPointModel = null;
    /**
     * Copied from animationIds: entry 0 plays on each fire(), entry 1 plays on releaseTrigger, and
     * entry 3 is stopped when a reload starts during auto-fire.
     */
    int[] soundIds = new int[6];
    /**
     * Counts updateAutoFire calls since the last automatic shot, compared with weaponStats column
     * 14.
     */
    float fireTimer = 0.0F;
    float idleTimer = 0.0F;

    /**
     * typeIndex must be a valid row in every WeaponData table used here; the camera is both
     * aligned to now and stored for later frames.
     */
    public Shooter(World world, Camera camera, int typeIndex) {
        aimPointModel = Primitives.getSphere(0.1F);
        aimPointModel.setVisibility(false);
        this.typeId = typeIndex;
        this.loadSoundIds();
        this.range = WeaponData.weaponStats[this.typeId][3];
        // attachmentSlots column 0 picks the levelStats row, and -1 falls back to row 0; the same
        // lookup recurs in later methods.
        int ammovNum = WeaponData.attachmentSlots[this.typeId][0];
        if (ammovNum == -1) {
            ammovNum = 0;
        }

        // A full magazine (levelStats column 9) is loaded only if the reserve in attachmentSlots
        // column 1 is positive; maxAmmo records that capacity either way.
        if (WeaponData.attachmentSlots[this.typeId][1] > 0) {
            this.ammo = WeaponData.levelStats[ammovNum][this.typeId][9];
        } else {
            this.ammo = 0.0F;
        }

        this.maxAmmo = WeaponData.levelStats[ammovNum][this.typeId][9];
        this.posX = WeaponData.weaponStats[this.typeId][0];
        this.posY = WeaponData.weaponStats[this.typeId][1];
        this.posZ = WeaponData.weaponStats[this.typeId][2];
        this.power = WeaponData.weaponStats[this.typeId][5];
        this.rate = WeaponData.weaponStats[this.typeId][6];
        this.duration = WeaponData.weaponStats[this.typeId][7];
        this.radius = WeaponData.weaponStats[this.typeId][8];
        this.size = WeaponData.weaponStats[this.typeId][9];
        this.paramD = WeaponData.weaponStats[this.typeId][10];
        this.paramE = WeaponData.weaponStats[this.typeId][11];
        this.paramF = WeaponData.weaponStats[this.typeId][12];
        this.paramG = WeaponData.weaponStats[this.typeId][13];
        // Model paths: column 0 is the hand, column 2 the gun, column 3 the gun texture and column
        // 1 a second texture.
        this.handModel = Loader.loadSerializedObject(AssetStreams.openAsset(WeaponData.modelPaths[this.typeId][0]));
        this.gunModel = Loader.loadSerializedObject(AssetStreams.openAsset(WeaponData.modelPaths[this.typeId][2]));
        // Textures are registered under their asset path only if absent, so several Shooter
        // instances share a single copy.
        if (!TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][3])) {
            Texture gunTexture = new Texture(AssetStreams.openAsset(WeaponData.modelPaths[this.typeId][3]), true);
            TextureManager.getInstance().addTexture(WeaponData.modelPaths[this.typeId][3], gunTexture);
        }

        if (!TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][1])) {
            Texture FXTexture = new Texture(AssetStreams.openAsset(WeaponData.modelPaths[this.typeId][1]), true);
            TextureManager.getInstance().addTexture(WeaponData.modelPaths[this.typeId][1], FXTexture);
        }

        if (TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][3])) {
            this.gunModel.setTexture(WeaponData.modelPaths[this.typeId][3]);
        }

        // The hand only gets the texture named Hand if one is already registered under that name.
        if (TextureManager.getInstance().containsTexture("Hand")) {
            this.handModel.setTexture("Hand");
        }

        // White additional colour lightens both models, and turning culling off draws both sides
        // of their polygons.
        this.handModel.setAdditionalColor(255, 255, 255);
        this.gunModel.setAdditionalColor(255, 255, 255);
        this.gunModel.setCulling(false);
        this.handModel.setCulling(false);
        // If GameState has no bullet pool yet, effect stays null and render() skips the bullet
        // update.
        if (GameState.bulletPool != null) {
            this.effect = GameState.bulletPool;
        }

        // Per-weapon offset of the first-person model in front of the camera
        if (this.typeId == 8) {
            this.gunModel.translate(3.0F, 12.0F, 0.0F);
            this.handModel.translate(3.0F, 12.0F, 0.0F);
        } else if (this.typeId == 10) {
            this.gunModel.translate(0.0F, 12.0F, -8.0F);
            this.handModel.translate(3.0F, 12.0F, -8.0F);
        } else if (this.typeId == 1) {
            this.gunModel.translate(1.0F, 8.0F, -5.0F);
            this.handModel.translate(1.0F, 8.0F, -5.0F);
        } else if (this.typeId == 4) {
            this.gunModel.translate(3.0F, 15.0F, -5.0F);
            this.handModel.translate(3.0F, 15.0F, -5.0F);
        } else if (this.typeId == 3) {
            this.gunModel.translate(3.0F, 9.0F, -10.0F);
            this.handModel.translate(3.0F, 9.0F, -10.0F);
        } else if (this.typeId == 2) {
            this.gunModel.translate(3.0F, 8.0F, -5.0F);
            this.handModel.translate(3.0F, 8.0F, -5.0F);
        } else if (this.typeId == 5) {
            this.gunModel.translate(3.0F, 8.0F, -5.0F);
            this.handModel.translate(3.0F, 8.0F, -5.0F);
        } else {
            this.gunModel.translate(3.0F, 8.0F, -11.0F);
            this.handModel.translate(3.0F, 8.0F, -11.0F);
        }

        // The aim point is moved before translateMesh, so the translation is applied to it as a
        // child offset, not baked into a mesh.
        this.aimPointModel.translate(0.0F, 0.0F, -1.0F);
        // Bakes the per-type offset into the gun mesh so the later matrix resets do not lose it.
        this.gunModel.translateMesh();
        // Fresh identity matrices let render() rebuild the gun's placement from the camera alone
        // each frame.
        this.gunModel.setRotationMatrix(new Matrix());
        this.gunModel.setTranslationMatrix(new Matrix());
        this.gunModel.align(camera);
        // Hand and aim point become children, so every transform of the gun also carries them.
        this.gunModel.addChild(this.handModel);
        this.gunModel.addChild(this.aimPointModel);
        this.gunModel.setRotationPivot(camera.getPosition());
        world.addObject(this.handModel);
        world.addObject(this.gunModel);
        // Compresses the textures that TextureManager holds, after all textures for this weapon
        // are added.
        TextureManager.getInstance().compress();
        this.world = world;
        this.camera = camera;
        if (GameState.effectPool != null) {
            this.targeter = GameState.effectPool;
        }

        this.spreadVectors = new SimpleVector[6];
        this.reloadDelay = WeaponData.ammoCounts[this.typeId][0];
        // Base crosshair spread from linkedIndexes column 0; updateAnimation keeps it between this
        // base and base + 4 outside reloads.
        GameState.crosshairSpread = WeaponData.linkedIndexes[this.typeId][0];
    }

    // Removes the given amount from the reserve of the current weapon slot, never below zero.
    private static void takeStock(float n) {
        int[] stock = WeaponData.attachmentSlots[GameState.hudState];
        // The subtraction is cast back to int, truncating toward zero: a stock of 7 minus 2.5
        // becomes 4. The row charged is GameState.hudState, not typeId.
        stock[1] = (int) ((float) stock[1] - n);
        if (WeaponData.attachmentSlots[GameState.hudState][1] < 0) {
            WeaponData.attachmentSlots[GameState.hudState][1] = 0;
        }
    }

    /**
     * Fires one round of typeIndex only when the magazine is non-empty and neither a shot
     * animation nor a reload is running; type 101 fires no bullet. lastStage is counted on every
     * call, even a refused one.
     */
    private void fire(int typeIndex) {
        GameProgress.lastStage++;
        // Type 101 spawns manager effect 101 before the ammo check, so this happens even on an
        // empty or busy weapon.
        if (typeIndex == 101) {
            GameState.weaponManager.spawn(101, (Object3D) null, 0);
        }

        if (!(this.ammo <= 0.0F) && !this.triggered && !this.cooldown) {
            if (typeIndex == 2) {
                // Type 2 builds one random offset with x and y in [-0.5, 0.5) and mirrors it:
                // (0.3, -0.2) also gives (-0.3, -0.2), (-0.3, 0.2) and a centre (0, 0).
                this.spreadVectors[0] = new SimpleVector((float) ((Math.random() - 0.5D) / 1.0D), (float) ((Math.random() - 0.5D) / 1.0D), 0.0F);
                this.spreadVectors[1] = new SimpleVector(-this.spreadVectors[0].x, this.spreadVectors[0].y, 0.0F);
                this.spreadVectors[2] = new SimpleVector(-this.spreadVectors[0].x, -this.spreadVectors[0].y, 0.0F);
                this.spreadVectors[3] = new SimpleVector(0.0F, 0.0F, 0.0F);

                for (int i = 0; i < 4; ++i) {
                    // All four pellets share the same power and start position; only the spread
                    // vector differs.
                    this.effect.fire(this.camera, this.power, this.posX, this.posY, this.posZ, this.power, typeIndex, this.spreadVectors[i]);
                }
            } else if (typeIndex != 101) {
                // Type 10 also spawns manager effect 100 on the gun before its single bullet.
                if (typeIndex == 10) {
                    GameState.weaponManager.spawn(100, this.gunModel, 0);
                }

                this.effect.fire(this.camera, this.power, this.posX, this.posY, this.posZ, this.power, typeIndex, null);
            }

            // Only real shots play sound entry 0 (if both audio flags are on) and, without
            // unlimited ammo, spend a round and call reload(), which buys stock only when magazine
            // and reserve are both empty.
            if (typeIndex != 101) {
                int soundID = this.soundIds[0];
                if (soundID > 0 && MainActivity.musicFlag && MainActivity.effectFlag) {
                    MusicPlayer.playSound(soundID);
                }

                if (!GameView.hasUnlimitedAmmo) {
                    --this.ammo;
                    this.reload();
                }
            }

            // The int value of ammo is mirrored into spriteInfo[15][3] after every accepted fire,
            // type 101 included.
            FightManager.spriteInfo[15][3] = (int) this.ammo;
            if (this.typeId != 10) {
                GameRenderer.worldThread.notifyShot();
            }

            // Effect 102 is spawned with the weaponPrices value, the same number render() uses as
            // a polygon index for the muzzle.
            if (typeIndex != 101 && typeIndex != 10) {
                GameState.weaponManager.spawn(102, this.gunModel, WeaponData.weaponPrices[this.typeId]);
            }
        }

    }

    /**
     * render() calls this once for the hand and once for the gun, so the shared counters
     * spreadTicks, stateTimer and animTime all advance twice per frame.
     */
    private void updateAnimation(Object3D obj) {
        // Outside a reload every call restores visibility and clears the reload sprite flags
        // through resetPose.
        if (this.stateTimer == 0.0F) {
            this.resetPose();
        }

        // Spread changes every sixth call: +3 while triggered, up to base + 4, otherwise -1 down
        // to base. With base 10, a shot takes it to 13 and then 14, and idling brings it back to
        // 10 in four steps.
        ++GameState.spreadTicks;
        if (GameState.spreadTicks > 5) {
            GameState.spreadTicks = 0;
            if (this.triggered) {
                GameState.crosshairSpread += 3;
                if (GameState.crosshairSpread > WeaponData.linkedIndexes[this.typeId][0] + 4) {
                    GameState.crosshairSpread = WeaponData.linkedIndexes[this.typeId][0] + 4;
                }
            } else {
                --GameState.crosshairSpread;
                if (GameState.crosshairSpread < WeaponData.linkedIndexes[this.typeId][0]) {
                    GameState.crosshairSpread = WeaponData.linkedIndexes[this.typeId][0];
                }
            }
        }

        // Everything below runs only while a shot animation or a reload is active.
        if (this.triggered || this.cooldown) {
            float stock = (float) WeaponData.attachmentSlots[this.typeId][1];
            float stackTotal = this.ammo + stock;
            // With magazine and reserve both empty, timers and spread are reset, but triggered and
            // cooldown keep their values.
            if (stackTotal <= 0.0F) {
                this.stateTimer = 0.0F;
                this.animTime = 0.0F;
                GameState.crosshairSpread = WeaponData.linkedIndexes[this.typeId][0];
            } else {
                if (this.ammo < 0.0F) {
                    this.ammo = 0.0F;
                }

                // An empty magazine or a set cooldown turns the call into a reload tick rather
                // than a shot animation tick.
                if (this.ammo == 0.0F || this.cooldown) {
                    if (this.soundIds[3] != -1 && this.autoFire) {
                        GameRenderer.soundPool.stop(this.soundIds[3]);
                    }

                    this.stateTimer++;
                    // With two calls per frame, a column 7 value of 60 finishes the reload on
                    // about the 31st frame, when stateTimer reaches 61.
                    if (this.stateTimer > WeaponData.weaponStats[this.typeId][7]) {
                        this.stateTimer = 0.0F;
                        this.resetPose();
                        int ammoIndex = WeaponData.attachmentSlots[this.typeId][0];
                        if (ammoIndex == -1) {
                            ammoIndex = 0;
                        }

                        // Capacity 30, ammo 5, reserve 40: the total of 45 is enough, so 25 is
                        // taken and the magazine holds 30. With a reserve of 10, the total is 15,
                        // takeStock(30) clamps the reserve to 0, and the magazine holds 15.
                        if (stackTotal >= (float) ((int) WeaponData.levelStats[ammoIndex][this.typeId][9])) {
                            takeStock((float) ((int) WeaponData.levelStats[ammoIndex][this.typeId][9]) - this.ammo);
                            this.ammo = (float) ((int) WeaponData.levelStats[ammoIndex][this.typeId][9]);
                        } else {
                            takeStock((float) (int) WeaponData.levelStats[ammoIndex][this.typeId][9]);
                            this.ammo = (float) ((int) stackTotal);
                        }

                        // This is checked against the hudState row after stock has been taken.
                        if (WeaponData.attachmentSlots[GameState.hudState][1] <= (int) WeaponData.levelStats[ammoIndex][this.typeId][9]) {
                            this.depleted = true;
                        }

                        this.triggered = false;
                        this.cooldown = false;
                        // Both flags are cleared, so fire() and updateAutoFire accept shots again.
                        this.reloadDelay = WeaponData.ammoCounts[this.typeId][0];
                    } else {
                        // The reload time is split into six stages shown on the HUD
                        float elapsed = this.stateTimer;
                        // The reload is split into sixths. With column 7 = 60, step is 10, and
                        // elapsed 25 gives stage 2, which lights sprites 33 to 35. At exactly 60,
                        // no test passes and stage stays 0.
                        float step = WeaponData.weaponStats[this.typeId][7] / 6.0F;
                        // Models stay hidden for the whole reload; resetPose shows them again once
                        // stateTimer is back to 0.
                        this.gunModel.setVisibility(false);
                        this.handModel.setVisibility(false);
                        int stage = 0;
                        if (!(elapsed < step)) {
                            if (elapsed < 2.0F * step) {
                                stage = 1;
                            } else if (elapsed < 3.0F * step) {
                                stage = 2;
                            } else if (elapsed < 4.0F * step) {
                                stage = 3;
                            } else if (elapsed < 5.0F * step) {
                                stage = 4;
                            } else if (elapsed < step * 6.0F) {
                                stage = 5;
                            }
                        }

                        // Sets flag 7 on sprites 33 through 33 + stage, plus sprite 32, each tick;
                        // resetPose clears all seven.
                        for (int i = 0; i < stage + 1; ++i) {
                            FightManager.spriteInfo[i + 33][7] = 1;
                        }

                        // Verbose logs under tag repick record the stage and the raw timer value
                        // on every reload tick.
                        Log.v("repick", "判断出序列:" + stage);
                        Log.v("repick", "判断出index:" + elapsed);
                        GameState.reloadStage = stage;
                        FightManager.spriteInfo[32][7] = 1;
                    }

                    FightManager.spriteInfo[15][3] = (int) this.ammo;
                    // Spread is zeroed while reloading; the next shot animation raises it from the
                    // base again.
                    GameState.crosshairSpread = 0;
                } else {
                    // The phase grows by rate × 0.0008 per call: with rate 50 that is 0.08 per
                    // frame, so the cycle ends after about 13 frames.
                    this.animTime += (rate * 0.008F) / 10;
                    // Ending the cycle clears aimRequested and triggered, so the next request can
                    // fire; type 10 plays sequence 1 at phase 0 and stops here.
                    if (this.animTime > 1.0F) {
                        this.animTime = 0.0F;
                        this.aimRequested = false;
                        this.triggered = false;
                        if (this.typeId == 10) {
                            obj.animate(this.animTime, 1);
                            return;
                        }
                    }

                    // Sequence 2 is used for type 10 and for auto-fire, and sequence 1 for single
                    // shots.
                    if (this.typeId == 10) {
                        obj.animate(this.animTime, 2);
                    } else if (this.autoFire) {
                        obj.animate(this.animTime, 2);
                    } else {
                        obj.animate(this.animTime, 1);
                    }

                }
            }
        }
    }

    /**
     * Takes the first six animationIds entries of this weapon type as sound ids.
     */
    private void loadSoundIds() {
        for (int i = 0; i < this.soundIds.length; ++i) {
            if (WeaponData.animationIds[this.typeId][i] == -1) {
                this.soundIds[i] = -1;
            } else {
                this.soundIds[i] = WeaponData.animationIds[this.typeId][i];
            }
        }

    }

    /**
     * Clears flag 7 on sprites 32 to 38, shows both models and clears GameState.reloadActive.
     */
    private void resetPose() {
        FightManager.spriteInfo[32][7] = 0;

        for (int i = 0; i < 6; ++i) {
            FightManager.spriteInfo[i + 33][7] = 0;
        }

        this.gunModel.setVisibility(true);
        this.handModel.setVisibility(true);
        GameState.reloadActive = false;
    }

    // When the weapon is empty, buys a new magazine for the current slot if there are enough coins.
    private void reload() {
        // The reserve is read from the typeId row, but the cost, the added stock and the saved
        // values use the hudState row.
        if ((float) WeaponData.attachmentSlots[this.typeId][1] + this.ammo <= 0.0F) {
            int ammoIndex = WeaponData.attachmentSlots[this.typeId][0];
            if (ammoIndex == -1) {
                ammoIndex = 0;
            }

            // Cost is column 2 of the row that indexOfSlot maps hudState to, paid from
            // GameState.lastScoreJ.
            int needammo = WeaponData.attachmentSlots[WeaponData.indexOfSlot(GameState.hudState)][2];

            // With 500 coins, a cost of 200 and capacity 30, the reserve gains 30 and 300 coins
            // remain; with fewer coins than the cost nothing changes.
            if (GameState.lastScoreJ >= needammo) {
                int[] stock = WeaponData.attachmentSlots[GameState.hudState];
                stock[1] = (int) (WeaponData.levelStats[ammoIndex][GameState.hudState][9] + (float) stock[1]);
                if (MainActivity.musicFlag && MainActivity.effectFlag) {
                    MusicPlayer.playSound(121);
                }

                // The reserve is saved under key 12 + hudState and the coin balance under key 48.
                GameState.saveData.saveInt(12 + GameState.hudState, WeaponData.attachmentSlots[GameState.hudState][1]);
                GameState.lastScoreJ -= WeaponData.attachmentSlots[WeaponData.indexOfSlot(GameState.hudState)][2];
                GameProgress.spawnFloatingText();
                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                // Starting cooldown makes updateAnimation run the reload timer, which then moves
                // the new stock into the magazine.
                this.cooldown = true;
            }
        }

    }

    public final float getAmmo() {
        return this.ammo;
    }

    /**
     * Puts exactly one round in the magazine without touching the reserve.
     */
    public final void prime() {
        this.ammo = 1.0F;
    }

    final void makeVisible() {
        this.gunModel.setVisibility(true);
        this.handModel.setVisibility(true);
    }

    /**
     * Fills the magazine to capacity without drawing from the reserve, unlike the timed reload in
     * updateAnimation.
     */
    final void refillAmmo() {
        int ammoIndex = WeaponData.attachmentSlots[this.typeId][0];
        if (ammoIndex == -1) {
            ammoIndex = 0;
        }

        this.ammo = (float) ((int) WeaponData.levelStats[ammoIndex][this.typeId][9]);
    }

    /**
     * Enters the reload state; updateAnimation then refills from the reserve when its timer runs
     * out.
     */
    final void lockFire() {
        this.cooldown = true;
    }

    public final Object3D getHandModel() {
        return this.handModel;
    }

    public final Object3D getGunModel() {
        return this.gunModel;
    }

    /**
     * After this call both model getters return null; the models are not removed from the world
     * here.
     */
    public final void release() {
        this.handModel = null;
        this.gunModel = null;
        if (TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][3])) {
            TextureManager.getInstance().removeAndUnload(WeaponData.modelPaths[this.typeId][3], GameRenderer.frameBuffer);
        }

        // The column 3 texture of type 1 is unloaded too, whatever type this weapon is.
        if (TextureManager.getInstance().containsTexture(WeaponData.modelPaths[1][3])) {
            TextureManager.getInstance().removeAndUnload(WeaponData.modelPaths[1][3], GameRenderer.frameBuffer);
        }

        this.autoFire = false;
    }

    public final float getAmmoLeft() {
        return this.ammo;
    }

    /**
     * Manual reload, which always stops auto-fire first.
     */
    public final void releaseTrigger() {
        this.autoFire = false;
        // It proceeds only with a positive reserve in the hudState row, a magazine below capacity,
        // and magazine plus reserve above zero. For example, 12 of 30 rounds with 20 in reserve
        // starts cooldown.
        if (WeaponData.attachmentSlots[GameState.hudState][1] > 0) {
            int ammoIndex = WeaponData.attachmentSlots[this.typeId][0];
            if (ammoIndex == -1) {
                ammoIndex = 0;
            }

            if (this.ammo == (float) ((int) WeaponData.levelStats[ammoIndex][this.typeId][9])) {
                return;
            }

            if ((float) WeaponData.attachmentSlots[GameState.hudState][1] + this.ammo <= 0.0F) {
                return;
            }

            // Sound entry 1 is skipped for type 2.
            this.cooldown = true;
            if (this.typeId != 2) {
                int soundID = this.soundIds[1];
                if (soundID > 0 && MainActivity.musicFlag && MainActivity.effectFlag) {
                    MusicPlayer.playSound(soundID);
                }
            }
        }

    }

    /**
     * Puts back textures that release() may have unloaded and adds the models to the world again;
     * it needs the model references that release() clears.
     */
    public final void attachToWorld() {
        this.gunModel.setRotationPivot(this.camera.getPosition());
        if (!TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][3])) {
            Texture gunTexture = new Texture(AssetStreams.openAsset(WeaponData.modelPaths[this.typeId][3]), true);
            TextureManager.getInstance().addTexture(WeaponData.modelPaths[this.typeId][3], gunTexture);
        }

        if (!TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][1])) {
            Texture FXTexture = new Texture(AssetStreams.openAsset(WeaponData.modelPaths[this.typeId][1]), true);
            TextureManager.getInstance().addTexture(WeaponData.modelPaths[this.typeId][1], FXTexture);
        }

        if (TextureManager.getInstance().containsTexture(WeaponData.modelPaths[this.typeId][3])) {
            this.gunModel.setTexture(WeaponData.modelPaths[this.typeId][3]);
        }

        if (TextureManager.getInstance().containsTexture("Hand")) {
            this.handModel.setTexture("Hand");
        }

        // Both models are added again even if they are already in the world.
        this.world.addObject(this.handModel);
        this.world.addObject(this.gunModel);
    }

    public final int getTypeId() {
        return this.typeId;
    }

    /**
     * Only types 1, 3, 5, 6, 7 and 8 can auto-fire; a request during cooldown is ignored, so the
     * trigger must be pressed again after a reload.
     */
    public final void startAutoFire() {
        if (this.typeId == 1 || this.typeId == 3 || this.typeId == 5 || this.typeId == 6 || this.typeId == 7 || this.typeId == 8) {
            if (this.autoFire) {
                return;
            }

            if (this.cooldown) {
                return;
            }

            this.autoFire = true;
        }

    }

    public final void stopAutoFire() {
        if (this.typeId == 1 || this.typeId == 3 || this.typeId == 5 || this.typeId == 6 || this.typeId == 7 || this.typeId == 8) {
            this.autoFire = false;
        }

    }

    /**
     * Fires hitscan shots while autoFire is on; render() only draws the muzzle effect for them.
     */
    public final void updateAutoFire() {
        if (this.ammo == 0.0F) {
            this.reload();
        }

        // Shots need GameState.handlerA idle, the game unpaused, no reload and a non-empty
        // magazine; any failure clears autoFire at the bottom.
        if (GameState.handlerA.isIdle() && !GameState.gamePaused && !this.cooldown && this.ammo != 0.0F) {
            if (this.autoFire) {
                if (this.ammo <= 0.0F && !this.cooldown) {
                    this.ammo = 0.0F;
                    this.cooldown = true;
                } else if (!this.cooldown) {
                    if (this.ammo <= 0.0F) {
                        this.ammo = 0.0F;
                    } else if (WeaponData.weaponStats[this.typeId][14] != 0.0F) {
                        // With column 14 = 4, fireTimer counts 0 to 4 and the fifth call fires, so
                        // one shot lands every five calls; a value of 0 never fires.
                        if (this.fireTimer >= WeaponData.weaponStats[this.typeId][14]) {
                            this.targetIndex = 0;
                            long startTime = System.currentTimeMillis();
                            GameProgress.lastStage++;
                            double roll = Math.random();
                            // Column 16 is the chance of a ray test: with 0.7, about 30% of shots
                            // spend a round without testing anything.
                            if (roll >= (double) WeaponData.weaponStats[this.typeId][16]) {
                                if (!GameView.hasUnlimitedAmmo) {
                                    --this.ammo;
                                    this.reload();
                                }
                            } else {
                                this.targetIndex = WeaponData.attachmentSlots[this.typeId][0];
                                FightManager.getRangeValue(100.0F, this.typeId, this.targetIndex, false);
                                // When the world ray test returns false, every collectible whose
                                // bounding box the camera ray crosses gets onHit, not just the
                                // nearest.
                                if (!GameRenderer.worldThread.rayHit(this.camera.getPosition(), this.camera.getDirection(), this.typeId)) {
                                    // Nothing else was hit: test the ray against the collectibles
                                    SpawnManager entities = GameRenderer.entities;
                                    SimpleVector position = this.camera.getPosition();
                                    SimpleVector direction = this.camera.getDirection();
                                    if (entities.objects.size() > 0) {
                                        for (int i = 0; i < entities.objects.size(); ++i) {
                                            Collectible target = (Collectible) entities.objects.get(i);
                                            // rayIntersectsAABB returns 1.0E12F when the ray
                                            // misses the box.
                                            if (1.0E12F != target.rayIntersectsAABB(position, direction)) {
                                                target.onHit();
                                            }
                                        }
                                    }

                                    if (!GameView.hasUnlimitedAmmo) {
                                        --this.ammo;
                                        this.reload();
                                    }

                                    // Starting handlerA makes it busy, so the next shot waits
                                    // until isIdle is true again.
                                    GameState.handlerA.start(GameState.hudState);
                                } else {
                                    // Every fifth hit after the first five also runs the full
                                    // fire() path for effects and sound.
                                    if (this.shotCount == 5) {
                                        this.fire(this.typeId);
                                        this.shotCount = 0;
                                    }

                                    if (!GameView.hasUnlimitedAmmo) {
                                        --this.ammo;
                                        this.reload();
                                    }

                                    GameState.handlerA.start(GameState.hudState);
                                    ++this.shotCount;
                                }

                                // The HUD ammo value is refreshed only if the wall clock moved
                                // during this shot.
                                if (System.currentTimeMillis() - startTime != 0L) {
                                    FightManager.spriteInfo[15][3] = (int) this.ammo;
                                }

                                System.currentTimeMillis();
                                // Since fireTimer was just zeroed, 0 % 3 is 0, so effect 102 is
                                // spawned on every automatic shot.
                                this.fireTimer = 0.0F;
                                if (this.fireTimer % 3.0F == 0.0F) {
                                    GameState.weaponManager.spawn(102, this.gunModel, WeaponData.weaponPrices[this.typeId]);
                                }

                                System.currentTimeMillis();
                            }
                        } else {
                            ++this.fireTimer;
                        }
                    }
                }
            }

        } else {
            // A paused game, a busy handler, a reload or an empty magazine drops auto-fire, so
            // startAutoFire is needed again.
            this.autoFire = false;
        }
    }

    /**
     * Per-frame order: effects, then gun placement, then animation of both models, then pending
     * single shots and the auto-fire muzzle effect.
     */
    public final void render() {
        System.currentTimeMillis();
        if (this.effect != null) {
            this.effect.updateBullets(this.camera, this.range);
        }

        System.currentTimeMillis();
        System.currentTimeMillis();
        if (GameState.weaponManager != null) {
            GameState.weaponManager.updateActive(this.camera);
        }

        System.currentTimeMillis();
        System.currentTimeMillis();
        // Reset pivot and translation, then move to the camera and align: the gun follows the
        // camera each frame, and the offset baked into its mesh keeps it in view.
        this.gunModel.setRotationPivot(new SimpleVector(0.0F, 0.0F, 0.0F));
        this.gunModel.getTranslationMatrix().setIdentity();
        this.gunModel.translate(this.camera.getPosition());
        this.gunModel.align(this.camera);
        FightManager.spriteInfo[15][3] = (int) this.ammo;
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Hand first, then gun, so each frame gets two animation ticks of shared state.
        this.updateAnimation(this.handModel);
        this.updateAnimation(this.gunModel);
        System.currentTimeMillis();
        // A pending type-101 shot goes through fire() and is cleared even if fire() refuses it.
        if (this.shotRequested) {
            this.fire(101);
            this.shotRequested = false;
        }

        System.currentTimeMillis();
        // triggered is set whether or not fire() accepted the shot, which starts the animation
        // cycle in updateAnimation.
        if (this.aimRequested) {
            this.fire(this.typeId);
            new SimpleVector();
            // A weaponPrices value of 0 uses the gun's centre; any other value is a polygon id,
            // and its vertex 2 is taken as the muzzle point.
            SimpleVector muzzle = WeaponData.weaponPrices[this.typeId] == 0 ? this.gunModel.getTransformedCenter()
                    : this.gunModel.getPolygonManager().getTransformedVertex(WeaponData.weaponPrices[this.typeId], 2);
            if (this.typeId != 10 && this.typeId != 2) {
                EffectPool.showSplash(muzzle, this.gunModel);
            }

            this.triggered = true;
            this.aimRequested = false;
        }

        System.currentTimeMillis();
        System.currentTimeMillis();
        // No bullet is fired here: automatic rounds are spent in updateAutoFire, and this block
        // only adds the muzzle effect once per animation cycle.
        if (this.autoFire) {
            if (this.ammo <= 0.0F) {
                return;
            }

            if (!this.triggered) {
                new SimpleVector();
                SimpleVector muzzle = WeaponData.weaponPrices[this.typeId] == 0 ? this.gunModel.getTransformedCenter()
                        : this.gunModel.getPolygonManager().getTransformedVertex(WeaponData.weaponPrices[this.typeId], 2);
                if (this.typeId != 10 && this.typeId != 2) {
                    EffectPool.showBlast(muzzle, this.gunModel);
                }

                this.triggered = true;
            }

            this.aimRequested = false;
        }

        System.currentTimeMillis();
    }

    /**
     * An empty magazine first tries to buy stock; a shot is queued only when no animation is
     * running and rounds remain.
     */
    public final void requestAim() {
        if (this.ammo == 0.0F) {
            this.reload();
        }

        if (!this.triggered && this.ammo > 0.0F) {
            this.aimRequested = true;
        }

        // During a reload, type 2 keeps the request, but fire() still refuses it; other types drop
        // it.
        if (this.cooldown) {
            if (this.typeId == 2) {
                this.aimRequested = true;
            } else {
                this.aimRequested = false;
            }
        }

    }

    public final void showModels() {
        this.gunModel.setVisibility(true);
        this.handModel.setVisibility(true);
    }

    /**
     * Hiding lasts only until the next render() outside a reload, because updateAnimation calls
     * resetPose whenever stateTimer is 0.
     */
    public final void hideModels() {
        this.gunModel.setVisibility(false);
        this.handModel.setVisibility(false);
    }
}
