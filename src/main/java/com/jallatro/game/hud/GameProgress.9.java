package com.jallatro.game.hud;

import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.MainActivity;

import java.util.ArrayList;

// Per-screen overlay drawing that runs each frame: pause, help, shop, stage guide and bonus screens,
// and the boss bar.
public final class GameProgress {
   public static int frameCount = 0;
   /**
    * fadeAlpha is used as a vertical pixel offset for the guide_next0 arrow, not as an alpha.
    * bobUp gives its current direction.
    */
   public static float fadeAlpha = 0.0F;
   public static boolean bobUp = true;
   public static int touchX = 0;
   public static int touchY = 0;
   public static boolean frameDone = false;
   public static boolean showAim = true;
   public static boolean showButtons = true;
   public static boolean showNumbers = true;
   public static boolean showBoss = true;
   public static boolean showGuide = true;
   public static boolean showMoney = true;
   public static int selectedIndex = -1;
   public static int hoverIndex = -1;
   public static int pressedIndex = -1;
   public static int releasedIndex = -1;
   public static float dragStartX = -1.0F;
   public static int lastScreen = -1;
   public static int guideOffsetX = 0;
   public static int fadeTimer = 1000;
   public static int flashTimer = 1000;
   public static int hintTimer = 1000;
   public static int popupIndex = -1;
   public static int popupItem = -1;
   public static int popupTimer = 0;
   public static int menuIndex = 0;
   public static int menuPage = 0;
   static ArrayList effects = null;
   public static int idleTimer = 1000;
   public static boolean paused = false;
   public int state = 0;
   FrameBuffer frameBuffer = null;
   World world = null;
   float cameraDistance = 20.0F;
   private Object3D backgroundObject = null;
   public Object3D playerObject = null;
   int tick = 0;
   float scale = 1.0F;
   private int layerCount = 2;
   float angle = 0.0F;
   int angleStep = 0;
   int mode = 0;
   float pulseOffset = 0.0F;

   public final void drawScreen() {
      // Particles advance once per frame before any screen is drawn, whichever screen is active.
      if(GameRenderer.particles != null) {
         GameRenderer.particles.update();
      }

      // Draw order matters within each case: every later call lands on top of the earlier ones.
      switch(GameState.difficulty) {
      case 2:
         this.drawHud();
         this.updatePanelVisibility();
         break;
      case 3:
         // The screen behind is chosen by previousState and dimmed with a faint gray layer at
         // alpha 9. Any other previous state leaves nothing behind the panel.
         switch(GameView.previousState) {
         case 2:
            this.drawHud();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            this.updatePanelVisibility();
            break;
         case 6:
            this.drawMainScreen2();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            this.updatePanelVisibility();
            break;
         case 10:
            this.drawMainScreen();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            this.updatePanelVisibility();
            break;
         default:
            break;
         }

         DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 380, 150, 608, 608, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_bigkuang", 553, 412, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "control_control", 320, 130, 0, 0, 255);
         if(MainActivity.sfxEnabled) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 270, 0, 0, 255);
         }

