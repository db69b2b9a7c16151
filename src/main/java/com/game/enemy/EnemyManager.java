/*
 * Keeps the list of live MonsterActor enemies in a jPCT World. It spawns each wave from the
 * current row of renderC's path data, routes ray and area damage to the enemies, and drops the
 * dead ones. As a thread, run loops roughly every 10 ms: while difficulty equals 30 and the list
 * has emptied, it spawns the next row or, once the row counter passes the last row, scores and
 * saves the finished level. The same loop advances up to two monsters per pass in round-robin
 * order. The sprites list, updateIndex and targetIndex are shared between that thread and callers
 * such as update, rayHit and pickRandomIndex.
 */
package com.game.enemy;

import android.util.Log;

import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.touch.SdkBridge;

import game.sprite.Collectible;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import player.GameData2;
import player.PlayerStats;

import raft.jpct.bones.Animated3D;
import raft.jpct.bones.AnimatedGroup;

public final class EnemyManager extends Thread {
    /**
     * Set by spawn for monster types 10 and 11; read through isFlagged and reset only by
     * clearFlag.
     */
    private boolean flagged = false;
    private World world = null;
    /**
     * Raised by one for each dead monster that update meets, and by addHits.
     */
    public int count = 0;
    /**
     * Recomputed on every pass of run so that a pass lasts about 10 ms, never sleeping less than 1
     * ms.
     */
    int sleepInterval = 10;
    /**
     * Written by pickRandomIndex and read by showText and getTargetIndex.
     */
    int targetIndex = 0;
    /**
     * Round-robin cursor into sprites for run; it wraps to 0 on the pass after it reaches the list
     * size.
     */
    int updateIndex = 0;
    public ArrayList sprites = new ArrayList();
    /**
     * Invisible sphere of radius 5 that rayHit moves onto a monster's head point, so that a ray
     * crossing its box counts as a head hit.
     */
    Object3D headObject;

    public EnemyManager(World world) {
        this.world = world;
        // Created once and added to the world so its bounding box can be ray-tested;
        // setVisibility(false) keeps it from being drawn.
        this.headObject = Primitives.getSphere(5.0F);
        this.headObject.setVisibility(false);
        this.headObject.setName("HEADObj");
        world.addObject(this.headObject);
    }

    /**
     * Builds a MonsterActor for the group, plays a sound by type, puts it on path slot slotIndex,
     * stamps its start times and adds its model to the world with collision set up before
     * appending it to sprites. It returns false in every case.
     */
    private boolean spawn(AnimatedGroup animatedGroup, int monsterType, String textureName, int slotIndex) {
        if (monsterType == 10 || monsterType == 11) {
            this.flagged = true;
        }
        this.sprites.size();
        MonsterActor monster = new MonsterActor(animatedGroup, monsterType);
        int groupSize = animatedGroup.getSize();

        for (int i = 0; i < groupSize; ++i) {
            animatedGroup.get(i);
        }

        // Types 7 and 8 share one sound, types 6, 10 and 11 each have their own, and any other
        // type plays none.
        if (monster.getType() == 6) {
            MusicPlayer.playSound(101);
        } else if (monster.getType() != 7 && monster.getType() != 8) {
            if (monster.getType() == 10) {
                MusicPlayer.playSound(29);
            } else if (monster.getType() == 11) {
                MusicPlayer.playSound(32);
            }
        } else {
            MusicPlayer.playSound(27);
        }

        monster.resetSpeed();
        monster.setPath(slotIndex);
        monster.spawned = true;
        // The spawn delay is column 2 of this slot's entry in the current wave row (row index
        // renderC.getCounter()), the same row whose column 0 gave the type.
        monster.spawnDelay = GameState.renderC.getPathData()[GameState.renderC.getCounter()][slotIndex][2];
        monster.spawnTime = System.currentTimeMillis();
        monster.lastMoveTime = System.currentTimeMillis();
        monster.advanceWaypoint();
        monster.nextWaypoint();
        monster.body.setName(textureName);
        // The texture is taken only when the shared manager holds it; otherwise monster.texture is
        // left as it was.
        if (GameState.textureManagerShared.containsTexture(textureName)) {
            monster.texture = GameState.textureManagerShared.getTexture(textureName);
        }

        // Each entry holds the two head polygon ids (MonsterActor.getCenter) and an angle.
        float[] spawnData = GameData2.spawnPositions[monsterType];
        float x = spawnData[0];
        float z = spawnData[1];
        float angle = spawnData[2];
        monster.targetX = x;
        monster.targetZ = z;
        monster.targetAngle = angle;
        // The group and its animModel are added separately; collision mode 1 and the inputState
        // listener let collisions on the model reach the input state.
        monster.animGroup.addToWorld(this.world);
        this.world.addObject(monster.animModel);
        monster.animModel.setCollisionMode(1);
        monster.animModel.setCollisionOptimization(true);
        monster.animModel.addCollisionListener(GameState.inputState);
        this.sprites.add(monster);
        return false;
    }

