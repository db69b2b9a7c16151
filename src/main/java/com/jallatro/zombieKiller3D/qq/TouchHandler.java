/*
 * Turns raw Android touch events into game input for up to two pointers, kept in per-slot position
 * arrays. Presses and releases go either to the game world or to the particle renderer, depending
 * on GameState.difficulty. A move becomes either a hold, offered to the world, which can reload or
 * release the current gun, or a drag, which writes rotation deltas into GameState.touchX and
 * GameState.touchY. Each array row is a pointer slot, with column 0 as x and 1 as y, and anchorPos
 * holds the last consumed position, so drag deltas are incremental. updateGameState separately
 * advances FightManager.sceneIndex through numbered steps; handleTouch performs one such step
 * itself on move.
 */
package com.jallatro.zombieKiller3D.qq;

import android.view.MotionEvent;

import com.game.falling.FightManager;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;

public final class TouchHandler {
    private final boolean active = false;

    /**
     * Slot whose hold started a gun reload, or -1 when there is none; releasing that slot resets
     * this and releases the gun.
     */
    int activePointer = -1;
    float offsetX = 0.0F;
    float offsetY = 0.0F;

    /**
     * Outside reset, only columns 0 and 1 of rows 0 and 1 are used; downPos and lastPos are only
     * ever zeroed.
     */
    private float[][] downPos = new float[4][4];
    public float[][] currentPos = new float[4][4];
    public float[][] movePos = new float[4][4];
    /**
     * Reference point for hold detection and drag deltas; (0,0) serves as the "no anchor" marker,
     * so a slot anchored exactly at the origin counts as unset.
     */
    private float[][] anchorPos = new float[4][4];
    private float[][] lastPos = new float[4][4];

    TouchHandler() {
    }

    /**
     * In difficulty mode 30 a release calls FightManager.substituteDefaultSprite, but only when a
     * world exists; otherwise the particle renderer gets the position. The result is always true
     * and callers ignore it.
     */
    private static boolean handleUp(float x, float y) {
        if (GameState.difficulty == 30) {
            if (GameState.world != null) {
                FightManager.substituteDefaultSprite();
            }
        } else if (GameRenderer.particles != null) {
            GameRenderer.particles.onTouchUp(x, y);
        }
        return true;
    }

    /**
     * Mirrors handleUp for presses, passing false to world.onTouch, whereas the hold check during
     * moves passes true.
     */
    private static boolean handleDown(float x, float y) {
        if (GameState.difficulty == 30) {
            if (GameState.world != null) {
                GameState.world.onTouch(x, y, false);
            }
        } else if (GameRenderer.particles != null) {
            GameRenderer.particles.onTouchDown(x, y);
        }
        return true;
    }

