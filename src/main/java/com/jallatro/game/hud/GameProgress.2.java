package com.jallatro.game.hud;

import android.opengl.GLU;

import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.game.falling.LuckyBulletScene;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;
import com.jallatro.storage.SaveKeys;
import com.jallatro.texture.TextCache;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.MainActivity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds static HUD state shared across screens and draws each screen's text on top of the 3D
 * scene.
 */
public final class GameProgress {

    /**
     * Every entry delay shares this counter. If a screen is left mid-count, the next delayed
     * screen starts from the leftover value.
     */
    public static int frameCounter = 0;
    public static float fadeAlpha = 0.0F;
    public static int animFrame2 = 0;
    public static boolean frameDone = false;

    public static boolean meleeIntroPending = true;
    public static boolean musicEnabled = true;
    public static boolean hudVisible = true;
    public static boolean hintOn = true;
    public static boolean recordIntroPending = true;
    public static boolean autoSaveOn = true;
    public static int expShown = 0;
    public static boolean aimed = false;
    /**
     * These counters start at -1 and are drawn as they are, so a screen shows -1 until real values
     * are stored.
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
    public static boolean gameOver = false;
    public static int guideOffsetX = 0;
    /**
     * The rank values start at 1000 and are shown as "第1000名" until they are replaced.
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

    /**
     * One flag per level, indexed by GameState.currentLevel.
     */
    public static boolean[] achieved = {
            false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false
    };
    public static int animFrame = 0;
    public static int animStep = 0;
    public static int animTimer = 0;
    public static int animCount = 0;
    static ArrayList cachedItems = null;

    public int frame = 0;
    FrameBuffer frameBuffer = null;
    World world = null;
    float cameraDistance = 20.0F;
    private Object3D weaponModel = null;
    private Object3D ammoModel = null;
    public Object3D cursorObject = null;
    public static boolean bonusEnabled = false;
    public static boolean[] flags = {false, false, false};
    int frame2 = 0;
    private int focusIndex = 2;