    public final String getSpriteName(int index) {
        // An index of -1 (pickRandomIndex's not-found value) gives null; otherwise it gives the
        // name of the group's first object, the same name that rayHit and releaseByName match on.
        return index == -1 ? null : ((MonsterActor)this.sprites.get(index)).animGroup.get(0).getName();
    }

    /**
     * Runs each monster's timers, targeting and movement in list order. At most one dead,
     * non-special monster is removed per call, because the method returns right after a removal.
     */
    public final void update() {
        // The size is read once, so monsters appended by the wave spawn below are not visited
        // until the next call.
        int size = this.sprites.size();
        if (size > 0) {
            System.currentTimeMillis();

            for(int i = 0; i < size; ++i) {
                MonsterActor monster = (MonsterActor)this.sprites.get(i);
                monster.updateTimers();
                monster.getTarget();
                monster.updateMovement();
                // only a special enemy is left: spawn the monsters of the current wave
                if (this.sprites.size() == 1 && ((MonsterActor)this.sprites.get(0)).isSpecial()) {
                    // touchDown is cleared before the wave spawns, as run does before its own
                    // spawn.
                    GameState.touchDown = false;

                    // Column 0 of each slot in the current row is an enemy type. enemyAssets[type]
                    // gives the model name at [0] and the texture name at [1]. A slot whose model
                    // the view has not loaded is skipped. Unlike run, this does not advance
                    // renderC's counter.
                    for(int slot = 0; slot < GameState.renderC.getPathData()[GameState.renderC.getCounter()].length; ++slot) {
                        int type = (int)GameState.renderC.getPathData()[GameState.renderC.getCounter()][slot][0];
                        String modelName = GameData2.enemyAssets[type][0];
                        String textureName = GameData2.enemyAssets[type][1];
                        if (GameState.gameView.hasModel(modelName)) {
                            AnimatedGroup group = GameState.gameView.getModel(modelName);
                            if (GameState.textureManagerShared.containsTexture(textureName)) {
                                // Every part of the group gets the texture, but only if the shared
                                // manager already holds it.
                                Iterator parts = group.iterator();

                                while(parts.hasNext()) {
                                    ((Animated3D)parts.next()).setTexture(textureName);
                                }
                            }

                            GameState.renderC.getCounter();
                            this.spawn(group, type, textureName, slot);
                        }
                    }
                }

                // Special monsters stay in the list even when dead, and only their kill is
                // counted.
                if (!monster.alive) {
                    ++this.count;
                    if (!monster.isSpecial()) {
                        monster.animGroup.removeFromWorld(this.world);
                        // The method returns after removing an entry, because the cached size and
                        // the index i no longer match the list.
                        this.sprites.remove(i);
                        return;
                    }
                }
            }

            System.currentTimeMillis();
        }

    }

    /**
     * Uses the distance from each monster's root transformed center with a strict comparison. With
     * a radius of 50, a monster exactly 50 units away takes no damage. Types 5 and 6 are exempt.
     */
    public final void damageInRange(SimpleVector position, float radius, int damage) {
        if (this.sprites.size() > 0) {
            for(int i = 0; i < this.sprites.size(); ++i) {
                if (((MonsterActor)this.sprites.get(i)).animGroup.getRoot().getTransformedCenter().distance(position) < radius && ((MonsterActor)this.sprites.get(i)).getType() != 6 && ((MonsterActor)this.sprites.get(i)).getType() != 5) {
                    ((MonsterActor)this.sprites.get(i)).applyDamage((float)damage);
                }
            }
        }
    }

