package com.jallatro.game.hud;

import com.game.falling.WeaponData;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.storage.SaveKeys;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.AssetStreams;

import java.util.ArrayList;
import java.util.Date;

/**
 * Draws the main menu HUD each frame, and loads, animates and unloads the menu's 3D models in the
 * world.
 */
public final class GameProgress {
   public int frame = 0;
   FrameBuffer frameBuffer = null;
   World world = null;
   public static int frameCounter = 0;
   private Object3D panelFrame = null;
   private Object3D panelHeader = null;
   private Object3D weaponModel = null;
   private Object3D backgroundModel = null;
   private Object3D foregroundModel = null;
   private Object3D loginModel1 = null;
   private Object3D ammoModel = null;
   public Object3D cursorObject = null;
   private float dragX = 0.0F;
   private float dragY = 0.0F;
   public static float x = 0.0F;
   public static boolean hudVisible = true;
   public static boolean hintOn = true;
   static ArrayList cachedItems = null;
   public static boolean bonusEnabled = false;
   public static int selectedIndex = -1;
   public static boolean[] flags = new boolean[]{false, false, false};

   /**
    * Each button draws its pressed texture when its GameState.achievementFlags entry is set. Later
    * draws cover earlier ones.
    */
   private void drawHud() {
      DrawUtils.drawTexture(this.frameBuffer, "main_3d_0", 735, 90, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_3d_1", 735, 602, 0, 0, 255);
      frameCounter++;
      // frameCounter is static and shared by every instance. Dividing by 20 and taking %2
      // alternates main_first0 and main_first1 every 20 frames: frames 0-19 show 0, frames 20-39
      // show 1.
      DrawUtils.drawTexture(this.frameBuffer, "main_first" + frameCounter / 20 % 2, 1100, 430, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_tehui", 1110, 565, 0, 0, 255);
      if(GameState.achievementFlags[0]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_control_pressed", 150, 10, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_control", 150, 10, 0, 0, 255);
      }

      if(GameState.achievementFlags[1]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_weapon_pressed", 520, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_weapon", 520, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[2]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_freejewel_pressed", 760, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_freejewel", 760, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[3]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_ranklist_pressed", 280, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_ranklist", 280, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[4]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_start_pressed", 1000, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_start", 1000, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[5]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_prop_pre", 40, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_prop", 40, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[6]) {
         DrawUtils.drawTexture(this.frameBuffer, "fanhui", 40, 10, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
      }

      if(GameState.achievementFlags[14]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
      }

      if(GameState.achievementFlags[15]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_duihuan_pre", 809, 22, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_duihuan_nor", 809, 22, 0, 0, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "main_money", 1030, 30, 0, 0, 255);
      DrawUtils.drawNumberWithSkin(this.frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
      DrawUtils.drawTexture(this.frameBuffer, "main_zhushou", 40, 365, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_zhushou", 40, 100, 0, 0, 255);
      if(GameState.achievementFlags[8]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel_pressed", 320, 300, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel", 320, 300, 0, 0, 255);
      }

      if(GameState.achievementFlags[9]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel_pressed", 320, 565, 0, 0, 7);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel", 320, 565, 0, 0, 255);
      }

      // A slot value of -1 means no weapon there, and nothing is drawn. These icons are drawn
      // after the main_zhushou panels so they land on top of them.
      if(GameState.colorBuffer[0] != -1) {
         int gunIndex = WeaponData.indexOfSlot(GameState.colorBuffer[0]);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + gunIndex, 70, 120, 400, 200, 255);
      }

      if(GameState.colorBuffer[2] != -1) {
         int gunIndex = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + gunIndex, 70, 370, 400, 200, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "main_tilikuang", 310, 30, 0, 0, 255);
      // The bar width scales hintCounter from 0..30 onto 0..245 px with integer division, so 15
      // gives 122 px.
      DrawUtils.drawTexture(this.frameBuffer, "main_tili_tiao", 365, 35, GameView.hintCounter * 245 / 30, 18, 255);
      boolean[] buttonStates = GameState.achievementFlags;
      DrawUtils.drawTexture(this.frameBuffer, "main_addtili", 625, 22, 50, 50, 255);
      // countdown until the end of the day, drawn as hh:mm:ss
      Date now = new Date(System.currentTimeMillis());
      int hoursLeft = 24 - now.getHours();
      int minutesLeft = 60 - now.getMinutes();
      int secondsLeft = 60 - now.getSeconds();
      if(hoursLeft <= 9) {
         // Digits go to GameRenderer.frameBuffer while textures go to this.frameBuffer, so both
         // must be the same buffer for the clock to line up with the panel. A value of 9 or less
         // is padded with a leading 0 and shifted 30 px right.
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, 0, 1100, 400, 5, 5);
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, hoursLeft, 1130, 400, 5, 5);
      } else {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, hoursLeft, 1100, 400, 5, 5);
      }

      DrawUtils.drawTexture(this.frameBuffer, "colon", 1160, 410, 0, 0, 255);
      if(minutesLeft <= 9) {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, 0, 1160, 400, 5, 5);
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, minutesLeft, 1190, 400, 5, 5);
      } else {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, minutesLeft, 1160, 400, 5, 5);
      }

      DrawUtils.drawTexture(this.frameBuffer, "colon", 1220, 410, 0, 0, 255);
      if(secondsLeft <= 9) {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, 0, 1220, 400, 5, 5);
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, secondsLeft, 1250, 400, 5, 5);
      } else {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, secondsLeft, 1220, 400, 5, 5);
      }

      SaveKeys saveData = GameState.saveData;
      int previousMode = GameState.selectedMode;
      // selectedMode is overwritten from save slot 252 on every frame. Integer division makes the
      // test true only for values of 4 or more.
      GameState.selectedMode = saveData.readInt(252);
      if(GameState.selectedMode / 4 > 0) {
         DrawUtils.drawTexture(this.frameBuffer, "lucky_quan", 960, 610, 0, 0, 255);
      }

   }

   private void drawMoneyFloats() {
      // cachedItems must be non-null before this runs. Each call draws an item and then moves its
      // y up by 1. An item is dropped once y reaches -10.
      for(int index = 0; index < cachedItems.size(); ++index) {
         DrawUtils.drawTexture(this.frameBuffer, "money", ((Counters)cachedItems.get(index)).first, ((Counters)cachedItems.get(index)).second, 40, 40, 255);
         Counters item = (Counters)cachedItems.get(index);
         --item.second;
         if(((Counters)cachedItems.get(index)).second <= -10) {
            cachedItems.remove(index);
         }
      }

   }

   /**
    * The world must be set before this is called. The texture names used below must already be
    * known to the TextureManager.
    */
   public final void loadModels() {
      this.panelFrame = Loader.loadSerializedObject(AssetStreams.openAsset("jiangshi1.ser"));
      this.panelFrame.setTexture("jiangshi");
      this.panelHeader = Loader.loadSerializedObject(AssetStreams.openAsset("jiangshi2.ser"));
      this.panelHeader.setTexture("jiangshi");
      this.weaponModel = Loader.loadSerializedObject(AssetStreams.openAsset("jiangshi3.ser"));
      this.weaponModel.setTexture("jiangshi");
      this.backgroundModel = Loader.loadSerializedObject(AssetStreams.openAsset("men.ser"));
      // foregroundModel is named and made transparent but never added to the world here. Because
      // of that, unloadModels does not remove it either.
      this.foregroundModel = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_0.ser"));
      this.loginModel1 = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_1.ser"));
      this.ammoModel = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_2.ser"));
      this.cursorObject = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_3.ser"));
      this.panelFrame.setAdditionalColor(255, 255, 255);
      this.panelHeader.setAdditionalColor(255, 255, 255);
      this.weaponModel.setAdditionalColor(255, 255, 255);
      this.backgroundModel.setAdditionalColor(255, 255, 255);
      this.foregroundModel.setAdditionalColor(255, 255, 255);
      this.loginModel1.setAdditionalColor(255, 255, 255);
      this.ammoModel.setAdditionalColor(255, 255, 255);
      this.cursorObject.setAdditionalColor(255, 255, 255);
      this.foregroundModel.setTransparency(255);
      this.backgroundModel.setTexture("DL3.PNG");
      this.loginModel1.setTexture("DL2.PNG");
      this.ammoModel.setTexture("DL3.PNG");
      this.cursorObject.setTexture("DL4.PNG");
      this.backgroundModel.setName("men");
      this.world.addObject(this.backgroundModel);
      this.foregroundModel.setName("main1");
      this.loginModel1.setName("main2");
      this.world.addObject(this.loginModel1);
      this.ammoModel.setName("main3");
      this.world.addObject(this.ammoModel);
      this.cursorObject.setName("main4");
      this.world.addObject(this.cursorObject);
      this.panelFrame.setName("jiangshi1");
      this.world.addObject(this.panelFrame);
      this.panelHeader.setName("jiangshi2");
      this.world.addObject(this.panelHeader);
      this.weaponModel.setName("jiangshi3");
      this.world.addObject(this.weaponModel);
      // This must come after every addObject so that all added objects get built before rendering.
      this.world.buildAllObjects();
      GameRenderer.particles.reset();
   }

   public final void setFrameBuffer(FrameBuffer frameBuffer1) {
      this.frameBuffer = frameBuffer1;
   }

   /**
    * Objects are removed from the world before their fields are cleared. The null checks let this
    * run before loadModels or twice in a row. Textures are unloaded only if present, through
    * GameRenderer.frameBuffer.
    */
   public final void unloadModels() {
      TextureManager textureManager = TextureManager.getInstance();
      if(this.backgroundModel != null) {
         this.world.removeObject(this.backgroundModel);
      }

      if(this.loginModel1 != null) {
         this.world.removeObject(this.loginModel1);
      }

      if(this.ammoModel != null) {
         this.world.removeObject(this.ammoModel);
      }

      if(this.cursorObject != null) {
         this.world.removeObject(this.cursorObject);
      }

      if(this.panelFrame != null) {
         this.world.removeObject(this.panelFrame);
      }

      if(this.panelHeader != null) {
         this.world.removeObject(this.panelHeader);
      }

      if(this.weaponModel != null) {
         this.world.removeObject(this.weaponModel);
      }

      this.panelFrame = null;
      this.panelHeader = null;
      this.weaponModel = null;
      this.backgroundModel = null;
      this.foregroundModel = null;
      this.loginModel1 = null;
      this.ammoModel = null;
      this.cursorObject = null;
      if(textureManager.containsTexture("jiangshi")) {
         textureManager.removeAndUnload("jiangshi", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL1.PNG")) {
         textureManager.removeAndUnload("DL1.PNG", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL2.PNG")) {
         textureManager.removeAndUnload("DL2.PNG", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL3.PNG")) {
         textureManager.removeAndUnload("DL3.PNG", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL4.PNG")) {
         textureManager.removeAndUnload("DL4.PNG", GameRenderer.frameBuffer);
      }

   }

   /**
    * This only runs while all four models are loaded, so it does nothing after unloadModels. dragX
    * advances 0.008 per call and wraps by subtracting 1, giving about 125 calls per cycle. For
    * example, 0.996 becomes 1.004 and then 0.004. dragY runs at half that speed.
    */
   public final void animateModels() {
      if(this.panelFrame != null && this.panelHeader != null && this.weaponModel != null && this.backgroundModel != null) {
         this.dragX += 0.008F;
         if(this.dragX > 1.0F) {
            --this.dragX;
         }

         this.dragY += 0.004F;
         if(this.dragY > 1.0F) {
            --this.dragY;
         }

         this.panelFrame.animate(this.dragX, 1);
         this.panelHeader.animate(this.dragX, 1);
         this.weaponModel.animate(this.dragY, 1);
         this.backgroundModel.animate(this.dragX, 1);
      }
   }
}