    /**
     * Draws the HUD.
     */
    public static void drawHud(GL10 gl) {
        // Nothing in this method turns frameDone on. While it is false the whole HUD is skipped,
        // so it must be true before any text appears.
        if(frameDone){

            float w = 1280;
            float h = 720;
            //恢复正交投影
            gl.glLoadIdentity();
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // Bottom is h and top is 0, so y grows downward. Every text position below is in this
            // fixed 1280×720 space, whatever the surface size.
            GLU.gluOrtho2D(gl, 0.0f, w, h, 0.0f);
            gl.glEnable(GL10.GL_BLEND);
            // The status lines are drawn before the switch. Cases that set showStatusText to false
            // only hide them from the next frame on.
            if (GameState.showStatusText) {
                TextCache.drawText(gl, GameState.statusLine1, 620, 270, 27, 8);
                TextCache.drawText(gl, GameState.statusLine2, 620, 310, 27, 8);
                TextCache.drawText(gl, GameState.statusLine3, 620, 350, 27, 8);
            }
            if (GameState.showGuide) {
                // The guide lines are 35 px apart. They are inset 10 px from guidePosition and
                // shifted by guideOffsetX.
                TextCache.drawText(gl, GameState.guideLine1,(GameState.guidePosition[0]+10+guideOffsetX),GameState.guidePosition[1]+10,30,8);
                TextCache.drawText(gl, GameState.guideLine2,(GameState.guidePosition[0]+10+guideOffsetX),(GameState.guidePosition[1]+10+35),30,8);
                TextCache.drawText(gl, GameState.guideLine3,(GameState.guidePosition[0]+10+guideOffsetX),(GameState.guidePosition[1]+10+70),30,8);
            }
            // The value picks which screen's labels are drawn this frame. Unlisted values draw
            // only the status and guide text.
            switch (GameState.difficulty) {
                case 101:
                    GameState.showStatusText=false;
                    // The step of 255 is larger than the clamp, so any start of -45 or more
                    // reaches 210 in one frame. The lines then sit at x = 10.
                    if ((GameState.introScrollX = GameState.introScrollX + 255)>210) {
                        GameState.introScrollX = 210;
                    }
                    TextCache.drawText(gl, "由于一场不明原因的瘟疫让许多人变成僵尸。健康的人如果被僵尸感染，就会变为新的僵尸。 ", GameState.introScrollX-200, 600, 20, 4);
                    TextCache.drawText(gl, "为了防止更多的人变为僵尸，XA特种部队奉命出击。士兵！检查你的装备，准备出击！", GameState.introScrollX-200, 650, 20, 4);
                    break;
                case 102:
                    GameState.showStatusText = false;
                    // Same clamp as the intro text. At 210 this line starts at x = 1280 - 210 =
                    // 1070.
                    if ((GameState.orderScrollX = GameState.orderScrollX + 255)>210) {
                        GameState.orderScrollX = 210;
                    }
                        TextCache.drawText(gl, "遵命，长官，准备出击！ ", 1280-GameState.orderScrollX, 600, 20, 4);
                    break;
                case 30: {

                    drawFloatingTexts(gl);

                    break;
                }
                case 2: {
                    // This is the entry delay shared by several screens. frameCounter counts to
                    // 21, then the flag clears and text starts on the next frame. The flag is not
                    // set again in this method, so the delay runs once.
                    if (meleeIntroPending) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            meleeIntroPending = false;
                        }

                        break;
                    }
                    if(!GameView.loaded){
                        if(GameView.hintCounter<30){
                            // frameTimerMax / 5 is split into minutes and seconds with a leading
                            // zero under 10. For example, 1525 gives 305, shown as "5:05". This
                            // block also appears in cases 6 and 10 and has to be changed in all
                            // three places.
                            if(MainActivity.frameTimerMax/5%60<10) {
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":0"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }else{
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }
                        }else{
                            // This draw path writes game state: once hintCounter reaches 30,
                            // frameTimerMax is zeroed every frame and a fixed "(5:00)" is shown.
                            MainActivity.frameTimerMax=0;
                            TextCache.drawText(gl, GameView.hintCounter+"(5:00)", 450, 30, 25, 8);
                        }
                    }else{
                        TextCache.drawText(gl, "∞", 450, 30, 27, 8);
                    }
                    TextCache.drawText(gl, "近程武器", 60, 255, 30, 8);
                    TextCache.drawText(gl, "远程武器", 60, 525, 30, 8);

                    // A value of 1 matches none of the three checks on the melee slot, so no melee
                    // name is drawn for it.
                    if (GameState.colorBuffer[0] != -1 && (GameState.colorBuffer[0] - 1) > 0) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[0]]), 60, 290, 30, 8);
                    }
                    if (GameState.colorBuffer[0] == -1) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[0]]), 60, 290, 30, 8);
                    }
                    if (GameState.colorBuffer[0] == 0) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[0]]), 60, 290, 30, 8);
                    }
                    // 远程武器（索引2）
                    if (GameState.colorBuffer[2] == -1) {
                        TextCache.drawText(gl, "长官!对付僵尸得再来把重家伙!", 150, 450, 30, 8);
                        TextCache.drawText(gl, "军火库一定有你想要的!", 200, 480, 30, 8);
                    }
                    if (GameState.colorBuffer[2] != -1) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[2]]), 60, 560, 30, 8);
                    }
                    {
                        SaveKeys saveKeys = GameState.saveData;
                        // Save key 252 is read again every frame. selectedMode / 4 from 1 to 9
                        // draws that digit, 10 or more draws "!", and 0 to 3 draws nothing. For
                        // example, 37 shows "9" and 40 shows "!". The same block is repeated in
                        // cases 6 and 10.
                        GameState.selectedMode = saveKeys.getValue(252);
                    }

                    {
                        if (GameState.selectedMode / 4 > 0 && GameState.selectedMode / 4<=9) {
                            TextCache.drawText(gl, ("" + GameState.selectedMode / 4), 975, 620, 25, 8);
                        }
                    }
                    {
                        if (GameState.selectedMode / 4 >= 10 ) {
                            TextCache.drawText(gl, "!", 980, 620, 30, 8);
                        }
                    }
                    break;
                }
                case 3: {
                    GameState.showStatusText = false;
                    TextCache.drawText(gl, "音乐", 520, 270, 33, 8);
                    TextCache.drawText(gl, "音效", 755, 270, 33, 8);
                    TextCache.drawText(gl, "奖励提醒", 520, 345, 33, 8);
                    TextCache.drawText(gl, "重温剧情", 755, 345, 33, 8);
                    TextCache.drawText(gl, "灵敏度", 450, 410, 33, 8);
                    break;
                }
                case 4: {
                    // musicEnabled serves as this screen's entry-delay flag, in the same 21-frame
                    // pattern as the other screens.
                    if (musicEnabled) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            musicEnabled = false;
                        }

                        break;
                    }
                    // Unless the game is over, stage 21 draws nothing on this screen.
                    if (!gameOver && FightManager.stage == 21) {
                        break;
                    }

                    int[][] slots = WeaponData.attachmentSlots;
                    int hudState = GameState.hudState;
                    // slotAt returning -1 leaves the screen without any of the item text below.
                    int slotIndex = WeaponData.slotAt(animTimer);
                    if (slotIndex != -1) {
                        int level = WeaponData.attachmentSlots[slotIndex][0];
                        if (GameState.defaultUnlocks[animTimer] == true) {
                            if (GameView.loaded == false) {
                                // This clamps the stored count in WeaponData itself, not just the
                                // text, so the value stays at most 999 after this screen has been
                                // shown.
                                if (WeaponData.attachmentSlots[slotIndex][1] > 999) {
                                    WeaponData.attachmentSlots[slotIndex][1] = 999;
                                }
                                TextCache.drawText(gl, ":" + (int) WeaponData.levelStats[level][slotIndex][9] + "/" + WeaponData.attachmentSlots[slotIndex][1], 837, 347, 30, 8);
                            } else {
                                TextCache.drawText(gl, ":" + (int) WeaponData.levelStats[level][slotIndex][9] + "/∞", 837, 347, 30, 8);
                            }
                        }
                        TextCache.drawText(gl, "强化评分", 90, 340, 36, 8);
                        TextCache.drawText(gl, "弹夹量", 645, 387, 22, 8);
                        TextCache.drawText(gl, "火   力", 645, 412, 22, 8);
                        TextCache.drawText(gl, "换   弹", 275, 387, 22, 8);
                        TextCache.drawText(gl, "射   速", 275, 412, 22, 8);

                        // The next level is capped at 6, so levelStats is read at level indices 0
                        // to 6 only.
                        int nextLevel = WeaponData.attachmentSlots[slotIndex][0] + 1;
                        if (nextLevel > 6) {
                            nextLevel = 6;
                        }
                        // Column 7 selects how the price reads: 0 shows the max-level text, 1 a
                        // coin price, 2 a diamond price. Any other value draws no price.
                        int priceType = (int) WeaponData.levelStats[nextLevel][slotIndex][7];
                        // Stages 21 and 22 hide both price lines.
                        if (FightManager.stage != 21 && FightManager.stage != 22) {

                            if (GameState.defaultUnlocks[animTimer]) {
                                TextCache.drawText(gl, WeaponData.attachmentSlots[animTimer][2] + "金币", 1115, 310, 25, 37);
                            }
                            // 下一级强化价格显示
                            if (GameState.defaultUnlocks[animTimer]) {
                                switch (priceType) {
                                    case 0:
                                        TextCache.drawText(gl, "已经最高级", 1100, 407, 25, 37);
                                        break;
                                    case 1:
                                        // Prices above 1000 start 8 px further left than smaller
                                        // ones, since the extra digit widens the text.
                                        if (WeaponData.levelStats[nextLevel][slotIndex][8] > 1000) {
                                            TextCache.drawText(gl, (int) WeaponData.levelStats[nextLevel][slotIndex][8] + "金币", 1105, 407, 25, 37);
                                        } else {
                                            TextCache.drawText(gl, (int) WeaponData.levelStats[nextLevel][slotIndex][8] + "金币", 1113, 407, 25, 37);
                                        }
                                        break;
                                    case 2:
                                        // For animTimer 4 and 11 at level 6, the max-level text
                                        // replaces the diamond price.
                                        if ((animTimer == 4 || animTimer == 11) && WeaponData.attachmentSlots[slotIndex][0] == 6) {
                                            TextCache.drawText(gl, "已经最高级", 1100, 407, 25, 37);
                                        } else {
                                            TextCache.drawText(gl, (int) WeaponData.levelStats[nextLevel][slotIndex][8] + "钻石", 1120, 407, 25, 37);
                                        }
                                        break;
                                }
                            } else {
                                // For a locked item the price type comes from the current level,
                                // but the amount shown is the level-0 price.
                                int currentPriceType = (int) WeaponData.levelStats[WeaponData.attachmentSlots[slotIndex][0]][slotIndex][7];
                                switch (currentPriceType) {
                                    case 0:
                                        break;
                                    case 1:
                                        if (WeaponData.levelStats[0][slotIndex][8] > 1000) {
                                            // Locked items 4 and 11 never show a coin price.
                                            if (animTimer != 11 && animTimer != 4) {
                                                TextCache.drawText(gl, (int) WeaponData.levelStats[0][slotIndex][8] + "金币", 1105, 407, 25, 37);
                                            }
                                        } else {
                                            if (animTimer != 11 && animTimer != 4) {
                                                TextCache.drawText(gl, (int) WeaponData.levelStats[0][slotIndex][8] + "金币", 1113, 407, 25, 37);
                                            }
                                        }
                                        break;
                                    case 2:
                                        TextCache.drawText(gl, (int) WeaponData.levelStats[0][slotIndex][8] + "钻石", 1120, 407, 25, 37);
                                        break;
                                }
                            }
                        }

                        TextCache.drawText(gl, "" + weaponInfo[animTimer][0], 65, 125, 45, 8);


                        TextCache.drawText(gl, "产地：" + weaponInfo[animTimer][1], 90, 180, 27, 8);

                        TextCache.drawText(gl, "简介：" + weaponInfo[animTimer][2], 90, 220, 27, 8);

                        TextCache.drawText(gl, "" + weaponInfo[animTimer][3], 90, 260, 27, 8);

                        TextCache.drawText(gl, "" + weaponInfo[animTimer][4], 90, 300, 27, 8);


                    }


                    break;
                }
                case 5: {
                    GameState.showStatusText = false;
                    TextCache.drawText(gl, "活动免费钻石", 600, 300, 40, 3);

                    break;
                }
                case 6: {
                    GameState.showStatusText = false;
                    if (autoSaveOn) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            autoSaveOn = false;
                        }

                        break;
                    }
                    {
                        SaveKeys saveKeys = GameState.saveData;
                        GameState.selectedMode = saveKeys.getValue(252);
                    }

                    {
                        if (GameState.selectedMode / 4 > 0 && GameState.selectedMode / 4 <= 9) {
                            TextCache.drawText(gl, ("" + GameState.selectedMode / 4), 975, 620, 25, 8);
                        }
                    }
                    {
                        if (GameState.selectedMode / 4 >= 10) {
                            TextCache.drawText(gl, "!", 980, 620, 30, 8);
                        }
                    }
                    if (GameView.loaded == false) {
                        if(GameView.hintCounter<30){
                            if(MainActivity.frameTimerMax/5%60<10) {
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":0"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }else{
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }
                        }else{
                            MainActivity.frameTimerMax=0;
                            TextCache.drawText(gl, GameView.hintCounter+"(5:00)", 450, 30, 25, 8);
                        }
                    } else {
                        TextCache.drawText(gl, "∞", 450, 30, 27, 8);
                    }

                    TextCache.drawText(gl, "类       型", 150, 190, 30, 4);
                    TextCache.drawText(gl, "记       录", 340, 190, 30, 4);
                    TextCache.drawText(gl, "排       名", 530, 190, 30, 4);

                    TextCache.drawText(gl, "杀敌数", 170, 240, 30, 4);
                    TextCache.drawText(gl, "命中率", 170, 277, 30, 4);
                    TextCache.drawText(gl, "爆头数", 170, 314, 30, 4);
                    TextCache.drawText(gl, "爆头率", 170, 351, 30, 4);
                    TextCache.drawText(gl, "击杀BOSS", 150, 388, 30, 4);
                    TextCache.drawText(gl, "死亡次数", 160, 427, 30, 4);
                    TextCache.drawText(gl, "最高连击", 160, 464, 30, 4);
                    TextCache.drawText(gl, "完成关卡", 160, 501, 30, 4);

                    // The ratios are recomputed only when all three inputs are positive. This also
                    // keeps lastStage off zero in the float divisions. Otherwise the previous
                    // values stay, -1.0 at start. Example: ammo 37 and lastStage 120 give 0.30833,
                    // then 308 after ×1000 and truncation, then 30.8 shown as "30.8%".
                    if (lastStage > 0 && ammo > 0 && hitCount > 0) {
                        fillRatio = ammo;
                        fillRatio = fillRatio / lastStage;
                        fillRatio = (int) (fillRatio * 1000) / 10f;
                        accuracy = hitCount;
                        accuracy = accuracy / lastStage;
                        accuracy = (int) (accuracy * 1000) / 10f;
                    }
                    TextCache.drawText(gl, "" + cursorD, 370, 240, 30, 4);
                    TextCache.drawText(gl, accuracy + "%", 370, 277, 30, 4);
                    TextCache.drawText(gl, "" + ammo, 370, 314, 30, 4);
                    TextCache.drawText(gl, fillRatio + "%", 370, 351, 30, 4);
                    TextCache.drawText(gl, "" + bossKills, 370, 388, 30, 4);
                    TextCache.drawText(gl, "" + deathCount, 370, 427, 30, 4);
                    TextCache.drawText(gl, "" + energy, 370, 464, 30, 4);
                    TextCache.drawText(gl, "" + levelsCleared, 370, 501, 30, 4);

                    TextCache.drawText(gl, "第" + minDelay + "名", 545, 240, 30, 4);
                    TextCache.drawText(gl, "第" + maxDelay + "名", 545, 277, 30, 4);
                    TextCache.drawText(gl, "第" + delayA + "名", 545, 314, 30, 4);
                    TextCache.drawText(gl, "第" + delayB + "名", 545, 351, 30, 4);
                    TextCache.drawText(gl, "第" + delayC + "名", 545, 388, 30, 4);
                    // The death-count rank is always a fixed backslash. The doubled escape renders
                    // a single "\".
                    TextCache.drawText(gl, "\\", 545, 427, 30, 4);
                    TextCache.drawText(gl, "第" + delayD + "名", 545, 464, 30, 4);
                    TextCache.drawText(gl, "第" + delayE + "名", 545, 501, 30, 4);

                    break;
                }
                case 7: {
                    if (recordIntroPending) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            recordIntroPending = false;
                        }

                        break;
                    }
                    GameState.showStatusText = false;
                    TextCache.drawText(gl, weaponNames[GameState.currentLevel], 130, 8, 64, 8);
                    // achieved has 30 entries, so currentLevel must stay within 0 to 29 here.
                    if(achieved[GameState.currentLevel]==true){
                        if(slotStats[GameState.currentLevel][0]<=9&&slotStats[GameState.currentLevel][1]<=9){
                            TextCache.drawText(gl, "本关记录:", 120, 85, 40, 8);
                            TextCache.drawText(gl, (slotStats[GameState.currentLevel][0])+ "次爆头", 120, 155, 32, 8);
                            TextCache.drawText(gl, slotStats[GameState.currentLevel][1]+ "次连击", 120, 215, 32, 8);
                        }else{
                            TextCache.drawText(gl, "本关记录:", 120, 85, 40, 8);
                            TextCache.drawText(gl, (slotStats[GameState.currentLevel][0])+ "次爆头", 120, 155, 32, 8);
                            TextCache.drawText(gl, slotStats[GameState.currentLevel][1]+ "次连击", 120, 215, 32, 8);
                        }
                    }else{
                        TextCache.drawText(gl, "首次过关奖励:", 120, 85, 40, 8);
                        TextCache.drawText(gl, GameState.handlerC.firstClearCoins[GameState.currentLevel]+ "金币", 120, 165, 32, 8);
                    }

                    break;
                }
                case 8: {
                    GameState.showStatusText = false;
                    if (GameRenderer.particles.isOutOfAmmo() == true) {
                        int total = GameRenderer.particles.barrels[0].getScore() + GameRenderer.particles.barrels[1].getScore() + GameRenderer.particles.barrels[2].getScore() + GameRenderer.particles.barrels[3].getScore();
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[0].getScore(), 690, 187, 30, 18);
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[1].getScore(), 690, 229, 30, 18);
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[2].getScore(), 690, 271, 30, 18);
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[3].getScore(), 690, 313, 30, 18);
                        TextCache.drawText(gl, "" + total, 680, 355, 40, 18);
                        // Totals up to 34 pay total × 100 coins, for example 30 gives 3000. Totals
                        // 35 to 40 use rewardLabels indices 6 down to 1, for example 38 gives
                        // index 3. The index stays at or above zero only while total is at most
                        // 41.
                        if (40 - total + 1 >= 7) {
                            TextCache.drawText(gl, "获得奖品 " + total + "环x100金币=" + total * 100 + "金币", 458, 420, 25, 37);

                        } else {
                            TextCache.drawText(gl, "获得奖品 " + LuckyBulletScene.rewardLabels[(40 - total + 1)], 458, 420, 25, 37);
                        }
                    }
                    // The miss message shows whenever cooldown is positive, whether or not the
                    // score block is shown.
                    if (GameRenderer.particles.cooldown > 0) {
                        TextCache.drawText(gl, "脱靶了，准度和中国男足有的一拼", 420, 550, 40, 18);
                    }

                    break;
                }
                case 9: {
                    GameState.showStatusText = false;
                    TextCache.drawText(gl, "首充", 600, 300, 40, 7);

                    break;
                }
                case 10: {
                    if (hintOn) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            hintOn = false;
                        }

                        break;
                    }
                    // Stages 18 to 20 draw nothing on this screen after the entry delay.
                    if (FightManager.stage == 20 || (FightManager.stage == 19) || (FightManager.stage == 18)) {
                        break;
                    }
                    GameState.showStatusText = false;
                    {
                        SaveKeys saveKeys = GameState.saveData;
                        GameState.selectedMode = saveKeys.getValue(252);
                    }
                    {
                        if (GameState.selectedMode / 4 > 0 && GameState.selectedMode / 4 <= 9) {
                            TextCache.drawText(gl, ("" + GameState.selectedMode / 4), 975, 620, 25, 8);
                        }
                    }
                    {
                        if (GameState.selectedMode / 4 >= 10) {
                            TextCache.drawText(gl, "!", 980, 620, 30, 8);
                        }
                    }
                    if (GameView.loaded == false) {
                        if(GameView.hintCounter<30){
                            if(MainActivity.frameTimerMax/5%60<10) {
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":0"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }else{
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }
                        }else{
                            MainActivity.frameTimerMax=0;
                            TextCache.drawText(gl, GameView.hintCounter+"(5:00)", 450, 30, 25, 8);
                        }
                    } else {
                        TextCache.drawText(gl, "∞", 450, 30, 27, 8);
                    }
                    // Only areas 0 to 5 have titles. Any other value shows the timer and badge
                    // with no area names.
                    if (GameState.currentArea == 0) {
                        TextCache.drawText(gl, "第一区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "苏醒", 190, 290, 30, 8);
                        TextCache.drawText(gl, "迷雾", 400, 290, 30, 8);
                        TextCache.drawText(gl, "嘶吼", 610, 290, 30, 8);
                        TextCache.drawText(gl, "肆虐", 820, 290, 30, 8);
                        TextCache.drawText(gl, "尸潮", 1030, 290, 30, 8);
                    }
                    if (GameState.currentArea == 1) {
                        TextCache.drawText(gl, "第二区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "日记", 190, 290, 30, 8);
                        TextCache.drawText(gl, "病毒", 400, 290, 30, 8);
                        TextCache.drawText(gl, "真相", 610, 290, 30, 8);
                        TextCache.drawText(gl, "试验", 820, 290, 30, 8);
                        TextCache.drawText(gl, "泄漏", 1030, 290, 30, 8);
                    }
                    if (GameState.currentArea == 2) {
                        TextCache.drawText(gl, "第三区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "爆发", 190, 290, 30, 8);
                        TextCache.drawText(gl, "绝境", 400, 290, 30, 8);
                        TextCache.drawText(gl, "线索", 610, 290, 30, 8);
                        TextCache.drawText(gl, "鲜血", 820, 290, 30, 8);
                        TextCache.drawText(gl, "搜索", 1030, 290, 30, 8);
                    }
                    if (GameState.currentArea == 3) {
                        TextCache.drawText(gl, "第四区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "出路", 190, 290, 30, 8);
                        TextCache.drawText(gl, "地图", 400, 290, 30, 8);
                        TextCache.drawText(gl, "军火", 610, 290, 30, 8);
                        TextCache.drawText(gl, "电台", 820, 290, 30, 8);
                        TextCache.drawText(gl, "博士", 1030, 290, 30, 8);
                    }
                    if (GameState.currentArea == 4) {
                        TextCache.drawText(gl, "第五区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "腐臭", 190, 290, 30, 8);
                        TextCache.drawText(gl, "血腥", 400, 290, 30, 8);
                        TextCache.drawText(gl, "神秘", 610, 290, 30, 8);
                        TextCache.drawText(gl, "出口", 820, 290, 30, 8);
                        TextCache.drawText(gl, "绝望", 1030, 290, 30, 8);
                    }
                    if (GameState.currentArea == 5) {
                        TextCache.drawText(gl, "第六区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "希望", 190, 290, 30, 8);
                        TextCache.drawText(gl, "血路", 400, 290, 30, 8);
                        TextCache.drawText(gl, "追击", 610, 290, 30, 8);
                        TextCache.drawText(gl, "终章", 820, 290, 30, 8);
                        TextCache.drawText(gl, "重生", 1030, 290, 30, 8);
                    }

                    break;
                }
                case 11:{
                    GameState.showStatusText = false;
                    int centerW = 640;
                    int centerH = 300;
                    TextCache.drawText(gl, "开始游戏", centerW-40, centerH, 40, 1);
                    break;
                }
                case 12: {
                    GameState.showStatusText = false;
                    if (hudVisible) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            hudVisible = false;
                        }

                        break;
                    }
                    TextCache.drawText(gl, "X" + GameState.rankB, 440, 655, 25, 8);
                    TextCache.drawText(gl, "X" + GameState.rankC, 730, 655, 25, 8);
                    TextCache.drawText(gl, "X" + GameView.stage, 1020, 655, 25, 8);
                    TextCache.drawText(gl, "2", 380, 305, 25, 8);
                    TextCache.drawText(gl, "2", 783, 305, 25, 8);
                    TextCache.drawText(gl, "2", 1186, 305, 25, 8);
                    if (GameView.equipOwned[0] == false) {
                        TextCache.drawText(gl, "200", 350, 515, 25, 8);
                    }
                    if (GameView.equipOwned[1] == false) {
                        TextCache.drawText(gl, "1万", 763, 515, 25, 8);
                    }
                    if (GameView.equipOwned[2] == false) {
                        TextCache.drawText(gl, "2万", 1166, 515, 25, 8);
                    }
                    if (GameView.equipActive[0] == true) {
                        // The targets 40, 80 and 100 are fixed in the text, and only the counts
                        // vary.
                        TextCache.drawText(gl, collectedCountA + "/40", 220, 515, 25, 8);
                    }
                    if (GameView.equipActive[1] == true) {
                        TextCache.drawText(gl, ammoInClip + "/80", 625, 515, 25, 8);
                    }
                    if (GameView.equipActive[2] == true) {
                        TextCache.drawText(gl, collectedCountC + "/100", 1000, 515, 25, 8);
                    }

                    break;
                }
                case 13: {
                    GameState.showStatusText = false;
                    // The reward row labels are drawn unless rewardLabelsHidden is set, so the
                    // amounts then appear without captions.
                    if (!GameState.rewardLabelsHidden) {
                        TextCache.drawText(gl, "过关奖励", 410, 345, 23, 8);
                        TextCache.drawText(gl, "连杀奖励", 410, 377, 23, 8);
                        TextCache.drawText(gl, "爆头奖励", 410, 410, 23, 8);
                        TextCache.drawText(gl, "总     计", 408, 453, 30, 3);
                    }


                    break;
                }
                case 14: {
                    GameState.showStatusText = false;
                    break;
                }
                case 15: {
                    GameState.showStatusText = false;
                    TextCache.drawText(gl, "音乐", 520, 270, 33, 8);
                    TextCache.drawText(gl, "音效", 755, 270, 33, 8);
                    TextCache.drawText(gl, "奖励提醒", 520, 345, 33, 8);
                    TextCache.drawText(gl, "重温剧情", 755, 345, 33, 8);
                    TextCache.drawText(gl, "灵敏度", 450, 410, 33, 8);

                    break;
                }
                case 16: {
                    GameState.showStatusText = false;
                    TextCache.drawText(gl, "版权所有:示例工作室", 260, 180, 33, 8);
                    TextCache.drawText(gl, "游戏名称:3D僵尸杀手", 260, 230, 33, 8);
                    TextCache.drawText(gl, "游戏类型:射击类", 260, 280, 33, 8);
                    TextCache.drawText(gl, "游戏版本:v 1.0.2", 260, 330, 33, 8);
                    TextCache.drawText(gl, "客服QQ:123456789", 260, 380, 33, 8);
                    TextCache.drawText(gl, "客服电话:000-00000000", 260, 430, 33, 8);
                    TextCache.drawText(gl, "客服邮箱:support@studio.example", 260, 480, 33, 8);
                    TextCache.drawText(gl, "免责声明:本游戏版权归示例工作室所有，游戏", 260, 530, 33, 8);
                    TextCache.drawText(gl, "中的文字、图片等内容均为游戏版权所有者的个人态度立场", 260, 580, 33, 8);


                    break;
                }
                case 17: {
                    GameState.showStatusText = false;
                    break;
                }
                case 18: {
                    TextCache.drawText(gl, "您的装备水平过低,可能导致任务失败,是否继续？", 390, 195, 25, 37);
                    // Spec row 3 uses a different set of four labels, so its columns hold
                    // different quantities than the other rows.
                    int specIndex = WeaponData.indexOfSlot(GameView.levelTable[GameState.currentLevel][1]);

                    if (specIndex != 3) {
                        TextCache.drawText(gl, "" + weaponSpecs[specIndex][0], 710, 280, 33, 8);
                        TextCache.drawText(gl, "口径：" + weaponSpecs[specIndex][1], 682, 340, 25, 8);
                        TextCache.drawText(gl, "有效射程：" + weaponSpecs[specIndex][2], 680, 380, 25, 8);
                        TextCache.drawText(gl, "枪口动能：" + weaponSpecs[specIndex][3], 680, 420, 25, 8);
                    } else {
                        TextCache.drawText(gl, "" + weaponSpecs[specIndex][0], 710, 280, 33, 8);
                        TextCache.drawText(gl, "重量：" + weaponSpecs[specIndex][1], 680, 340, 25, 8);
                        TextCache.drawText(gl, "射程：" + weaponSpecs[specIndex][2], 680, 380, 25, 8);
                        TextCache.drawText(gl, "拉力：" + weaponSpecs[specIndex][3], 680, 420, 25, 8);
                    }

                    break;
                }
                case 19: {
                    TextCache.drawText(gl, "真遗憾！由于您的武器等级太低， ", 550, 270, 30, 8);
                    TextCache.drawText(gl, "您被僵尸杀死了！ ", 550, 330, 30, 8);
                    TextCache.drawText(gl, "强化武器！杀死他们！ ", 550, 390, 30, 8);
                    break;
                }
                case 20: {

                    TextCache.drawText(gl, "1组", 450, 350, 25, 8);
                    TextCache.drawText(gl, "2组", 625, 350, 25, 8);
                    TextCache.drawText(gl, "3组", 800, 350, 25, 8);
                    TextCache.drawText(gl, "第一天", 420, 385, 30, 8);
                    TextCache.drawText(gl, "第二天", 595, 385, 30, 8);
                    TextCache.drawText(gl, "第三天+", 770, 385, 30, 8);
                    break;
                }
                case 22: {
                    TextCache.drawText(gl, "你打动了我平静的心  ", 590, 270, 30, 8);
                    TextCache.drawText(gl, "请接受你无法改变的礼物： ", 550, 310, 30, 8);
                    TextCache.drawText(gl, "幸运子弹2组 ", 640, 350, 30, 8);
                    TextCache.drawText(gl, "愿上帝赐予你勇气！！ ", 590, 390, 30, 8);
                    break;
                }


            }
            frameDone = true;
        }
    }

}