    public final void showText(String label) {
        // Uses targetIndex as last set by pickRandomIndex, which writes it even when that method
        // returns -1.
        if (this.targetIndex >= 0 && this.sprites.size() > 0) {
            // Spawns an entity of kind 4 at the monster with the label; rayHit tests entities of
            // that same kind 4.
            GameRenderer.entities.spawn(4, ((MonsterActor)this.sprites.get(this.targetIndex)).animGroup.getRoot().getTransformedCenter(), label);
            ((MonsterActor)this.sprites.get(this.targetIndex)).setRemoved(true);
        }
    }

    /**
     * Passes the flag straight to setPaused on each monster; deactivateAll always passes false.
     */
    public final void setActive(boolean active) {
        if (this.sprites.size() > 0) {
            for(int i = 0; i < this.sprites.size(); ++i) {
                ((MonsterActor)this.sprites.get(i)).setPaused(active);
            }
        }
    }

    /**
     * Tests living monsters in list order against the ray using each group's first object's box.
     * The first box hit takes the damage and the method returns true, so one ray harms at most one
     * monster.
     */
    public final boolean rayHit(SimpleVector origin, SimpleVector direction, int damage) {
        MonsterActor monster = null;
        if (this.sprites.size() > 0) {
            System.currentTimeMillis();
            monster = null;

            for(int i = 0; i < this.sprites.size(); ++i) {
                monster = (MonsterActor)this.sprites.get(i);
                if (monster.hp > 0.0F) {
                    System.currentTimeMillis();
                    float hitDistance = monster.animGroup.get(0).rayIntersectsAABB(origin, direction);
                    // 1.0E12F is the value jPCT's rayIntersectsAABB returns when the ray misses
                    // the box.
                    if (1.0E12F != hitDistance) {
                        ++GameProgress.hitCount;
                        // Translation and rotation are cleared first so that translate places the
                        // sphere at the head point instead of adding to its last offset.
                        this.headObject.clearTranslation();
                        this.headObject.clearRotation();
                        SimpleVector headPos = monster.getCenter();
                        this.headObject.translate(headPos);
                        // damage is used as a weapon index here. Its attachment slot, together
                        // with the distance from the model center to originVector, is passed to
                        // FightManager.getRangeValue.
                        int attachment = WeaponData.attachmentSlots[damage][0];
                        // Each monster hit raises fpsCounter and hands it to updatePeak. At level
                        // end, count × 10 + peak × 10 forms the level score.
                        ++GameState.fpsCounter;
                        GameState.frameTimer = GameState.targetFps;
                        SimpleVector modelCenter = monster.animGroup.get(0).getTransformedCenter();
                        float distance = modelCenter.distance(GameState.originVector);
                        GameState.handlerC.updatePeak(GameState.fpsCounter);
                        hitDistance = this.headObject.rayIntersectsAABB(origin, direction);
                        float hitDamage;
                        // the ray also passes through the head sphere
                        if (1.0E12F != hitDistance) {
                            // Only head hits raise the player's count, which counts 10 points at
                            // level end.
                            GameState.handlerC.incrementCount();
                            if (monster.getType() == 9) {
                                GameState.menuRenderer.spawn(null, 304, monster.getCenter(), new SimpleVector(255.0F, 0.0F, 0.0F));
                            } else {
                                GameState.effectPool.armSlot27();
                            }

                            // Head and body hits compute the same damage; the third argument to
                            // onTouched is true for a head hit and false for a body hit, and the
                            // effects differ.
                            hitDamage = FightManager.getRangeValue(distance, damage, attachment, true);
                            monster.onTouched(2, hitDamage, true);
                            Log.v("crit", "头扫射伤害:" + hitDamage);
                        } else {
                            SimpleVector bodyRayDir = GameRenderer.camera.getDirection();
                            bodyRayDir.scalarMul(distance);
                            SimpleVector rayEndVector = GameRenderer.camera.getPosition();
                            bodyRayDir.x += rayEndVector.x;
                            bodyRayDir.y += rayEndVector.y;
                            bodyRayDir.z += rayEndVector.z;
                            hitDamage = FightManager.getRangeValue(distance, damage, attachment, true);
                            monster.onTouched(2, hitDamage, false);
                            modelCenter = new SimpleVector();
                            modelCenter = monster.animGroup.get(0).getTransformedCenter();
                            // For type 6, the hit effect is placed 45 units lower on y than the
                            // model center.
                            if (monster.getType() == 6) {
                                modelCenter.y -= 45.0F;
                            }

                            Log.v("crit", "匪头扫射伤害:" + hitDamage);
                            GameState.effectPool.showRandomHit(modelCenter, monster.animGroup.get(0));
                        }

                        return true;
                    }

                    System.currentTimeMillis();
                }
            }

            System.currentTimeMillis();
        }

        // Reached only when no living monster took the hit. Only collectibles of kind 4 are
        // tested; a hit one deals 10000 to the monster it tracks by name.
        int entityCount = GameRenderer.entities.objects.size();
        for(int i = 0; i < entityCount; ++i) {
            Collectible item = (Collectible)GameRenderer.entities.objects.get(i);
            if (item.getKind() == 4) {
                float hitDistance = item.rayIntersectsAABB(origin, direction);
                if (1.0E12F != hitDistance) {
                    SimpleVector rayDir = GameRenderer.camera.getDirection();
                    float itemDistance = item.getTransformedCenter().distance(GameState.originVector);
                    rayDir.scalarMul(itemDistance);
                    SimpleVector cameraPos = GameRenderer.camera.getPosition();
                    rayDir.x += cameraPos.x;
                    rayDir.y += cameraPos.y;
                    rayDir.z += cameraPos.z;
                    // Every monster whose first object's name equals the item label is struck, and
                    // the outer loop goes on, so one ray can strike through several items.
                    for(int j = 0; j < this.sprites.size(); ++j) {
                        monster = (MonsterActor)this.sprites.get(j);
                        if (monster.animGroup.get(0).getName().equals(item.getLabel())) {
                            monster.onTouched(2, 10000.0F, true);
                        }
                    }
                    GameState.effectPool.showRandomHit(item.getTransformedCenter(), item);
                }
            }
        }

        // Returns false when no monster box was hit, even if a collectible was.
        return false;
    }