    /**
     * Zeroes every slot and the shared GameState deltas so that a stale anchor or delta cannot
     * carry into the next touch sequence.
     */
    public final void reset() {
        int i;
        for (i = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j) {
                this.downPos[i][j] = 0.0F;
                this.currentPos[i][j] = 0.0F;
                this.movePos[i][j] = 0.0F;
                this.anchorPos[i][j] = 0.0F;
                this.lastPos[i][j] = 0.0F;
            }
        }
        this.offsetY = 0.0F;
        this.offsetX = 0.0F;
        GameState.offsetY = 0.0F;
        GameState.touchY = 0.0F;
        GameState.touchX = 0.0F;
        this.activePointer = -1;
    }

    public final boolean handleTouch(MotionEvent motionEvent) {
        boolean produce = false;
        int pointerCount = motionEvent.getPointerCount();
        int action = motionEvent.getAction();
        // Events with three or more pointers are dropped and leave every slot untouched, yet true
        // is still returned.
        if (pointerCount <= 2) {
            // getAction is unmasked, so pointer-index bits stay in the value: 5 and 6 are pointer
            // down and up for index 0, while 261 (0x105) and 262 (0x106) are the same for index 1.
            switch (action) {
                case 0:
                    int downIdx = motionEvent.findPointerIndex(motionEvent.getPointerId(0));
                    // The first press stores a position but no anchor, so the first drag sample
                    // later takes the zero-anchor branch and becomes the anchor.
                    this.currentPos[downIdx][0] = motionEvent.getX(downIdx);
                    this.currentPos[downIdx][1] = motionEvent.getY(downIdx);
                    handleDown(this.currentPos[downIdx][0], this.currentPos[downIdx][1]);
                    break;
                case 1:
                    // A final up is handled once, at pointer 0's position, and clears both slots.
                    handleUp(motionEvent.getX(0), motionEvent.getY(0));
                    for (int i = 0; i < 2; ++i) {
                        this.currentPos[i][0] = this.currentPos[i][1] = 0.0F;
                        this.movePos[i][0] = this.movePos[i][1] = 0.0F;
                        this.anchorPos[i][0] = 0.0F;
                        this.anchorPos[i][1] = 0.0F;
                        if (this.activePointer == i) {
                            this.activePointer = -1;
                            GameState.world.releaseCurrentGun();
                        }
                    }
                    break;
                case 5:
                    int pointer1Idx = motionEvent.findPointerIndex(motionEvent.getPointerId(0));
                    this.currentPos[pointer1Idx][0] = motionEvent.getX(pointer1Idx);
                    this.currentPos[pointer1Idx][1] = motionEvent.getY(pointer1Idx);
                    // A secondary press anchors at once, unlike ACTION_DOWN.
                    this.anchorPos[pointer1Idx][1] = this.currentPos[pointer1Idx][1];
                    this.anchorPos[pointer1Idx][0] = this.currentPos[pointer1Idx][0];
                    handleDown(this.currentPos[pointer1Idx][0], this.currentPos[pointer1Idx][1]);
                    break;
                case 6:
                    int pointer0Idx = motionEvent.findPointerIndex(motionEvent.getPointerId(0));
                    // The release is reported at the slot's last press position from currentPos,
                    // not at the event's current coordinates.
                    handleUp(this.currentPos[pointer0Idx][0], this.currentPos[pointer0Idx][1]);
                    this.movePos[pointer0Idx][0] = this.movePos[pointer0Idx][1] = 0.0F;
                    this.anchorPos[pointer0Idx][0] = this.anchorPos[pointer0Idx][1] = 0.0F;
                    if (this.activePointer == pointer0Idx) {
                        this.activePointer = -1;
                        if (GameState.world != null) {
                            GameState.world.releaseCurrentGun();
                        }
                    }
                    break;
                case 2:
                    int pointerIdx;
                    for (int j = 0; j < pointerCount; ++j) {
                        pointerIdx = motionEvent.findPointerIndex(motionEvent.getPointerId(j));
                        this.movePos[pointerIdx][0] = motionEvent.getX(pointerIdx);
                        this.movePos[pointerIdx][1] = motionEvent.getY(pointerIdx);

                        // Scene 6 advances to 7 here on movement only with pending action 2,
                        // render counter 1 and resetHealth 150; the neighbouring steps are in
                        // updateGameState.
                        if (GameState.pendingAction == 2
                                && GameState.renderC.getCounter() == 1
                                && FightManager.sceneIndex == 6
                                && FightManager.resetHealth == 150) {
                            FightManager.sceneIndex = 7;
                        }
                    }
                    // Only move events run the per-slot pass below; every other action ends after
                    // its case.
                    produce = true;
                    break;
                case 261:
                    int pointer2Idx = motionEvent.findPointerIndex(motionEvent.getPointerId(1));
                    this.currentPos[pointer2Idx][0] = motionEvent.getX(pointer2Idx);
                    this.currentPos[pointer2Idx][1] = motionEvent.getY(pointer2Idx);
                    this.anchorPos[pointer2Idx][0] = this.currentPos[pointer2Idx][0];
                    this.anchorPos[pointer2Idx][1] = this.currentPos[pointer2Idx][1];
                    handleDown(this.currentPos[pointer2Idx][0], this.currentPos[pointer2Idx][1]);
                    break;
                case 262:
                    int pointerIdx2 = motionEvent.findPointerIndex(motionEvent.getPointerId(1));
                    handleUp(this.currentPos[pointerIdx2][0], this.currentPos[pointerIdx2][1]);
                    this.movePos[pointerIdx2][0] = this.movePos[pointerIdx2][1] = 0.0F;
                    this.anchorPos[pointerIdx2][0] = this.anchorPos[pointerIdx2][1] = 0.0F;
                    if (this.activePointer == pointerIdx2) {
                        this.activePointer = -1;
                        if (GameState.world != null) {
                            GameState.world.releaseCurrentGun();
                        }
                    }
                    break;
                default:
                    break;
            }

            for (int i = 0; i < 2; ++i) {
                if (produce) {
                    // A slot that moved at most 1 pixel on both axes from its anchor counts as a
                    // hold and is offered to the world; any result other than 2 falls through to
                    // the drag handling.
                    if (Math.abs(this.movePos[i][0] - this.anchorPos[i][0]) <= 1.0F && Math.abs(this.movePos[i][1] - this.anchorPos[i][1]) <= 1.0F) {
                        if (GameState.world == null) {
                            continue;
                        }
                        int ret = GameState.world.onTouch(this.movePos[i][0], this.movePos[i][1], true);
                        if (ret == 2) {
                            // Since 1, 5, 6, 7 and 8 are all at most 9, this branch runs exactly
                            // when hudState exceeds 9, clearing the slot and releasing the gun.
                            if (GameState.hudState != 1
                                    && GameState.hudState != 5
                                    && GameState.hudState != 6
                                    && GameState.hudState != 7
                                    && GameState.hudState != 8
                                    && GameState.hudState > 9) {
                                this.movePos[i][0] = this.movePos[i][1] = 0.0F;
                                this.anchorPos[i][0] = this.movePos[i][0];
                                this.anchorPos[i][1] = this.movePos[i][1];
                                GameState.world.releaseCurrentGun();
                                continue;
                            }
                            // With hudState 9 or lower the hold makes this slot the active pointer
                            // and reloads the gun.
                            this.activePointer = i;
                            GameState.world.reloadCurrentGun();
                            this.anchorPos[i][0] = this.movePos[i][0];
                            this.anchorPos[i][1] = this.movePos[i][1];
                            continue;
                        }
                    }
                    // Samples past 682 times scaleX only re-anchor and produce no rotation; with
                    // scaleX 1.5, for example, any x above 1023 is ignored.
                    if (this.movePos[i][0] > 682.0F * GameState.scaleX) {
                        this.anchorPos[i][0] = this.movePos[i][0];
                        this.anchorPos[i][1] = this.movePos[i][1];
                    } else if (this.anchorPos[i][0] == 0.0F && this.anchorPos[i][1] == 0.0F) {
                        this.anchorPos[i][0] = this.movePos[i][0];
                        this.anchorPos[i][1] = this.movePos[i][1];
                    } else if (this.movePos[i][0] == 0.0F && this.movePos[i][1] == 0.0F) {
                        this.movePos[i][0] = this.anchorPos[i][0];
                        this.movePos[i][1] = this.anchorPos[i][1];
                    } else {
                        // lastIndexS 310 gives sensitivity 1; a zero result falls back to 0.5.
                        float sensitivity = GameState.lastIndexS / 310.0F;
                        if (sensitivity == 0.0F) sensitivity = 0.5F;
                        // 0.004363323 rad is a quarter degree per pixel of drag
                        float scale = sensitivity * 2.0F * ((this.movePos[i][0] - this.anchorPos[i][0]) * 0.004363323F / 2.0F);
                        // The horizontal delta reduces to sensitivity × dx × 0.004363323, about
                        // 0.0873 for sensitivity 1 and dx 20. The vertical delta ignores
                        // sensitivity, so dy 10 gives about 0.0218. Both values are overwritten,
                        // not accumulated, so slot 1 wins when both slots drag in one event.
                        GameState.touchX = scale;
                        GameState.touchY = (this.movePos[i][1] - this.anchorPos[i][1]) * 0.004363323F / 2.0F;
                        // Re-anchoring after each delta makes the next delta relative to this
                        // sample.
                        this.anchorPos[i][0] = this.movePos[i][0];
                        this.anchorPos[i][1] = this.movePos[i][1];
                    }
                }
            }
        }

        return true;
    }

    /**
     * The if blocks are tested in order within one call, so steps can chain. With pending action
     * 3, scene 18 and resetHealth 40, one call moves 18 to 19 and then to 20.
     */
    public static void updateGameState() {
        if (GameState.pendingAction == 4 && FightManager.sceneIndex == 30) {
            FightManager.sceneIndex = 31;
        }
        if (GameState.pendingAction == 5 && GameState.renderC.getCounter() >= 2 && FightManager.sceneIndex == 50) {
            FightManager.sceneIndex = 51;
        }
        if (GameState.pendingAction == 3) {
            if (FightManager.sceneIndex == 18) {
                FightManager.sceneIndex = 19;
            }

            if (FightManager.sceneIndex == 19 && FightManager.resetHealth == 40) {
                FightManager.sceneIndex = 20;
            }
            // Scene 21 sets GameProgress.gameOver on every call while the pending action is 3.
            if (FightManager.sceneIndex == 21) {
                GameProgress.gameOver = true;
            }
        }
        int level;
        if (GameState.pendingAction == 2) {
            level = GameState.renderC.getCounter();
            // The else-if chain allows at most one step per call at counter 1; the step from 6 to
            // 7 is taken in handleTouch.
            if (level == 1) {
                if (FightManager.sceneIndex == 0) {
                    FightManager.sceneIndex = 2;
                } else if (FightManager.sceneIndex == 2) {
                    if (FightManager.resetHealth == 50) {
                        FightManager.sceneIndex = 5;
                    }
                } else if (FightManager.sceneIndex == 5 && FightManager.resetHealth == 100) {
                    FightManager.sceneIndex = 6;
                    // resetHealth is zeroed here and at the step from 12 to 13, so the next
                    // threshold counts from zero.
                    FightManager.resetHealth = 0;
                } else if (FightManager.sceneIndex == 7 && FightManager.resetHealth == 50) {
                    FightManager.sceneIndex = 8;
                }
            }

            // Entering scene 10 also clears flagBY and flagBF.
            if (level == 2 && FightManager.sceneIndex == 9) {
                FightManager.sceneIndex = 10;
                GameState.flagBY = false;
                GameState.flagBF = false;
            }

            if (level == 3) {
                if (FightManager.sceneIndex == 10 && FightManager.resetHealth == 50) {
                    FightManager.sceneIndex = 11;
                } else if (FightManager.sceneIndex == 12 && FightManager.resetHealth == 50) {
                    FightManager.sceneIndex = 13;
                    FightManager.resetHealth = 0;
                } else if (FightManager.sceneIndex == 14 && FightManager.resetHealth == 50) {
                    FightManager.sceneIndex = 15;
                }
            }

            if (level == 4 && FightManager.sceneIndex == 16 && FightManager.resetHealth == 50) {
                FightManager.sceneIndex = 17;
            }
            // Counters 5 and 6 change no scene but, on every call, clear both flags and set
            // world.guidePhase to 40 or 60.
            if (level == 5) {
                GameState.flagBF = false;
                GameState.flagBY = false;

                GameState.world.guidePhase = 40;
            }
            if (level == 6) {
                GameState.flagBF = false;
                GameState.flagBY = false;
                GameState.world.guidePhase = 60;
            }
        }
    }
}
