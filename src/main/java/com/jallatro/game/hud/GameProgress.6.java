package com.jallatro.game.hud;

import com.game.falling.GameConfig;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;

// Draws the game's menu screens, among them the weapon menu.
public final class GameProgress {
   public static int frameCounter = 0;

   /**
    * Extra y offset of the guide arrow, bobbing between about 0 and 20.
    */
   public static float guideArrowOffset = 0.0F;
   /**
    * Direction of the arrow's bob: true while the offset grows.
    */
   public static boolean guideArrowGrowing = true;

   public static int frameTick = 0;
   /**
    * Frame count of the star animation, from 1 to 41 while it runs; it is reset to 0 at 42.
    */
   public static int animFrame = 0;
   /**
    * Index of the first weapon in the top row of four.
    */
   public static int topRowStart = 0;
   /**
    * The bottom row starts at weapon animStep + 5.
    */
   public static int animStep = 0;
   /**
    * Index of the weapon in the large preview. It picks the defaultUnlocks entry and the action
    * buttons, and slotAt maps it to its stat row.
    */
   public static int animTimer = 0;
   /**
    * Set to start the star animation, which clears itself after 42 frames.
    */
   public static boolean animating = false;
   public static boolean frameDone = false;
   public int frame = 0;
   public static int cursorD = -1;
   /**
    * In the weapon-5 guide, false keeps the text guide showing and stops the rest of the menu from
    * being drawn.
    */
   public static boolean gameOver = false;
   public static int menuIndex = 0;
   /**
    * Highlighted bottom-row slot, or -1 for none.
    */
   public static int bottomSelected = -1;
   public static int lastStage = -1;
   /**
    * Highlighted top-row slot, 0 to 3.
    */
   public static int tickCounter = 0;
   public static int displayNumber = -1;