    /**
     * Called by Shooter after each shot; the hit itself is dealt by rayHit and the monster-hit
     * listener, so nothing is left to do here.
     */
    public final void notifyShot() {
    }

    public final void addHits(int amount) {
        // Adds to the same counter that update raises for each dead monster.
        this.count += amount;
    }

    public final void releaseByName(String objectName) {
        if (this.sprites.size() > 0) {
            for(int i = 0; i < this.sprites.size(); ++i) {
                // Clears only the removed mark set by showText, for monsters whose first object's
                // name matches.
                if (((MonsterActor)this.sprites.get(i)).removed && objectName.equals(((MonsterActor)this.sprites.get(i)).animGroup.get(0).getName())) {
                    ((MonsterActor)this.sprites.get(i)).setRemoved(false);
                }
            }
        }

    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void clearFlag() {
        this.flagged = false;
    }

    public final int getSpriteCount() {
        return this.sprites.size();
    }

    /**
     * Unloads the texture of each type in renderC.getSegmentIds() that the shared manager holds,
     * then empties sprites. Unlike removeAll, it does not take the groups out of the world.
     */
    public final void clearAll() {
        for(int i = 0; i < GameState.renderC.getSegmentIds().length; ++i) {
            int type = GameState.renderC.getSegmentIds()[i];
            String textureName = GameData2.enemyAssets[type][1];
            if (GameState.textureManagerShared.containsTexture(textureName)) {
                TextureManager.getInstance().removeAndUnload(textureName, GameRenderer.frameBuffer);
            }

            GameState.textureManagerShared.containsTexture(textureName);
        }

        ArrayList list = this.sprites;
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }

        this.sprites.clear();
    }

