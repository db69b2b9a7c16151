package com.jallatro.game.hud;

import com.game.falling.WeaponData;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.jallatro.texture.TextCache;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Saved progress and derived delays live in static fields shared by every instance. The HUD models
 * and camera state belong to each instance.
 */
public final class GameProgress {
    public static int frameCounter = 0;
    public static float fadeAlpha = 0.0F;
    public static boolean meleeIntroPending = true;
    public static boolean musicEnabled = true;
    public static boolean hudVisible = true;
    public static boolean hintOn = true;
    public static boolean recordIntroPending = true;
    public static boolean autoSaveOn = true;
    public static int coinCount = 0;
    public static int expShown = 0;
    public static boolean aimed = false;
    /**
     * A -1 here means "not loaded yet". loadProgress replaces each one with a stored value or a
     * default.
     */
    public static int collectedCountA = -1;
    public static int ammoInClip = -1;
    public static int cursorB = -1;
    public static int collectedCountC = -1;
    public static int cursorD = -1;
    public static float accuracy = -1.0F;
    public static int ammo = -1;
    public static float fillRatio = -1.0F;
    public static int bossKills = -1;
    public static int deathCount = -1;
    public static int energy = -1;
    public static int levelsCleared = -1;
    public static int bombs = -1;
    /**
     * 1000 is what recalcDerivedStats produces when every stat is zero.
     */
    public static int minDelay = 1000;
    public static int maxDelay = 1000;
    public static int delayA = 1000;
    public static int delayB = 1000;
    public static int delayC = 1000;
    public static int delayD = 1000;
    public static int delayE = 1000;
    public static int lastStage = -1;
    public static int hitCount = -1;
    public static int lastPageX = -1;
    public static int medalCount = -1;
    public static int goldSpent = 0;
    /**
     * There are thirty flags, matching the loops of thirty and save keys 141-170.
     */
    public static boolean[] achieved = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false};
    /**
     * This stays null until assigned. Both spawning and drawing floating texts depend on it.
     */
    static ArrayList cachedItems = null;
    public static boolean bonusEnabled = false;
    public static int lastKills = 0;
    public static int displayNumber = -1;
    public int frame = 0;
    FrameBuffer frameBuffer = null;
    float cameraDistance = 20.0F;
    private Object3D panelFrame = null;
    private Object3D panelHeader = null;
    private Object3D weaponModel = null;
    private Object3D backgroundModel = null;
    private Object3D foregroundModel = null;
    private Object3D loginModel1 = null;
    private Object3D ammoModel = null;
    public Object3D cursorObject = null;
    int frame2 = 0;
    float scale = 1.0F;
    private int displayMode = 2;
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private int tickCount = 0;

    // Restores saved progress; a stored -1 means the entry is missing and a default is used.
    public static void loadProgress() {
        com.jallatro.tools.GameState.lastScoreJ = com.jallatro.tools.GameState.saveData.readInt(48);
        if (com.jallatro.tools.GameState.lastScoreJ == -1) {
            com.jallatro.tools.GameState.lastScoreJ = 1000;
        }

        com.jallatro.tools.GameState.lastScoreI = com.jallatro.tools.GameState.saveData.readInt(49);
        if (com.jallatro.tools.GameState.lastScoreI == -1) {
            com.jallatro.tools.GameState.lastScoreI = 5;
        }

        // Key layout: 0-11 column 0, 12-23 column 1, 36-47 column 3, 48-49 scores, 50-60 unlocks,
        // 61-90, 91-120, 121-123, 125-140, 141-170 achieved, 171-173, 178-191, 192-251 slot stats,
        // 259-271. New keys must avoid these ranges.
        for (int i = 0; i < 12; ++i) {
            WeaponData.attachmentSlots[i][0] = com.jallatro.tools.GameState.saveData.readInt(i);
            if (WeaponData.attachmentSlots[i][0] == -1) {
                WeaponData.attachmentSlots[i][0] = 0;
            }

            WeaponData.attachmentSlots[i][1] = com.jallatro.tools.GameState.saveData.readInt(i + 12);
            // Any negative value falls back, not just -1. The default is the weapon's stat 4 times
            // three, truncated: a stat of 2.5 gives 7.
            if (WeaponData.attachmentSlots[i][1] < 0) {
                WeaponData.attachmentSlots[i][1] = (int) (WeaponData.weaponStats[i][4] * 3.0F);
            }

            // Column 2 is never read from the save. If this weapon's entry is still -1, the whole
            // column is filled with fixed values for all twelve weapons. After that no entry is
            // -1, so the fill happens at most once per load.
            if (WeaponData.attachmentSlots[i][2] == -1) {
                WeaponData.attachmentSlots[0][2] = 10;
                WeaponData.attachmentSlots[1][2] = 120;
                WeaponData.attachmentSlots[2][2] = 300;
                WeaponData.attachmentSlots[3][2] = 200;
                WeaponData.attachmentSlots[4][2] = 318;
                WeaponData.attachmentSlots[5][2] = 48;
                WeaponData.attachmentSlots[6][2] = 200;
                WeaponData.attachmentSlots[7][2] = 150;
                WeaponData.attachmentSlots[8][2] = 280;
                WeaponData.attachmentSlots[9][2] = 280;
                WeaponData.attachmentSlots[10][2] = 1024;
                WeaponData.attachmentSlots[11][2] = 420;
            }

            WeaponData.attachmentSlots[i][3] = com.jallatro.tools.GameState.saveData.readInt(i + 36);
            if (WeaponData.attachmentSlots[i][3] == -1) {
                WeaponData.attachmentSlots[i][3] = 20;
            }
        }

        for (int i = 1; i < 12; ++i) {
            com.jallatro.tools.GameState.defaultUnlocks[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 49, com.jallatro.tools.GameState.defaultUnlocks[i]);
        }

        // Unlock 0 is forced on after the loop, which is why that loop starts at 1 and key 49 is
        // never read as an unlock.
        com.jallatro.tools.GameState.defaultUnlocks[0] = true;

        for (int i = 0; i < 30; ++i) {
            com.jallatro.tools.GameState.defaultAchievements[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 61, com.jallatro.tools.GameState.defaultAchievements[i]);
        }

        for (int i = 0; i < 30; ++i) {
            com.jallatro.tools.GameState.defaultSlots[i] = com.jallatro.tools.GameState.saveData.readInt(i + 91);
            if (com.jallatro.tools.GameState.defaultSlots[i] == -1) {
                com.jallatro.tools.GameState.defaultSlots[i] = 0;
            }
        }

        for (int i = 0; i < 3; ++i) {
            com.jallatro.tools.GameState.colorBuffer[i] = com.jallatro.tools.GameState.saveData.readInt(i + 121);
        }

        // This is true only when both key 121 and key 123 are unset, as on a fresh save. Slot 0
        // then gets 0 and is written back, so later loads find it set. Key 122 gets no default.
        if (com.jallatro.tools.GameState.colorBuffer[0] == -1 && com.jallatro.tools.GameState.colorBuffer[2] == -1) {
            com.jallatro.tools.GameState.colorBuffer[0] = 0;
            com.jallatro.tools.GameState.saveData.saveInt(121, com.jallatro.tools.GameState.colorBuffer[0]);
        }

        if (com.jallatro.tools.GameState.colorBuffer[0] != -1) {
            int slotIndex = WeaponData.indexOfSlot(com.jallatro.tools.GameState.colorBuffer[0]);
            // The flag index is one past the slot index returned for the stored value.
            com.jallatro.tools.GameState.keyReleasedArray[slotIndex + 1] = true;
        }

        if (com.jallatro.tools.GameState.colorBuffer[2] != -1) {
            int slotIndex = WeaponData.indexOfSlot(com.jallatro.tools.GameState.colorBuffer[2]);
            com.jallatro.tools.GameState.keyReleasedArray[slotIndex + 1] = true;
        }

        // rankA is not read from the save here. Only a -1 already in memory is replaced.
        if (com.jallatro.tools.GameState.rankA == -1) {
            com.jallatro.tools.GameState.rankA = 0;
        }

        com.jallatro.tools.GameState.rankB = com.jallatro.tools.GameState.saveData.readInt(125);
        if (com.jallatro.tools.GameState.rankB == -1) {
            com.jallatro.tools.GameState.rankB = 1;
        }

        com.jallatro.tools.GameState.rankC = com.jallatro.tools.GameState.saveData.readInt(126);
        if (com.jallatro.tools.GameState.rankC == -1) {
            com.jallatro.tools.GameState.rankC = 1;
        }

        com.jallatro.tools.GameState.rankD = com.jallatro.tools.GameState.saveData.readInt(127);
        if (com.jallatro.tools.GameState.rankD == -1) {
            com.jallatro.tools.GameState.rankD = 100;
        }

        com.jallatro.touch.GameView.hintCounter = com.jallatro.tools.GameState.saveData.readInt(128);
        if (com.jallatro.touch.GameView.hintCounter == -1) {
            com.jallatro.touch.GameView.hintCounter = 30;
        }

        // A zero elapsedTime is never overwritten from key 129. Only a value that is already
        // non-zero is replaced.
        if (com.jallatro.touch.GameView.elapsedTime != 0.0F) {
            com.jallatro.touch.GameView.elapsedTime = com.jallatro.tools.GameState.saveData.readFloat(129);
        }

        com.jallatro.touch.GameView.stage = com.jallatro.tools.GameState.saveData.readInt(130);
        if (com.jallatro.touch.GameView.stage == -1) {
            com.jallatro.touch.GameView.stage = 1;
        }

        // cursorD comes from key 187, not 131. Keys do not follow the order of the fields.
        cursorD = com.jallatro.tools.GameState.saveData.readInt(187);
        if (cursorD == -1) {
            cursorD = 0;
        }

        accuracy = com.jallatro.tools.GameState.saveData.readFloat(132);
        if (accuracy == -1.0F) {
            accuracy = 0.0F;
        }

        ammo = com.jallatro.tools.GameState.saveData.readInt(133);
        if (ammo == -1) {
            ammo = 0;
        }

        fillRatio = com.jallatro.tools.GameState.saveData.readFloat(134);
        if (fillRatio == -1.0F) {
            fillRatio = 0.0F;
        }

        bossKills = com.jallatro.tools.GameState.saveData.readInt(135);
        if (bossKills == -1) {
            bossKills = 0;
        }

        deathCount = com.jallatro.tools.GameState.saveData.readInt(136);
        if (deathCount == -1) {
            deathCount = 0;
        }

        energy = com.jallatro.tools.GameState.saveData.readInt(137);
        if (energy == -1) {
            energy = 0;
        }

        lastStage = com.jallatro.tools.GameState.saveData.readInt(262);
        if (lastStage == -1) {
            lastStage = 0;
        }

        hitCount = com.jallatro.tools.GameState.saveData.readInt(263);
        if (hitCount == -1) {
            hitCount = 0;
        }

        levelsCleared = com.jallatro.tools.GameState.saveData.readInt(138);
        if (levelsCleared == -1) {
            levelsCleared = 0;
        }

        bombs = com.jallatro.tools.GameState.saveData.readInt(139);
        if (bombs == -1) {
            bombs = 0;
        }

        displayNumber = com.jallatro.tools.GameState.saveData.readInt(140);
        if (displayNumber == -1) {
            displayNumber = 0;
        }

        com.jallatro.tools.GameState.paused = com.jallatro.tools.GameState.saveData.readBoolean(271, false);

        for (int i = 0; i < 30; ++i) {
            achieved[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 141, achieved[i]);
        }

        goldSpent = com.jallatro.tools.GameState.saveData.readInt(171);
        if (goldSpent == -1) {
            goldSpent = 0;
        }

        for (int i = 0; i < 30; ++i) {
            // These are kept exactly as read. A missing entry stays -1.
            slotStats[i][0] = com.jallatro.tools.GameState.saveData.readInt(i + 192);
            slotStats[i][1] = com.jallatro.tools.GameState.saveData.readInt(i + 222);
        }

        lastPageX = com.jallatro.tools.GameState.saveData.readInt(172);
        if (lastPageX == -1) {
            lastPageX = 0;
        }

        medalCount = com.jallatro.tools.GameState.saveData.readInt(173);
        if (medalCount == -1) {
            medalCount = 0;
        }

        for (int i = 0; i < 4; ++i) {
            com.jallatro.touch.GameView.equipOwned[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 178, com.jallatro.touch.GameView.equipOwned[i]);
        }

        // This is kept as read, so -1 survives when the key is unset.
        com.jallatro.touch.GameView.selectedEquip = com.jallatro.tools.GameState.saveData.readInt(182);

        for (int i = 0; i < 4; ++i) {
            com.jallatro.touch.GameView.equipActive[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 183, com.jallatro.touch.GameView.equipActive[i]);
        }

        collectedCountA = com.jallatro.tools.GameState.saveData.readInt(188);
        if (collectedCountA == -1) {
            collectedCountA = 40;
        }

        ammoInClip = com.jallatro.tools.GameState.saveData.readInt(189);
        if (ammoInClip == -1) {
            ammoInClip = 80;
        }

        cursorB = com.jallatro.tools.GameState.saveData.readInt(190);
        if (cursorB == -1) {
            cursorB = 100;
        }

        collectedCountC = com.jallatro.tools.GameState.saveData.readInt(191);
        if (collectedCountC == -1) {
            collectedCountC = 100;
        }

        com.jallatro.touch.GameView.loaded = com.jallatro.tools.GameState.saveData.readBoolean(260, com.jallatro.touch.GameView.loaded);
        com.jallatro.touch.GameView.soundOn = com.jallatro.tools.GameState.saveData.readBoolean(261, com.jallatro.touch.GameView.soundOn);
        com.jallatro.touch.GameView.vibrateOn = com.jallatro.tools.GameState.saveData.readBoolean(259, com.jallatro.touch.GameView.vibrateOn);
        com.jallatro.touch.GameView.pending = com.jallatro.tools.GameState.saveData.readBoolean(265, com.jallatro.touch.GameView.pending);
        com.jallatro.touch.GameView.hasUnlimitedAmmo = com.jallatro.tools.GameState.saveData.readBoolean(266, com.jallatro.touch.GameView.hasUnlimitedAmmo);
        com.jallatro.tools.GameState.lastIndexS = com.jallatro.tools.GameState.saveData.readInt(264);
        if (com.jallatro.tools.GameState.lastIndexS == -1) {
            com.jallatro.tools.GameState.lastIndexS = 250;
        }

        com.jallatro.touch.GameView.giftBought = com.jallatro.tools.GameState.saveData.readBoolean(267, com.jallatro.touch.GameView.giftBought);
        com.jallatro.touch.GameView.giftPurchased = com.jallatro.tools.GameState.saveData.readBoolean(268, com.jallatro.touch.GameView.giftPurchased);
        com.jallatro.tools.GameState.raceTime = com.jallatro.tools.GameState.saveData.readInt(269);
        if (com.jallatro.tools.GameState.raceTime == -1) {
            com.jallatro.tools.GameState.raceTime = 0;
        }

        // This is kept as read, with no default for -1.
        com.jallatro.tools.GameState.maxLaps = com.jallatro.tools.GameState.saveData.readInt(270);
    }

    /**
     * cachedItems must hold a list before this runs, because it starts as null. Each entry starts
     * at (1030, 80) and shows the column 2 value of the slot mapped from hudState.
     */
    public static void spawnFloatingText() {
        Counters counters = new Counters();
        counters.first = 1030;
        counters.second = 80;
        counters.third = WeaponData.attachmentSlots[WeaponData.indexOfSlot(com.jallatro.tools.GameState.hudState)][2];
        cachedItems.add(counters);
    }

    // Draws each floating number and shifts it by one pixel per call.
    private static void drawFloatingTexts(GL10 gl) {
        for (int i = 0; i < cachedItems.size(); ++i) {
            // The text is drawn 55 left and 10 below the stored point. A new entry first appears
            // at (975, 90), then rises one unit per call.
            TextCache.drawText(gl, "-" + ((Counters) cachedItems.get(i)).third, ((Counters) cachedItems.get(i)).first - 55, ((Counters) cachedItems.get(i)).second + 10, 25, 38);
            --((Counters) cachedItems.get(i)).second;
        }

    }

    /**
     * Each delay is 1000 minus a scaled stat, with integer division. It is clamped so it never
     * drops below 1, but it is not capped above 1000. Example: cursorD 400 gives 980, and ammo 39
     * gives 999. Call this after loadProgress. With the initial -1 values, accuracy gives 1010 and
     * cursorD gives 1000.
     */
    public static void recalcDerivedStats() {
        minDelay = 1000 - cursorD / 20;
        if (minDelay <= 10) {
            // Unlike the others, this clamp triggers at 10 or below and picks a random value from
            // 1 to 10. It happens once cursorD reaches 19800.
            minDelay = (new Random()).nextInt(10) + 1;
        }

        // The float is truncated after scaling: an accuracy of 12.5 gives 875, and 0.09 gives
        // 1000.
        maxDelay = 1000 - (int) (accuracy * 10.0F);
        if (maxDelay <= 0) {
            maxDelay = 1;
        }

        delayA = 1000 - ammo / 20;
        if (delayA <= 0) {
            delayA = 1;
        }

        delayB = 1000 - (int) (fillRatio * 10.0F);
        if (delayB <= 0) {
            delayB = 1;
        }

        delayC = 1000 - bossKills;
        if (delayC <= 0) {
            delayC = 1;
        }

        delayD = 1000 - energy / 10;
        if (delayD <= 0) {
            delayD = 1;
        }

        delayE = 1000 - levelsCleared / 3;
        if (delayE <= 0) {
            delayE = 1;
        }

    }

    private void updatePanelVisibility() {
        if (com.jallatro.tools.GameState.difficulty != 2 && com.jallatro.tools.GameState.difficulty != 3 && com.jallatro.tools.GameState.difficulty != 20 && com.jallatro.tools.GameState.difficulty != 21) {
            // In the hiding modes nothing changes unless all eight objects exist.
            if (this.panelFrame != null && this.panelHeader != null && this.weaponModel != null && this.backgroundModel != null && this.foregroundModel != null && this.loginModel1 != null && this.ammoModel != null && this.cursorObject != null) {
                this.panelFrame.setVisibility(false);
                this.panelHeader.setVisibility(false);
                this.weaponModel.setVisibility(false);
                this.backgroundModel.setVisibility(false);
                this.foregroundModel.setVisibility(false);
                this.loginModel1.setVisibility(false);
                this.ammoModel.setVisibility(false);
                this.cursorObject.setVisibility(false);
            }
        } else {
            // There is no null check on this branch. All eight objects must be assigned before
            // difficulty 2, 3, 20 or 21 reaches here.
            this.panelFrame.setVisibility(true);
            this.panelHeader.setVisibility(true);
            this.weaponModel.setVisibility(true);
            this.backgroundModel.setVisibility(true);
            this.foregroundModel.setVisibility(true);
            this.loginModel1.setVisibility(true);
            this.ammoModel.setVisibility(true);
            this.cursorObject.setVisibility(true);
        }

    }
}