         if(MainActivity.soundEnabled) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 270, 0, 0, 255);
         }

         // These check marks are drawn when the flag is false, the opposite of the sound options
         // above.
         if(!GameState.unlockedTracks[3]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 345, 0, 0, 255);
         }

         if(!GameState.unlockedTracks[4]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 345, 0, 0, 255);
         }

         // Each pending drag amount is applied once and then zeroed. The result is clamped to
         // 0..315. For example, a slider at 300 with a drag of -30 reaches 330 and is clamped to
         // 315. The value is both the filled bar width and the knob offset, so the knob x ranges
         // from 547 to 862.
         GameState.volumeSlider -= (int)GameState.sliderDrag;
         GameState.sliderDrag = 0.0F;
         if(GameState.volumeSlider > 315) {
            GameState.volumeSlider = 315;
         }

         if(GameState.volumeSlider < 0) {
            GameState.volumeSlider = 0;
         }

         // The slider is written to save key 264 on every frame this screen is shown, not only
         // when it changes.
         GameState.saveData.saveInt(264, GameState.volumeSlider);
         DrawUtils.drawTexture(frameBuffer, "control_kedu", 557, 415, GameState.volumeSlider, 32, 255);
         DrawUtils.drawTexture(frameBuffer, "kedu", GameState.volumeSlider + 547, 406, 0, 0, 255);
         if(GameState.unlockedCars[0]) {
            DrawUtils.drawTexture(frameBuffer, "control_about_pressed", 425, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_about", 425, 480, 0, 0, 255);
         }

         if(GameState.unlockedCars[1]) {
            DrawUtils.drawTexture(frameBuffer, "control_help_pressed", 705, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_help", 705, 480, 0, 0, 255);
         }

         if(GameState.unlockedCars[2]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 900, 190, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 190, 0, 0, 255);
         }
         break;
      case 4:
         this.drawWeaponMenu();
         this.updatePanelVisibility();
         break;
      case 5:
         DrawUtils.drawTexture(frameBuffer, "fanhui", 10, 10, 0, 0, 255);
         this.updatePanelVisibility();
         break;
      case 6:
         this.drawMainScreen2();
         this.updatePanelVisibility();
         break;
      case 7:
         this.drawPreStartScreen();
         this.updatePanelVisibility();
         break;
      // Nothing is drawn on this screen, but panel visibility is still refreshed.
      case 8:
         this.updatePanelVisibility();
         break;
      case 9:
         DrawUtils.drawTexture(frameBuffer, "fanhui", 10, 10, 0, 0, 255);
         this.updatePanelVisibility();
         break;
      case 10:
         this.drawMainScreen();
         this.updatePanelVisibility();
         // While pendingAction is 6, the streak is updated on every frame of this screen. The
         // lucky-draw screen is also told to redraw the main screen behind itself.
         if(GameState.pendingAction == 6) {
            GameView.updateStreak();
            GameView.luckyReturnState = 10;
         }
         break;
      case 12:
         this.drawPropPanel();
         this.updatePanelVisibility();
         break;
      case 13:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         this.drawSuccessScreen();
         this.updatePanelVisibility();
         break;
      case 14:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 290, 115, 700, 740, 255);
         DrawUtils.drawTexture(frameBuffer, "failed_bg", 290, 115, 700, 180, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_gril", 310, 240, 350, 350, 255);
         DrawUtils.drawTexture(frameBuffer, "failed_word", 600, 350, 0, 0, 255);
         if(GameState.unlockedSkins[0]) {
            DrawUtils.drawTexture(frameBuffer, "failed_fanhui_pre", 520, 535, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "failed_fanhui_nor", 520, 535, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 15:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 380, 150, 608, 608, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_bigkuang", 553, 412, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_pause", 320, 130, 0, 0, 255);
         if(MainActivity.sfxEnabled) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 270, 0, 0, 255);
         }

         if(MainActivity.soundEnabled) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 270, 0, 0, 255);
         }

         // The pause screen draws its check marks when the flag is false, the same as the settings
         // screen.
         if(!GameState.softKeyArray[3]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 345, 0, 0, 255);
         }

         if(!GameState.softKeyArray[4]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 345, 0, 0, 255);
         }

         // Same clamp and per-frame save as on the settings screen. Drawing before saving makes no
         // difference here.
         GameState.volumeSlider -= (int)GameState.sliderDrag;
         GameState.sliderDrag = 0.0F;
         if(GameState.volumeSlider > 315) {
            GameState.volumeSlider = 315;
         }

         if(GameState.volumeSlider < 0) {
            GameState.volumeSlider = 0;
         }

         DrawUtils.drawTexture(frameBuffer, "control_kedu", 557, 415, GameState.volumeSlider, 32, 255);
         DrawUtils.drawTexture(frameBuffer, "kedu", GameState.volumeSlider + 547, 406, 0, 0, 255);
         GameState.saveData.saveInt(264, GameState.volumeSlider);
         if(GameState.pauseButtonDown[0]) {
            DrawUtils.drawTexture(frameBuffer, "pause_exit_pressed", 425, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "pause_exit", 425, 480, 0, 0, 255);
         }

         if(GameState.pauseButtonDown[1]) {
            DrawUtils.drawTexture(frameBuffer, "pause_jixu_pressed", 715, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "pause_jixu", 715, 480, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 16:
         DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "about_kuang", 150, 100, 1000, 900, 255);
         DrawUtils.drawTexture(frameBuffer, "about", 430, 30, 0, 0, 255);
         if(GameState.trophyFlagsA[5]) {
            DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 17:
         DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "about_kuang", 150, 100, 1000, 900, 255);
         DrawUtils.drawTexture(frameBuffer, "help", 430, 30, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "main_help", 250, 180, 900, 400, 255);
         if(GameState.trophyFlagsA[5]) {
            DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 18:
         this.drawPreStartScreen();
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 350, 155, 600, 600, 255);
         DrawUtils.drawTexture(frameBuffer, "Prestart_tui", 450, 280, 0, 0, 255);
         // The weapon picture comes from column 1 of the selected slot's level row, mapped through
         // WeaponData.indexOfSlot.
         DrawUtils.drawTexture(frameBuffer, "weapon_gun" + WeaponData.indexOfSlot(GameView.levelTable[GameState.selectedSlot][1]), 415, 340, 230, 115, 255);
         if(GameState.menuKeyArray[0]) {
            DrawUtils.drawTexture(frameBuffer, "Prestart_jixu_pre", 380, 490, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "Prestart_jixu_nor", 380, 490, 0, 0, 255);
         }

         if(GameState.menuKeyArray[2]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 890, 190, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 890, 190, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 19:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 310, 115, 660, 660, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_weapon", 555, 150, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_gril", 340, 240, 0, 0, 255);
         if(GameView.keyDown[2]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 900, 140, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 140, 0, 0, 255);
         }
         break;
      case 20:
         // The backdrop is picked the same way from luckyReturnState. Unlike the other screens,
         // this one and screens 19, 21 and 22 do not call updatePanelVisibility.
         switch(GameView.luckyReturnState) {
         case 2:
            this.drawHud();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         case 6:
            this.drawMainScreen2();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         case 7:
            this.drawPreStartScreen();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         case 10:
            this.drawMainScreen();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         default:
            break;
         }

         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 310, 115, 660, 660, 255);
         DrawUtils.drawTexture(frameBuffer, "qiandao_login", 530, 150, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "qiandao_zidan0", 335, 475, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "qiandao_ziti", 455, 490, 0, 0, 255);
         if(GameView.keyDown[5]) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_canjia_pre", 720, 490, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_canjia_nor", 720, 490, 0, 0, 255);
         }

         DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 150, 0, 0, 255);
         // menuPage is static and is not reset here. It counts frames up to 107, and menuPage / 7
         // % 2 switches between qiandao_bg_0 and qiandao_bg_1 every 7 frames. At the cap, 107 / 7
         // % 2 = 1, so the blinking stops on qiandao_bg_1.
         if(++menuPage > 107) {
            menuPage = 107;
         }

         // The claim position is re-read from save key 258 every frame. A value of 1 or 2
         // highlights the first or second slot, 3 or more highlights the third, and anything else
         // highlights none.
         GameView.pageIndex = GameState.saveData.readInt(258);
         if(GameView.pageIndex == 1) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_" + menuPage / 7 % 2, 370, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 430, 270, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_lingqu", 420, 300, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_0", 370, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 430, 270, 0, 0, 255);
         }

         if(GameView.pageIndex == 2) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_" + menuPage / 7 % 2, 545, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 605, 270, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_lingqu", 595, 300, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_0", 545, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 605, 270, 0, 0, 255);
         }

         if(GameView.pageIndex >= 3) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_" + menuPage / 7 % 2, 720, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 780, 270, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_lingqu", 770, 300, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_0", 720, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 780, 270, 0, 0, 255);
         }
         break;
      case 21:
         this.drawHud();
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "new_tehui0", 180, 50, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_tehui1", 692, 50, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_tehui2", 180, 562, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_tehui3", 692, 562, 0, 0, 255);
         // touchedButton 3 switches the first icon and all three claim buttons to their alternate
         // textures. Pressed states still come from keyDown 11 to 13.
         if(GameState.touchedButton == 3) {
            DrawUtils.drawTexture(frameBuffer, "new_1", 223, 210, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_01", 223, 210, 0, 0, 255);
         }

         DrawUtils.drawTexture(frameBuffer, "new_weapon", 518, 210, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_prop", 813, 210, 0, 0, 255);
         if(GameView.giftBought) {
            DrawUtils.drawTexture(frameBuffer, "new_yilingqu", 228, 472, 0, 0, 255);
         }

         if(GameView.giftPurchased) {
            DrawUtils.drawTexture(frameBuffer, "new_yilingqu", 523, 472, 0, 0, 255);
         }

         if(GameState.touchedButton == 3) {
            if(GameView.keyDown[11]) {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu1_pre", 235, 565, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu1_nor", 235, 565, 0, 0, 255);
            }
         } else if(GameView.keyDown[11]) {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_pre", 235, 565, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_nor", 235, 565, 0, 0, 255);
         }

         if(GameState.touchedButton == 3) {
            if(GameView.keyDown[12]) {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu20_pre", 540, 565, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu20_nor", 540, 565, 0, 0, 255);
            }
         } else if(GameView.keyDown[12]) {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_pre", 540, 565, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_nor", 540, 565, 0, 0, 255);
         }

         if(GameState.touchedButton == 3) {
            if(GameView.keyDown[13]) {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu10_pre", 845, 565, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu10_nor", 845, 565, 0, 0, 255);
            }
         } else if(GameView.keyDown[13]) {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_pre", 845, 565, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_nor", 845, 565, 0, 0, 255);
         }

         if(GameView.keyDown[10]) {
            DrawUtils.drawTexture(frameBuffer, "new_exit_pre", 1040, 90, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_exit", 1040, 90, 0, 0, 255);
         }
         break;
      case 22:
         this.drawMainScreen();
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 310, 115, 660, 660, 255);
         DrawUtils.drawTexture(frameBuffer, "freelucky", 520, 150, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_gril", 340, 240, 0, 0, 255);
         if(GameView.keyDown[11]) {
            DrawUtils.drawTexture(frameBuffer, "playlucky_pre", 530, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "playlucky_nor", 530, 480, 0, 0, 255);
         }

         if(GameView.keyDown[12]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 900, 140, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 140, 0, 0, 255);
         }
         break;
      case 30:
         // sceneIndex is clamped in place to 0..9, so the aim texture suffix never leaves that
         // range.
         if(FightManager.sceneIndex > 9) {
            FightManager.sceneIndex = 9;
         }

         if(FightManager.sceneIndex < 0) {
            FightManager.sceneIndex = 0;
         }

         String aimTexture = "aim_1_" + FightManager.sceneIndex;
         if(GameState.textureManagerShared.containsTexture(aimTexture)) {
            GameState.textureManagerShared.getTexture(aimTexture).getWidth();
            GameState.textureManagerShared.getTexture(aimTexture).getHeight();
         }

         // the crosshair stays hidden during the early guide stages
         if((GameState.pendingAction != 2 || FightManager.stage >= 8) && FightManager.spriteLayout[32][7] == 0) {
            // hudState 10 switches the crosshair to the aim_2 set. Both sets are drawn at alpha
            // 100.
            if(GameState.hudState != 10) {
               DrawUtils.drawTexture(frameBuffer, "aim_1_" + FightManager.sceneIndex, 578, 298, 0, 0, 100);
            } else {
               DrawUtils.drawTexture(frameBuffer, "aim_2_" + FightManager.sceneIndex, 578, 298, 0, 0, 100);
            }
         }

         // Layout columns as read here: 0 and 1 are x and y, 2 is the width or a marker, 3 is the
         // height or a number value, 4 is the alpha, and 7 is the visibility flag. A marker of -1
         // draws column 3 as a skinned number. A marker of -2 draws it as a shrinking number.
         for(int index = 0; index < FightManager.spriteNames.length; ++index) {
            if(FightManager.spriteLayout[index][2] == -1) {
               // A value over 99 on sprite 15 is drawn 16 px further left. A value under 10 on
               // sprite 30 is drawn 16 px further right.
               if(FightManager.spriteLayout[index][3] > 99 && index == 15) {
                  DrawUtils.drawNumberWithSkin(frameBuffer, FightManager.spriteLayout[index][3], FightManager.spriteLayout[index][0] - 16, FightManager.spriteLayout[index][1], 1);
               } else if(FightManager.spriteLayout[index][3] < 10 && index == 30) {
                  DrawUtils.drawNumberWithSkin(frameBuffer, FightManager.spriteLayout[index][3], FightManager.spriteLayout[index][0] + 16, FightManager.spriteLayout[index][1], 1);
               } else {
                  DrawUtils.drawNumberWithSkin(frameBuffer, FightManager.spriteLayout[index][3], FightManager.spriteLayout[index][0], FightManager.spriteLayout[index][1], 1);
               }
            } else if(FightManager.spriteLayout[index][2] == -2) {
               // frameTimer drops by 2 per frame and is pinned to 0 if it goes negative, for
               // example 1 becomes -1 and then 0. The number is drawn at frameTimer + 60 in both
               // dimensions, so it shrinks down to 60.
               if(GameState.fpsCounter > 0) {
                  if(GameState.frameTimer > 0) {
                     GameState.frameTimer -= 2;
                  } else {
                     GameState.frameTimer = 0;
                  }

                  DrawUtils.drawNumberDefault(frameBuffer, FightManager.spriteLayout[index][3], FightManager.spriteLayout[index][0], FightManager.spriteLayout[index][1], GameState.frameTimer + 60, GameState.frameTimer + 60);
               }
            } else if((index != 14 || GameState.fpsCounter > 0) && FightManager.spriteLayout[index][7] != 0) {
               // Sprite 5 is repositioned before drawing whichever visible sprite reaches this
               // branch. When sprite 5 itself reaches it, the move applies in the same frame.
               // hudState 1, 3, 9 and 11 use (1100, 20), and every other state uses (1000, -50).
               if(GameState.hudState != 1 && GameState.hudState != 11 && GameState.hudState != 9 && GameState.hudState != 3) {
                  FightManager.spriteLayout[5][0] = 1000;
                  FightManager.spriteLayout[5][1] = -50;
               } else {
                  FightManager.spriteLayout[5][0] = 1100;
                  FightManager.spriteLayout[5][1] = 20;
               }

               DrawUtils.drawTexture(frameBuffer, FightManager.spriteNames[index], FightManager.spriteLayout[index][0], FightManager.spriteLayout[index][1], FightManager.spriteLayout[index][2], FightManager.spriteLayout[index][3], FightManager.spriteLayout[index][4]);
            }
         }

         // Writes to spriteLayout here take effect on the next frame, because the sprite loop
         // above has already run. On boss stages, sprite 29 is hidden, and sprites 30 and 31 lose
         // their -1 number marker so they go through the texture path instead. Off boss stages
         // this is undone every frame.
         if(GameRenderer.worldThread.isBossStage()) {
            FightManager.spriteLayout[29][7] = 0;
            FightManager.spriteLayout[30][2] = 0;
            FightManager.spriteLayout[31][2] = 0;
            if(TextureManager.getInstance().containsTexture("BossBlack")) {
               DrawUtils.drawTexture(frameBuffer, "BossBlack", 510, 52, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossLeft")) {
               DrawUtils.drawTexture(frameBuffer, "BossLeft", 526, 63, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossAttack")) {
               DrawUtils.drawTexture(frameBuffer, "BossAttack", 526, 85, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossFrame")) {
               DrawUtils.drawTexture(frameBuffer, "BossFrame", 569, 66, 0, 0, 255);
               DrawUtils.drawTexture(frameBuffer, "BossFrame", 569, 89, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossBlood")) {
               // The bar is 230 px at a full ratio. For example, cameraYaw 50 over cameraX 100
               // gives 115 px. A zero divisor makes the float division Infinity or NaN, which the
               // int cast turns into Integer.MAX_VALUE or 0.
               DrawUtils.drawTexture(frameBuffer, "BossBlood", 572, 68, (int)(GameState.cameraYaw * 230.0F / GameState.cameraX), 8, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossEnergy")) {
               // The energy bar uses the same scale as the blood bar: cameraZ over cameraY times
               // 230 px.
               DrawUtils.drawTexture(frameBuffer, "BossEnergy", 572, 91, (int)(GameState.cameraZ * 230.0F / GameState.cameraY), 8, 255);
            }
         } else {
            FightManager.spriteLayout[29][7] = 1;
            FightManager.spriteLayout[30][2] = -1;
            FightManager.spriteLayout[31][2] = -1;
         }

         this.drawMoneyFloats();
         if(FightManager.spriteLayout[10][7] == 1) {
            // Counters are drawn at a fixed offset from their panel sprite: 84 px right and 66 px
            // down.
            DrawUtils.drawNumberWithSkin(GameRenderer.frameBuffer, GameState.ammoCount, FightManager.spriteLayout[10][0] + 84, FightManager.spriteLayout[10][1] + 40 + 26, 1);
         }

         if(FightManager.spriteLayout[26][7] == 1) {
            DrawUtils.drawNumberWithSkin(GameRenderer.frameBuffer, GameState.rank, FightManager.spriteLayout[26][0] + 84, FightManager.spriteLayout[26][1] + 40 + 26, 1);
         }

         if(FightManager.spriteLayout[25][7] == 1) {
            DrawUtils.drawNumberWithSkin(GameRenderer.frameBuffer, GameView.stage, FightManager.spriteLayout[25][0] + 84, FightManager.spriteLayout[25][1] + 40 + 26, 1);
         }

         if(FightManager.spriteLayout[4][7] == 1) {
            if(FightManager.spriteLayout[4][7] == 1) {
               DrawUtils.drawTexture(frameBuffer, "BTS_res_Bbar_close", 153, 58, 0, 0, 255);
            }

            if(FightManager.spriteLayout[4][7] == 1) {
               DrawUtils.drawTexture(frameBuffer, "BTS_res_Bba_heart", 153, 33, 0, 0, 255);
            }
         }

         if(GameState.pendingAction == 2) {
            // cos(0) is exactly 1, so the ball drifts one pixel per frame. It moves up while mode
            // is 1..100 (offset reaches -100), then down while mode is 101..250 (offset reaches
            // +50). At 251 both mode and the offset return to 0. The ball also moves right one
            // pixel per frame via mode + 178.
            if(FightManager.stage == 6) {
               ++mode;
               if(mode > 250) {
                  mode = 0;
                  pulseOffset = 0.0F;
               }

               if(mode > 100) {
                  pulseOffset += (float)(Math.cos(0.0D) * 1.0D);
               } else {
                  pulseOffset -= (float)(Math.cos(0.0D) * 1.0D);
               }

               DrawUtils.drawTexture(frameBuffer, "ball", mode + 178, (int)pulseOffset + 298, 0, 0, 100);
               DrawUtils.drawTexture(frameBuffer, "ball_size", 178, 98, 0, 0, 100);
            }
         }

         // The gray layer is opaque here. It covers the HUD drawn so far, and only the guide
         // layers drawn after it stay visible.
         if(GameState.screenDimmed) {
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 255);
         }

         // unlockStageSprite returns -1 when no sprite needs highlighting.
         int guideIndex = FightManager.unlockStageSprite();
         if(guideIndex != -1) {
            String guideTexture;
            float guideScale;
            // blink the highlighted sprite between its two texture variants
            if(GameState.world.blinkCounter() <= 20) {
               // replace swaps every 0 or 1 in the name, not just a trailing one. For about 20
               // blink ticks the variant-1 texture is shown 20% larger, otherwise the variant-0
               // texture at normal size.
               guideTexture = FightManager.spriteNames[guideIndex].replace("0", "1");
               guideScale = 1.2F;
            } else {
               guideTexture = FightManager.spriteNames[guideIndex].replace("1", "0");
               guideScale = 1.0F;
            }

            // Sprite 8 gets no halo. For every other sprite, guide_light is drawn 0.2 larger than
            // the sprite itself.
            if(guideIndex != 8) {
               DrawUtils.drawScaledTexture(frameBuffer, "guide_light", FightManager.spriteLayout[guideIndex][0], FightManager.spriteLayout[guideIndex][1], FightManager.spriteLayout[guideIndex][4], 0.2F + guideScale);
            }

            DrawUtils.drawScaledTexture(frameBuffer, guideTexture, FightManager.spriteLayout[guideIndex][0], FightManager.spriteLayout[guideIndex][1], FightManager.spriteLayout[guideIndex][4], guideScale);
         }

         if(GameState.guideShowing) {
            // A zero coordinate is treated as unset, so the arrow is skipped whenever either
            // position is 0 or the arrow index is not positive.
            if(GameState.guideArrowPos[0] != 0 && GameState.guideArrowPos[1] != 0 && GameState.guideArrowIndex > 0) {
               DrawUtils.drawTexture(frameBuffer, "guide_arr" + GameState.guideArrowIndex, GameState.guideArrowPos[0], GameState.guideArrowPos[1], 0, 0, 255);
            }

            int[] lineLengths = new int[]{GameState.guideLine1.length(), GameState.guideLine2.length(), GameState.guideLine3.length()};
            int longest = 0;

            for(int line = 0; line < 3; ++line) {
               longest = longest < lineLengths[line]?lineLengths[line]:longest;
            }

            // The frame width is 32 px per character of the longest line, and the offset keeps its
            // right edge fixed at guideFramePos[0] + 256. For example, a longest line of 5 gives
            // width 160 and offset 96. All three guide lines must be non-null because length() is
            // called on each.
            guideOffsetX = 256 - (int)(32.0F * (float)longest);
            // The frame is skipped when either position coordinate is 0, but guideOffsetX is still
            // updated.
            if(GameState.guideFramePos[0] != 0 && GameState.guideFramePos[1] != 0) {
               DrawUtils.drawTexture(frameBuffer, "guide_frame", GameState.guideFramePos[0] + guideOffsetX, GameState.guideFramePos[1], (int)((float)longest * 32.0F), 128, 255);
            }
         }

         if(GameState.guideNextShowing) {
            DrawUtils.drawTexture(frameBuffer, "guide_jhs_2", 317, 173, 665, 332, 255);
            // The arrow offset rises by 0.7 per frame until it passes 20, then falls by 1.4 until
            // it drops below 0. That is about 29 frames down the screen and 15 back. fadeAlpha and
            // bobUp are static and shared with the same block after the switch. If both blocks run
            // in one frame, the bob advances twice.
            if(bobUp) {
               fadeAlpha = (float)((double)fadeAlpha + 0.7D);
               if(fadeAlpha > 20.0F) {
                  bobUp = false;
               }
            } else {
               fadeAlpha = (float)((double)fadeAlpha - 1.4D);
               if(fadeAlpha < 0.0F) {
                  bobUp = true;
               }
            }

            DrawUtils.drawTexture(frameBuffer, "guide_next0", 908, (int)fadeAlpha + 380, 0, 0, 255);
         }
         break;
      case 101:
         DrawUtils.drawTexture(this.frameBuffer, "a0004", 0, 0, 1000, 700, 255);
         DrawUtils.drawTexture(this.frameBuffer, "DL1.PNG", 230, 100, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "main_start", 990, 620, 0, 0, 255);
         break;
      case 102:
         DrawUtils.drawTexture(this.frameBuffer, "a0004", 400, 0, 1000, 700, 255);
         DrawUtils.drawTexture(this.frameBuffer, "DL1.PNG", 1000, 100, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "fanhui", 255, 255, 0, 0, 255);
         break;
      default:
         break;
      }

      // This runs after the switch, whatever screen is active. With pendingAction 3 and the screen
      // dimmed, it covers everything drawn so far. Guide stages 18 and 19 then show the next
      // prompt on top, and stage 18 adds the preStart_kuijia icon.
      if(GameState.pendingAction == 3 && GameState.screenDimmed) {
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 255);
         if(GameState.guideNextShowing && (FightManager.stage == 18 || FightManager.stage == 19)) {
            DrawUtils.drawTexture(frameBuffer, "guide_jhs_2", 317, 173, 665, 332, 255);
            if(bobUp) {
               fadeAlpha = (float)((double)fadeAlpha + 0.7D);
               if(fadeAlpha > 20.0F) {
                  bobUp = false;
               }
            } else {
               fadeAlpha = (float)((double)fadeAlpha - 1.4D);
               if(fadeAlpha < 0.0F) {
                  bobUp = true;
               }
            }

            DrawUtils.drawTexture(frameBuffer, "guide_next0", 908, (int)fadeAlpha + 380, 0, 0, 255);
            if(FightManager.stage == 18) {
               DrawUtils.drawTexture(frameBuffer, "preStart_kuijia", 815, 370, 0, 0, 255);
            }
         }
      }

      // This is set only after every layer for this frame has been issued.
      frameDone = true;
   }
}