    /**
     * Takes each monster's group out of the world before dropping it from the list.
     */
    public final void removeAll() {
        if (this.sprites != null) {
            ArrayList list = this.sprites;
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                MonsterActor monster = (MonsterActor)iterator.next();
                monster.animGroup.removeFromWorld(this.world);
                iterator.remove();
            }

            this.sprites.clear();
        }
    }

    public final void refreshAll() {
        if (this.sprites.size() > 0) {
            for(int i = 0; i < this.sprites.size(); ++i) {
                ((MonsterActor)this.sprites.get(i)).restoreSpeed();
            }
        }

    }

    public final void deactivateAll() {
        if (this.sprites.size() > 0) {
            for(int i = 0; i < this.sprites.size(); ++i) {
                ((MonsterActor)this.sprites.get(i)).setPaused(false);
            }
        }

    }

    /**
     * Picks a random start index, then probes up to size slots for a monster that is not special,
     * not removed, not dead and within 200 units of the camera. It returns that index or -1.
     * Random.nextInt throws IllegalArgumentException on an empty list, so callers need at least
     * one sprite.
     */
    public final int pickRandomIndex() {
        int size = this.sprites.size();
        int found = -1;
        Random random = new Random();
        this.targetIndex = 0 + random.nextInt(size);

        for(int i = 0; i < size; ++i) {
            // Each probe adds i to the previous index rather than to the start, so the offsets
            // accumulate as 0, 1, 3, 6 and so on, modulo size.
            this.targetIndex = (this.targetIndex + 0 + i) % size;
            MonsterActor monster = (MonsterActor)this.sprites.get(this.targetIndex);
            if (!monster.isSpecial() && !monster.removed && !monster.isDead()) {
                SimpleVector center = monster.animGroup.get(0).getTransformedCenter();
                SimpleVector cameraPos = GameRenderer.camera.getPosition();
                if (center.distance(cameraPos) < 200.0F) {
                    found = this.targetIndex;
                    break;
                }
            }
        }

        return found;
    }

    public final int getTargetIndex() {
        return this.targetIndex;
    }

    /**
     * Never exits; it polls shared game state and sleeps between passes.
     */
    @Override
    public final void run() {
        while(true) {
            // Compresses the texture manager once whenever the renderer sets dirty, then clears
            // the request.
            if (GameRenderer.dirty) {
                System.currentTimeMillis();
                TextureManager.getInstance().compress();
                System.currentTimeMillis();
                GameRenderer.dirty = false;
            }

            if (GameState.difficulty == 30) {
                // An empty list during play (difficulty 30) arms ready. That triggers the next
                // wave, or the level end, in the block below.
                if (this.sprites.size() <= 0 && !GameRenderer.ready) {
                    GameRenderer.ready = true;
                    GameRenderer.pendingReset = true;
                }

                if (GameRenderer.ready) {
                    System.currentTimeMillis();
                    EnemyManager worldThread = GameRenderer.worldThread;
                    // all waves done: finish the level and store the results
                    if (GameState.renderC.getCounter() >= GameState.renderC.getPathData().length) {
                        MusicPlayer.playSound(14);
                        PlayerStats stats = GameState.handlerC;
                        // The bonus cap is 3 at health 100, 2 for health 61 to 99 and 1 for health
                        // 1 to 60. At 0 or below, the cap is left unchanged.
                        int healthRatio = PlayerStats.getHealth();
                        if (healthRatio == 100) {
                            GameState.handlerC.setBonusCap(3);
                        } else if (healthRatio > 60 && healthRatio < 100) {
                            GameState.handlerC.setBonusCap(2);
                        } else if (healthRatio > 0 && healthRatio <= 60) {
                            GameState.handlerC.setBonusCap(1);
                        }

                        GameState.handlerC.setBonus(GameState.slotAK);
                        GameState.saveData.saveInt(133, GameProgress.ammo);
                        GameState.saveData.saveInt(262, GameProgress.lastStage);
                        // The next level is unlocked only up to index 29. slotAJ is the block of
                        // five that the next level falls in: next level 12 gives 2, and 25 gives
                        // 5.
                        if (GameState.slotAK + 1 <= 29) {
                            GameState.defaultAchievements[GameState.slotAK + 1] = true;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("level", "level" + (GameState.slotAK + 1), "0");
                            GameProgress.nextLevel = GameState.slotAK + 1;
                            GameState.saveData.saveInt(171, GameProgress.nextLevel);
                            GameState.replayFlags[GameState.slotAK] = false;
                            GameState.replayFlags[GameState.slotAK + 1] = true;
                            if (GameState.slotAK + 1 >= 0 && GameState.slotAK + 1 <= 4) {
                                GameState.slotAJ = 0;
                            } else if (GameState.slotAK + 1 >= 5 && GameState.slotAK + 1 <= 9) {
                                GameState.slotAJ = 1;
                            } else if (GameState.slotAK + 1 >= 10 && GameState.slotAK + 1 <= 14) {
                                GameState.slotAJ = 2;
                            } else if (GameState.slotAK + 1 >= 15 && GameState.slotAK + 1 <= 19) {
                                GameState.slotAJ = 3;
                            } else if (GameState.slotAK + 1 >= 20 && GameState.slotAK + 1 <= 24) {
                                GameState.slotAJ = 4;
                            } else if (GameState.slotAK + 1 >= 25 && GameState.slotAK + 1 <= 29) {
                                GameState.slotAJ = 5;
                            }

                            GameState.saveData.saveBoolean(GameState.slotAK + 61 + 1, GameState.defaultAchievements[GameState.slotAK + 1]);
                        }

                        // The stored rank for the level is overwritten and saved only when the new
                        // cap is at least as high.
                        if (GameState.defaultSlots[GameState.slotAK] <= GameState.handlerC.getBonusCap()) {
                            GameState.defaultSlots[GameState.slotAK] = GameState.handlerC.getBonusCap();
                            GameState.saveData.saveInt(GameState.slotAK + 91, GameState.defaultSlots[GameState.slotAK]);
                        }

                        GameState.rankA = GameState.handlerC.getBonusCap();
                        // A repeat clear scores count × 10 + peak × 10; with count 4 and peak 7
                        // that is 110. A first clear also adds thresholds[slotAK], marks the level
                        // achieved and saves it, and for the listed level indices sets pauseHeld.
                        if (GameProgress.achieved[GameState.slotAK]) {
                            ++GameProgress.levelsCleared;
                            GameState.saveData.saveInt(138, GameProgress.levelsCleared);
                            GameView.pauseHeld = false;
                            GameProgress.coinCountActive = false;
                            GameState.handlerC.setLevel(GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10);
                        } else {
                            GameState.handlerC.setLevel(GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10 + GameState.handlerC.thresholds[GameState.slotAK]);
                            GameProgress.achieved[GameState.slotAK] = true;
                            GameProgress.coinCountActive = true;
                            GameState.saveData.saveBoolean(GameState.slotAK + 141, GameProgress.achieved[GameState.slotAK]);
                            if (GameState.slotAK == 4 || GameState.slotAK == 7 || GameState.slotAK == 12 || GameState.slotAK == 16 || GameState.slotAK == 19 || GameState.slotAK == 23 || GameState.slotAK == 26 || GameState.slotAK == 28) {
                                GameView.pauseHeld = true;
                            }

                            ++GameProgress.levelsCleared;
                            GameState.saveData.saveInt(138, GameProgress.levelsCleared);
                        }

                        // The per-level best count and best peak are kept with ≥ comparisons and
                        // saved under keys offset by slotAK. A new best peak also raises energy
                        // when it exceeds it.
                        if (GameState.handlerC.getCount() >= GameProgress.slotStats[GameState.slotAK][0]) {
                            GameProgress.slotStats[GameState.slotAK][0] = GameState.handlerC.getCount();
                            GameState.saveData.saveInt(GameState.slotAK + 192, GameProgress.slotStats[GameState.slotAK][0]);
                        }

                        if (GameState.handlerC.getPeak() >= GameProgress.slotStats[GameState.slotAK][1]) {
                            GameProgress.slotStats[GameState.slotAK][1] = GameState.handlerC.getPeak();
                            GameState.saveData.saveInt(GameState.slotAK + 222, GameProgress.slotStats[GameState.slotAK][1]);
                            if (GameProgress.slotStats[GameState.slotAK][1] > GameProgress.energy) {
                                GameProgress.energy = GameProgress.slotStats[GameState.slotAK][1];
                                GameState.saveData.saveInt(137, GameProgress.energy);
                            }
                        }

                        // Adds the level score to the running total. Setting difficulty to 13
                        // stops the wave checks above from running again.
                        GameState.lastScoreJ += GameState.handlerC.getLevel();
                        GameState.saveData.saveInt(48, GameState.lastScoreJ);
                        GameState.difficulty = 13;
                        MusicPlayer.stopMusic();
                        FightManager fightManager = GameState.world;
                        if (FightManager.sceneIndex == 18) {
                            GameState.pendingAction = 3;
                            FightManager.resetHealth = 0;
                            GameState.saveData.saveInt(131, GameState.pendingAction);
                        }

                        if (!GameView.pending) {
                            // Unless the view is pending, hintCounter drops by 2 but not below 0;
                            // from 1 it becomes 0.
                            GameView.hintCounter += -2;
                            if (GameView.hintCounter < 0) {
                                GameView.hintCounter = 0;
                            }

                            GameState.saveData.saveInt(128, GameView.hintCounter);
                            GameState.saveData.saveFloat(GameView.elapsedTime);
                        }

                        GameProgress.weaponBounds[0] = 0;
                        GameProgress.weaponBounds[1] = -1;
                        GameProgress.weaponBounds[2] = -1;
                        GameState.world.releaseCurrentGun();
                    } else {
                        GameState.touchDown = false;

                        // Spawns every loadable slot of the current row through worldThread, as
                        // update does.
                        for(int slot = 0; slot < GameState.renderC.getPathData()[GameState.renderC.getCounter()].length; ++slot) {
                            int type = (int)GameState.renderC.getPathData()[GameState.renderC.getCounter()][slot][0];
                            String modelName = GameData2.enemyAssets[type][0];
                            String textureName = GameData2.enemyAssets[type][1];
                            if (GameState.gameView.hasModel(modelName)) {
                                AnimatedGroup group = GameState.gameView.getModel(modelName);
                                if (GameState.textureManagerShared.containsTexture(textureName)) {
                                    Iterator parts = group.iterator();

                                    while(parts.hasNext()) {
                                        Animated3D part = (Animated3D)parts.next();
                                        part.setTexture(textureName);
                                    }
                                }

                                GameState.renderC.getCounter();
                                worldThread.spawn(group, type, textureName, slot);
                            }
                        }

                        // The wave sound is skipped for the first row, at counter 0.
                        if (GameState.renderC.getCounter() != 0) {
                            if (GameState.renderC.currentGroupHasNoGroupZeroType()) {
                                MusicPlayer.playSound(23);
                            } else {
                                MusicPlayer.playSound(25);
                            }
                        }

                        // The counter advances after spawning, so spawn reads the same row for
                        // spawnDelay. Once the counter reaches the row count, the next empty list
                        // ends the level.
                        GameState.renderC.incrementCounter();
                    }

                    System.currentTimeMillis();
                    // Cleared so that another wave or level end needs the list to empty again.
                    GameRenderer.ready = false;
                }
            }

            try {
                long startTime = System.currentTimeMillis();
                // Updates sprites[updateIndex] and the one after it, wrapping. When updateIndex
                // has reached the size, the pass only resets it to 0 and updates none.
                if (GameState.difficulty == 30 && !GameState.gamePaused) {
                    int size = this.sprites.size();
                    if (this.updateIndex < size) {
                        MonsterActor current = (MonsterActor)this.sprites.get(this.updateIndex);
                        int nextIndex = (this.updateIndex + 1) % size;
                        MonsterActor next = (MonsterActor)this.sprites.get(nextIndex);
                        // The speed step is the list size, except that a single monster gets 0.
                        // With 4 monsters, each update adds 4 × 0.0018 = 0.0072 to the animation
                        // speed.
                        float speedStep = (float)this.sprites.size();
                        if (speedStep == 1.0F) {
                            speedStep = 0.0F;
                        }

                        current.setAnimSpeed(current.getSpeed() + speedStep * 0.0018F);
                        current.update();
                        // With one monster, nextIndex equals updateIndex, so that monster is not
                        // updated twice in one pass.
                        if (nextIndex != this.updateIndex) {
                            next.setAnimSpeed(next.getSpeed() + speedStep * 0.0018F);
                            next.update();
                        }

                        ++this.updateIndex;
                    } else {
                        this.updateIndex = 0;
                    }
                }

                // Sleeps for the rest of a 10 ms pass: 3 ms of work gives a 7 ms sleep, while 10
                // ms or more gives 1 ms.
                int elapsed = (int)(System.currentTimeMillis() - startTime);
                if (elapsed > 10) {
                    this.sleepInterval = 0;
                } else {
                    this.sleepInterval = 10 - elapsed;
                }

                if (this.sleepInterval <= 0) {
                    this.sleepInterval = 1;
                }

                sleep((long)this.sleepInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