   FrameBuffer frameBuffer = null;
   World world = null;
   private Object3D weaponModel = null;
   /**
    * Draws one frame of the weapon menu from GameState flags, and later draws land on top of
    * earlier ones. animTimer is the weapon in the large preview and must be a valid defaultUnlocks
    * index. Only values 0 to 11 get action buttons.
    */
   private void drawWeaponMenu() {
      DrawUtils.drawTexture(this.frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
      // The nowzidan label shows only for an unlocked weapon; the weapon-5 guide draws it again
      // over its gray layer.
      if (GameState.defaultUnlocks[animTimer]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_nowzidan", 800, 345, 0, 0, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "weapon_title", 410, 35, 0, 0, 255);

      DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_libao", 900, 5, 255, this.nextSmallPulseScale());

      if (GameState.trophyFlagsB[1]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "main_money", 1030, 30, 0, 0, 255);
      DrawUtils.drawNumberWithSkin(this.frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
      DrawUtils.drawTexture(this.frameBuffer, "weapon_hong", 40, 120, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "weapon_lan", 70, 171, 0, 0, 255);
      // An unlocked weapon shows its picture. A locked weapon 4 or 11 shows a silhouette and a
      // question mark instead, while other locked weapons still show their own picture.
      if (GameState.defaultUnlocks[animTimer]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
      } else {
         if (animTimer == 4) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_shaying_yinying", 450, 120, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_wenhao", 650, 150, 0, 0, 255);
         } else if (animTimer == 11) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_ak_yinying", 450, 120, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_wenhao", 620, 150, 0, 0, 255);
         }

         if (animTimer != 4 && animTimer != 11) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
         }
      }

      int slot;
      // Five 270-pixel tiles span x = 0 to 1350 behind both weapon rows.
      for (slot = 0; slot < 5; ++slot) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun_bg", slot * 270 + 0, 450, 270, 270, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "weapon_zhu", 20, 465, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "weapon_fu", 20, 590, 0, 0, 255);
      if (GameState.trophyFlagsB[9]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left_pre", 80, 465, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left", 80, 465, 0, 0, 255);
      }

      if (GameState.trophyFlagsB[10]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right_pre", 1190, 465, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right", 1190, 465, 0, 0, 255);
      }

      if (GameState.trophyFlagsB[11]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left_pre", 80, 590, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left", 80, 590, 0, 0, 255);
      }

      if (GameState.trophyFlagsB[12]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right_pre", 1190, 590, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right", 1190, 590, 0, 0, 255);
      }

      // The top row shows four weapons, starting at index topRowStart. Slots step 255 pixels from
      // x = 170, and tickCounter names the highlighted slot.
      for (slot = 0; slot < 4; ++slot) {
         if (tickCounter == slot) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg_pressed", slot * 255 + 170, 460, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (topRowStart + slot), slot * 255 + 175, 465, 230, 115, 255);
            // With topRowStart 1, the fourth top slot holds weapon 1 + 3 = 4, at about x = 3 * 255
            // + 175 = 940. While weapon 4 is locked, its silhouette covers that slot. The last
            // pass draws it after that slot's picture, so it ends up on top whichever slot is
            // highlighted.
            if (topRowStart == 1 && !GameState.defaultUnlocks[4]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_shaying_yinying", 938, 465, 230, 115, 255);
            }
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg", slot * 255 + 170, 460, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (topRowStart + slot), slot * 255 + 175, 465, 230, 115, 255);
            if (topRowStart == 1 && !GameState.defaultUnlocks[4]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_shaying_yinying", 938, 465, 230, 115, 255);
            }
         }

         // The equipped marker for weapon n is keyReleasedArray[n + 1], one above the index that
         // defaultUnlocks uses for the same weapon.
         if (GameState.keyReleasedArray[topRowStart + slot + 1]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zb", slot * 255 + 173, 463, 0, 0, 255);
         }

         if (!GameState.defaultUnlocks[topRowStart + slot]) {
            DrawUtils.drawTexture(this.frameBuffer, "level_lock", slot * 255 + 173, 463, 32, 64, 255);
         }
      }

      // The bottom row shows four weapons starting at animStep + 5, so animStep 0 gives weapons 5
      // to 8. bottomSelected names the highlighted slot.
      for (slot = 0; slot < 4; ++slot) {
         if (bottomSelected == slot) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg_pressed", slot * 255 + 170, 590, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (animStep + slot + 5), slot * 255 + 175, 590, 230, 115, 255);
            // With animStep 3, the fourth bottom slot holds weapon 3 + 3 + 5 = 11. While weapon 11
            // is locked, its silhouette covers that slot.
            if (animStep == 3 && !GameState.defaultUnlocks[11]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_ak_yinying", 940, 590, 230, 115, 255);
            }
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg", slot * 255 + 170, 590, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (animStep + slot + 5), slot * 255 + 175, 590, 230, 115, 255);
            if (animStep == 3 && !GameState.defaultUnlocks[11]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_ak_yinying", 940, 590, 230, 115, 255);
            }
         }

         // The same one-up offset applies here. Bottom weapon animStep + slot + 5 reads
         // keyReleasedArray at animStep + slot + 6, which reaches index 12 when animStep is 3.
         if (GameState.keyReleasedArray[animStep + slot + 6]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zb", slot * 255 + 173, 593, 0, 0, 255);
         }

         if (!GameState.defaultUnlocks[animStep + slot + 5]) {
            DrawUtils.drawTexture(this.frameBuffer, "level_lock", slot * 255 + 173, 593, 32, 64, 255);
         }
      }

      // Weapon 0 gets the equip, zidan and qianghua buttons without checking defaultUnlocks.
      if (animTimer == 0) {
         if (GameState.keyReleasedArray[1]) {
            if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
            }
         } else if (GameState.trophyFlagsB[13]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
         }

         if (GameState.trophyFlagsB[6]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
         }

         if (GameState.trophyFlagsB[7]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
         }
      }

      // Weapons 1 to 11 share one pattern. A locked weapon shows a buy button, drawn pressed while
      // trophyFlagsB[8] is set. An unlocked weapon shows its equip state from
      // keyReleasedArray[weapon + 1], with trophyFlagsB[13], [6] and [7] as the pressed states of
      // the three buttons.
      if (animTimer == 1) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[2]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 2) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[3]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 3) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[4]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 4) {
         // While locked, weapons 4 and 11 show the lucky button in place of the buy button.
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_pre", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_nor", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[5]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 5) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else if (GameState.pendingAction == 3) {
               if (GameState.world.stage == 21) {
                  // While gameOver is false, the text guide and gray layer are redrawn every frame
                  // and flagBY stays true. The three lines contrast long-range and close-range
                  // weapons.
                  if (!gameOver) {
                     DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
                     GameState.textBZ = "这里有远距离和近距离武器！";
                     GameState.textCA = "近程武器，攻击近的威力大!";
                     GameState.textCB = "远程武器，攻击远的威力大！";
                     GameState.flagBY = true;
                     // bob the guide arrow up and down
                     if (guideArrowGrowing) {
                        // The offset rises 0.7 per frame and falls 1.4 per frame. From 0 it needs
                        // 29 frames to pass 20 (reaching 20.3) and 15 frames to drop below 0, so
                        // the arrow's y swings between about 380 and 400.
                        guideArrowOffset = (float)((double)guideArrowOffset + 0.7D);
                        if (guideArrowOffset > 20.0F) {
                           guideArrowGrowing = false;
                        }
                     } else {
                        guideArrowOffset = (float)((double)guideArrowOffset - 1.4D);
                        if (guideArrowOffset < 0.0F) {
                           guideArrowGrowing = true;
                        }
                     }

                     DrawUtils.drawTexture(this.frameBuffer, "guide_jhs_2", 317, 173, 665, 332, 255);
                     DrawUtils.drawTexture(this.frameBuffer, "guide_next0", 908, (int)guideArrowOffset + 380, 0, 0, 255);
                     // Returns before the star rating, stat bars and back button are drawn. While
                     // the text guide is up, only the upper menu and the two weapon rows show.
                     return;
                  }

                  // flagBY goes false once the text guide is done, while the gray layer is still
                  // drawn every frame.
                  GameState.flagBY = false;
                  DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
                  // The gray layer goes down first, then the pulsing buy button, the nowzidan
                  // label and the weapon picture are drawn over it, so they stay uncovered.
                  DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_buy_yindao", 1045, 355, 255, this.nextPulseScale());
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_nowzidan", 800, 345, 0, 0, 255);
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
               }
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[6]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else if (GameState.pendingAction == 3) {
               // At stage 22, with weapon 5 unlocked but not equipped, the gray layer and a
               // pulsing equip button are drawn.
               if (GameState.world.stage == 22) {
                  DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
                  DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 255, this.nextPulseScale());
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_nowzidan", 800, 345, 0, 0, 255);
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
               }
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            // The zidan and qianghua buttons are skipped at stage 22 while pendingAction is 3,
            // whether or not weapon 5 is equipped.
            if (GameState.world.stage != 22 || GameState.pendingAction != 3) {
               if (GameState.trophyFlagsB[6]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
               }

               if (GameState.trophyFlagsB[7]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
               }
            }

            // While GameView.paused, the qianghua button is drawn again, after the gray layer when
            // pendingAction is 3. In that case an unpressed button pulses as the next guide
            // target.
            if (GameView.paused) {
               if (GameState.pendingAction == 3) {
                  DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
               }

               if (GameState.trophyFlagsB[7]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
               } else if (GameState.pendingAction == 3) {
                  DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_qianghua_yindao", 1045, 355, 255, this.nextPulseScale());
               }
            }
         }
      }

      if (animTimer == 6) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[7]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 7) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[8]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 8) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[9]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 9) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[10]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 10) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[11]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 11) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_pre", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_nor", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[12]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      // slotAt maps the weapon index to a row of the stat tables. A result of -1 skips the stars,
      // the stat bars and the back button.
      slot = GameConfig.slotAt(animTimer);
      if (slot != -1) {
         int currentLevel = GameConfig.attachmentSlots[slot][0];
         int maxLevel = 0;

         // highest level that still has stats for this weapon
         int level;
         // Scans up from level 1 and stops at the first level whose entry 7 is zero, so maxLevel
         // is the level before it. If entry 7 is first zero at level 4, maxLevel is 3. If no level
         // has a zero, maxLevel is levelStats.length - 1. A zero at level 1 gives 0, and then no
         // stars are drawn. Row 0 is never checked.
         for (level = 1; level < GameConfig.levelStats.length; ++level) {
            if (GameConfig.levelStats[level][slot][7] == 0.0F) {
               maxLevel = level - 1;
               break;
            }

            maxLevel = level;
         }

         // Levels up to currentLevel get a filled star at x = (level - 1) * 45 + 186, y = 297.
         // Higher levels up to maxLevel get an empty star 44 pixels further right and 43 lower.
         for (level = 1; level <= maxLevel; ++level) {
            if (level < currentLevel + 1) {
               DrawUtils.drawTexture(this.frameBuffer, "qiang6", (level - 1) * 45 + 186, 297, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "anstar", (level - 1) * 45 + 230, 340, 0, 0, 255);
            }
         }

         if (animating) {
            ++animFrame;
            // animFrame is raised before this test, so frames 1 to 41 pick textures qiang0 to
            // qiang6. Each texture lasts six frames, except qiang0, which gets five (41 / 6 = 6).
            // Frame 42 ends the animation and resets the counter.
            if (animFrame < 42) {
               // The animated star sits where the current level's filled star goes; level 3 puts
               // it at x = 2 * 45 + 186 = 276.
               DrawUtils.drawTexture(this.frameBuffer, "qiang" + animFrame / 6, (currentLevel - 1) * 45 + 186, 297, 0, 0, 255);
               animating = true;
            }

            if (animFrame >= 42) {
               animFrame = 0;
               animating = false;
            }
         }

         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 355, 390, 0, 0, 255);
         // Each bar's width is the texture width plus a stat, scaled so that a stat equal to the
         // divisor adds 250 pixels. A weaponStats[slot][17] of 160 adds 160 * 250 / 320 = 125
         // pixels. The sum is truncated to int.
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 360, 394, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + GameConfig.weaponStats[slot][17] * 250.0F / 320.0F), 8, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 355, 415, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 360, 419, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + GameConfig.weaponStats[slot][6] * 250.0F / 88.0F), 8, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 725, 390, 0, 0, 255);
         // currentLevel indexes levelStats directly, so attachmentSlots[slot][0] must stay below
         // levelStats.length.
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 730, 394, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + GameConfig.levelStats[currentLevel][slot][9] * 250.0F / 158.0F), 8, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 725, 415, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 730, 419, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + GameConfig.levelStats[GameConfig.attachmentSlots[slot][0]][slot][6] * 250.0F / 900.0F), 8, 255);
         if (GameState.trophyFlagsB[0]) {
            DrawUtils.drawTexture(this.frameBuffer, "fanhui", 40, 10, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
         }

      }
   }
}
