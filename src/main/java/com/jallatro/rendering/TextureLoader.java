/*
 * Loads and unloads the game's textures in the jPCT TextureManager singleton, grouped by screen:
 * DL, weapon and prop, control, rank, success, failed, pause, level, pre-start, main and in-game.
 * Construct a TextureLoader first, because the constructor sets the shared static Resources, and
 * most screen-level methods do nothing while it is null. Each load goes through loadTexture,
 * loadGunTexture or loadPropTexture. These open an asset from the textures/, Gun/ or Prop/ folder
 * and register it under a string id, skipping any id that is already registered. Each unload
 * removes ids through GameRenderer.frameBuffer, checking first that the id is present. The
 * registered ids are shared global state, so a load method and its unload method must use
 * identical id strings, and so must any code that later looks a texture up by name.
 */
package com.jallatro.rendering;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.game.falling.FightManager;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.DrawUtils;

import java.io.IOException;

public final class TextureLoader
{
    // The manager of all the textures.
    public static TextureManager textureManager = TextureManager.getInstance();

    // Interface allowing access to the application's resources (drawable,
    // string, etc).
    public static Resources resources = null;

    // Constructor based on a context.
    public TextureLoader(Context context)
	{
		// Every asset open below goes through resources.getAssets(), so this assignment has to
		// happen before any call reaches loadTexture, loadGunTexture or loadPropTexture.
		resources = context.getResources();
		// Construction also publishes the TextureInfo instance into DrawUtils.sprite as a side
		// effect, so DrawUtils has it as soon as any loader exists.
		DrawUtils.sprite = TextureInfo.getInstance();
	}

    // Load the DL textures and the jiangshi texture.
    public static void loadDlTextures()
	{
		// Until a TextureLoader has been constructed this method does nothing, and no asset is
		// opened.
		if (resources != null)
		{
			// The id and the file name can differ. Here both are "DL1.PNG", while the next line
			// registers the id "jiangshi" for the file textures/jiangshi.png. Later lookups must
			// use the id, not the file name.
			loadTexture("DL1.PNG", "DL1.PNG");
			loadTexture("jiangshi", "jiangshi.png");
			loadTexture("DL2.PNG", "DL2.PNG");
			loadTexture("DL3.PNG", "DL3.PNG");
			loadTexture("DL4.PNG", "DL4.PNG");
		}
	}

    // Unload the DL textures and the jiangshi texture.
    public static void unloadDlTextures()
	{
		if (resources != null)
		{
			// These ids must match the ones passed as the first argument in loadDlTextures
			// exactly, including case, so "DL1.PNG" is removed but an entry named "DL1.png" would
			// not be.
			String[] ids = { "DL1.PNG", "jiangshi", "DL2.PNG", "DL3.PNG", "DL4.PNG" };
			for (String id : ids)
			{
				// The presence check turns an absent id into a no-op, so unloading twice, or
				// unloading before loading, does not reach removeAndUnload with an unknown name.
				if (textureManager.containsTexture(id))
				{
					// Drops the id from the manager and unloads the texture's data through the
					// renderer's frame buffer. After this, containsTexture reports false, so a
					// later loadDlTextures reads the asset again.
					textureManager.removeAndUnload(id, GameRenderer.frameBuffer);
				}
			}
		}
	}

    // Load the textures baseName0 .. baseName(num - 1), each with the given file suffix.
    public static void loadNumberedTextures(String baseName, int num, String type)
    {
        // A num of zero or less loads nothing. For example, baseName "aim_2_", num 6 and type
        // ".png" registers the ids aim_2_0 to aim_2_5 from the files aim_2_0.png to aim_2_5.png.
        for (int i = 0; i < num; i++)
        {
            // The index is not padded, so i = 10 gives "x10", not "x010". The id is the base plus
            // the index, and the file adds the type suffix on top of that.
            loadTexture(baseName + Integer.toString(i), baseName + Integer.toString(i) + type);
        }
    }

    // Load a single texture from the textures asset folder under the given id.
    public static void loadTexture(String texturIDString, String texturNameString)
	{
		// A null id makes the call do nothing, without a log line. The file name is not checked: a
		// null name is concatenated as the text "null" into the asset path.
		if (texturIDString != null)
		{
			// The first registration of an id wins. A second call with the same id and a different
			// file name keeps the old texture and only logs.
			if (!textureManager.containsTexture(texturIDString))
			{

				// Nothing here checks resources, so a caller must make sure a TextureLoader was
				// constructed. Otherwise resources.getAssets() is called on null and throws
				// NullPointerException.
				try
				{
					// Opens the file inside the textures/ asset folder. For example,
					// loadTexture("jiangshi", "jiangshi.png") reads textures/jiangshi.png. The
					// true argument is the constructor's alpha flag, so the image's transparency
					// is kept.
					Texture texture = new Texture(resources.getAssets().open(
						"textures/" + texturNameString), true);
					// Once added, the id is visible to containsTexture, so any later call for the
					// same id takes the else branch instead of reopening the asset.
					textureManager.addTexture(texturIDString, texture);
					// compress is called on the same object that was just registered, so the
					// manager holds the compressed texture.
					texture.compress();
				}
				catch (IOException e)
				{
					// Runs when the asset is missing or cannot be read. The id is left
					// unregistered, so a later call with the same id tries again. The exception is
					// not rethrown, so callers cannot tell that the load failed.
					Log.v("loadError", "ErrorName= " + texturNameString);
					e.printStackTrace();
				}
			}
			else
			{
				// The same log tag and message are written when the id is already present.
				// Repeated loads therefore appear in the log as well: for example, aim_ and
				// show0_num are loaded by both loadMainTextures and loadGameTextures, so whichever
				// runs second logs each of those ids.
				Log.v("loadError", "ErrorName= " + texturNameString);
			}
		}

	}

    // Load the Dur prop texture.
    public static void loadDurTextures()
	{
		if (resources != null)
		{
			// Goes through loadPropTexture, so the file is read from the Prop/ asset folder rather
			// than textures/.
			loadPropTexture("Dur", "Dur.png");
		}
	}

    // Load a single texture from the Gun asset folder under the given id.
    private static void loadGunTexture(String texturIDString, String texturNameString)
	{
		// Same steps as loadTexture, except that the path is built from the Gun/ asset folder. It
		// is only called from loadGameTextures.
		if (texturIDString != null)
		{
			// Duplicate ids are skipped here too, so gun textures that are already registered are
			// not read again when a new game loads.
			if (!textureManager.containsTexture(texturIDString))
			{

				try
				{
					// For example, loadGunTexture("gun_2_1", "gun_2_1.png") reads Gun/gun_2_1.png
					// and registers it as gun_2_1. Like loadTexture, this needs resources to be
					// non-null.
					Texture texture = new Texture(resources.getAssets().open(
						"Gun/" + texturNameString), true);
					textureManager.addTexture(texturIDString, texture);
					texture.compress();
				}
				catch (IOException e)
				{
					// On a read failure the id stays unregistered and the call returns normally.
					// The only trace is this log line and the stack trace.
					Log.v("loadError", "ErrorName= " + texturNameString);
					e.printStackTrace();
				}
			}
			else
			{
				// Logs when the gun id is already registered, using the same message as a failed
				// read.
				Log.v("loadError", "ErrorName= " + texturNameString);
			}
		}

	}

    // Load the YL prop texture.
    public static void loadYlTexture()
	{
		if (resources != null)
		{
			// The file is read from Prop/YL.png and registered as "YL", which is the id that
			// unloadDurYlTextures removes.
			loadPropTexture("YL", "YL.png");
		}
	}

    // Load a single texture from the Prop asset folder under the given id.
    private static void loadPropTexture(String texturIDString, String texturNameString)
	{
		// Same steps as the other two single-texture loaders, except that the path is built from
		// the Prop/ asset folder.
		if (texturIDString != null)
		{
			// Unlike loadTexture and loadGunTexture, an id that is already present is skipped with
			// no log line.
			if (!textureManager.containsTexture(texturIDString))
			{
				try
				{
					Texture texture = new Texture(resources.getAssets().open(
						"Prop/" + texturNameString), true);
					textureManager.addTexture(texturIDString, texture);
					texture.compress();
				}
				catch (IOException e)
				{
					// On a read failure, only the stack trace is printed; no Log.v line is
					// written. The id stays unregistered, so a later call tries again.
					e.printStackTrace();
				}
			}
		}
	}

    // Unload the Dur and YL prop textures.
    public static void unloadDurYlTextures()
	{
		// The ids "Dur" and "YL" checked below are the ones passed to loadPropTexture by
		// loadDurTextures and loadYlTexture.
		if (resources != null)
		{
			// Each id is removed only if present, so the two textures can be unloaded in either
			// state without error.
			if (textureManager.containsTexture("Dur"))
			{
				textureManager.removeAndUnload("Dur", GameRenderer.frameBuffer);
			}
			if (textureManager.containsTexture("YL"))
			{
				textureManager.removeAndUnload("YL", GameRenderer.frameBuffer);
			}
		}
	}

    // Load the textures for the weapon and prop screens.
    public static void loadWeaponTextures()
	{
		if (resources != null)
		{
			// Registers weapon_gun0 to weapon_gun11, twelve textures, each from the file of the
			// same name with .png added.
			for (int i = 0; i < 12; i++)
			{
				loadTexture("weapon_gun" + i, "weapon_gun" + i + ".png");
			}
			// Registers qiang0 to qiang6, seven textures. The unload loop in unloadWeaponTextures
			// uses the same count of seven.
			for (int i = 0; i < 7; i++)
			{
				loadTexture("qiang" + i, "qiang" + i + ".png");
			}
			// From here on, each id is its file name without the .png extension, so code that
			// draws these sprites looks them up by the short name.
			loadTexture("weapon_bg", "weapon_bg.png");
			loadTexture("weapon_bg_pressed", "weapon_bg_pressed.png");
			loadTexture("weapon_buy", "weapon_buy.png");
			loadTexture("weapon_buy_pressed", "weapon_buy_pressed.png");
			loadTexture("weapon_down", "weapon_down.png");
			loadTexture("weapon_jindu", "weapon_jindu.png");
			loadTexture("weapon_jindutiao", "weapon_jindutiao.png");
			loadTexture("weapon_prop", "weapon_prop.png");
			loadTexture("weapon_qianghua", "weapon_qianghua.png");
			loadTexture("weapon_qianghua_pressed", "weapon_qianghua_pressed.png");
			loadTexture("weapon_weapon_pressed", "weapon_weapon_pressed.png");
			loadTexture("weapon_zhuangbei", "weapon_zhuangbei.png");
			loadTexture("weapon_zhuangbei_pressed", "weapon_zhuangbei_pressed.png");
			loadTexture("weapon_zhuangbeizhong", "weapon_zhuangbeizhong.png");
			loadTexture("weapon_zidan", "weapon_zidan.png");
			loadTexture("weapon_zidan_pressed", "weapon_zidan_pressed.png");
			loadTexture("weapon_zhuangbeizhong_pressed", "weapon_zhuangbeizhong_pressed.png");
			loadTexture("weapon_nowzidan", "weapon_nowzidan.png");
			loadTexture("weapon_gun_bg", "weapon_gun_bg.png");
			loadTexture("weapon_left", "weapon_left.png");
			loadTexture("weapon_left_pre", "weapon_left_pre.png");
			loadTexture("weapon_right", "weapon_right.png");
			loadTexture("weapon_right_pre", "weapon_right_pre.png");
			loadTexture("weapon_zhu", "weapon_zhu.png");
			loadTexture("weapon_fu", "weapon_fu.png");
			loadTexture("weapon_truejindu", "weapon_truejindu.png");
			loadTexture("weapon_tjindu", "weapon_tjindu.png");
			loadTexture("weapon_buy_yindao", "weapon_buy_yindao.png");
			loadTexture("weapon_qianghua_yindao", "weapon_qianghua_yindao.png");
			loadTexture("weapon_hong", "weapon_hong.png");
			loadTexture("weapon_lan", "weapon_lan.png");
			loadTexture("weapon_title", "weapon_title.png");
			loadTexture("prop_title", "prop_title.png");
			loadTexture("prop_bag", "prop_bag.png");
			loadTexture("shouleitubiao", "shouleitubiao.png");
			loadTexture("weapon_prop_pressed", "weapon_prop_pressed.png");
			loadTexture("yiliaobao", "yiliaobao.png");
			loadTexture("weapon_weapon", "weapon_weapon.png");
			loadTexture("weapon_zb", "weapon_zb.png");
			loadTexture("weapon_kedu", "weapon_kedu.png");
			loadTexture("xiechu", "xiechu.png");
			loadTexture("zhuangbei", "zhuangbei.png");
			loadTexture("daocao_icon", "daocao_icon.png");
			loadTexture("weapon_ak_yinying", "weapon_ak_yinying.png");
			loadTexture("weapon_shaying_yinying", "weapon_shaying_yinying.png");
			loadTexture("weapon_wenhao", "weapon_wenhao.png");
			loadTexture("prop_bi", "prop_bi.png");
			loadTexture("prop_daocao_bg", "prop_daocao_bg.png");
			loadTexture("prop_jinbi_nor", "prop_jinbi_nor.png");
			loadTexture("prop_jinbi_pre", "prop_jinbi_pre.png");
			loadTexture("prop_jingji_bg", "prop_jingji_bg.png");
			loadTexture("prop_putong_bg", "prop_putong_bg.png");
			loadTexture("prop_rmb_nor", "prop_rmb_nor.png");
			loadTexture("prop_rmb_pre", "prop_rmb_pre.png");
			loadTexture("prop_shoulei_bg", "prop_shoulei_bg.png");
			loadTexture("prop_time_bg", "prop_time_bg.png");
			loadTexture("prop_xian", "prop_xian.png");
			loadTexture("prop_xiufu", "prop_xiufu.png");
			loadTexture("weapon_lucky_nor", "weapon_lucky_nor.png");
			loadTexture("weapon_lucky_pre", "weapon_lucky_pre.png");
		}
	}

    // Unload the textures for the weapon and prop screens.
    public static void unloadWeaponTextures()
    {
        if (resources != null)
        {
            // Uses the same bound of 7 as the qiang loop in loadWeaponTextures, covering qiang0 to
            // qiang6.
            for (int i = 0; i < 7; i++)
            {
                // Only the containsTexture test decides whether each qiang texture is removed.
                if ("qiang" + i != null) if (textureManager.containsTexture("qiang" + i))
                    textureManager.removeAndUnload("qiang" + i, GameRenderer.frameBuffer);
            }
            // Every remaining block follows the same pattern: check that the id is present, then
            // remove it and unload it through GameRenderer.frameBuffer. An id is freed only if
            // this list names it exactly as it was loaded.
            if (textureManager.containsTexture("weapon_bg"))
                textureManager.removeAndUnload("weapon_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_bg_pressed"))
                textureManager.removeAndUnload("weapon_bg_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_buy"))
                textureManager.removeAndUnload("weapon_buy", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_buy_pressed"))
                textureManager.removeAndUnload("weapon_buy_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_down"))
                textureManager.removeAndUnload("weapon_down", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_jindu"))
                textureManager.removeAndUnload("weapon_jindu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_jindutiao"))
                textureManager.removeAndUnload("weapon_jindutiao", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_prop"))
                textureManager.removeAndUnload("weapon_prop", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_qianghua"))
                textureManager.removeAndUnload("weapon_qianghua", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_qianghua_pressed"))
                textureManager.removeAndUnload("weapon_qianghua_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_weapon"))
                textureManager.removeAndUnload("weapon_weapon", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zhuangbei"))
                textureManager.removeAndUnload("weapon_zhuangbei", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zhuangbei_pressed"))
                textureManager.removeAndUnload("weapon_zhuangbei_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zhuangbeizhong"))
                textureManager.removeAndUnload("weapon_zhuangbeizhong", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zidan"))
                textureManager.removeAndUnload("weapon_zidan", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zidan_pressed"))
                textureManager.removeAndUnload("weapon_zidan_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zhuangbeizhong_pressed"))
                textureManager.removeAndUnload("weapon_zhuangbeizhong_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_nowzidan"))
                textureManager.removeAndUnload("weapon_nowzidan", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_gun_bg"))
                textureManager.removeAndUnload("weapon_gun_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_left"))
                textureManager.removeAndUnload("weapon_left", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_left_pre"))
            {
                textureManager.removeAndUnload("weapon_left_pre", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("weapon_right"))
                textureManager.removeAndUnload("weapon_right", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_right_pre"))
            {
                textureManager.removeAndUnload("weapon_right_pre", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("weapon_fu"))
                textureManager.removeAndUnload("weapon_fu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zhu"))
                textureManager.removeAndUnload("weapon_zhu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_truejindu"))
            {
                textureManager.removeAndUnload("weapon_truejindu", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("weapon_tjindu"))
                textureManager.removeAndUnload("weapon_tjindu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_buy_yindao"))
            {
                textureManager.removeAndUnload("weapon_buy_yindao", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("weapon_qianghua_yindao"))
            {
                textureManager.removeAndUnload("weapon_qianghua_yindao", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("weapon_hong"))
                textureManager.removeAndUnload("weapon_hong", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_lan"))
                textureManager.removeAndUnload("weapon_lan", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_title"))
                textureManager.removeAndUnload("weapon_title", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_title"))
                textureManager.removeAndUnload("prop_title", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_weapon_pressed"))
            {
                textureManager.removeAndUnload("weapon_weapon_pressed", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("prop_bag"))
                textureManager.removeAndUnload("prop_bag", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_yiliao"))
                textureManager.removeAndUnload("prop_yiliao", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("shouleitubiao"))
                textureManager.removeAndUnload("shouleitubiao", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_prop_pressed"))
                textureManager.removeAndUnload("weapon_prop_pressed",
                    GameRenderer.frameBuffer);
            if (textureManager.containsTexture("yiliaobao"))
                textureManager.removeAndUnload("yiliaobao", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_zb"))
                textureManager.removeAndUnload("weapon_zb", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_kedu"))
                textureManager.removeAndUnload("weapon_kedu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("xiechu"))
                textureManager.removeAndUnload("xiechu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("zhuangbei"))
                textureManager.removeAndUnload("zhuangbei", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("daocao_icon"))
                textureManager.removeAndUnload("daocao_icon", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_ak_yinying"))
                textureManager.removeAndUnload("weapon_ak_yinying", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_shaying_yinying"))
                textureManager.removeAndUnload("weapon_shaying_yinying", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_wenhao"))
                textureManager.removeAndUnload("weapon_wenhao", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_time_bg"))
                textureManager.removeAndUnload("prop_time_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_shoulei_bg"))
                textureManager.removeAndUnload("prop_shoulei_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_rmb_pre"))
                textureManager.removeAndUnload("prop_rmb_pre", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_rmb_nor"))
                textureManager.removeAndUnload("prop_rmb_nor", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_putong_bg"))
                textureManager.removeAndUnload("prop_putong_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_jingji_bg"))
                textureManager.removeAndUnload("prop_jingji_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_bi"))
                textureManager.removeAndUnload("prop_bi", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_daocao_bg"))
                textureManager.removeAndUnload("prop_daocao_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_jinbi_nor"))
                textureManager.removeAndUnload("prop_jinbi_nor", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_jinbi_pre"))
                textureManager.removeAndUnload("prop_jinbi_pre", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_xian"))
                textureManager.removeAndUnload("prop_xian", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prop_xiufu"))
                textureManager.removeAndUnload("prop_xiufu", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_lucky_nor"))
                textureManager.removeAndUnload("weapon_lucky_nor", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_lucky_pre"))
                textureManager.removeAndUnload("weapon_lucky_pre", GameRenderer.frameBuffer);
        }
    }


    /**
     * Empty body; calling it has no effect on the manager or on resources.
     */
    public static void resetResources()
	{
	}

    /**
     * Empty body; calling it has no effect on the manager or on resources.
     */
    public static void clearResources()
	{
	}

    // Load the textures for the sprites in the Control mode.
    public static void loadControlTextures()
    {
        if (resources != null)
        {
            // Registers seven control-screen ids, each from the textures/ file of the same name
            // with .png added.
            loadTexture("control_about", "control_about.png");
            loadTexture("control_about_pressed", "control_about_pressed.png");
            loadTexture("control_control", "control_control.png");
            loadTexture("control_exit", "control_exit.png");
            loadTexture("control_exit_pressed", "control_exit_pressed.png");
            loadTexture("control_help", "control_help.png");
            loadTexture("control_help_pressed", "control_help_pressed.png");
        }
    }

    // Unload the textures for the sprites in the Control mode.
    public static void unloadControlTextures()
    {
        // This method has no resources guard. It only talks to the manager, so it runs even before
        // any TextureLoader exists, and each absent id is skipped.
        if (textureManager.containsTexture("control_about"))
            textureManager.removeAndUnload("control_about", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("control_about_pressed"))
            textureManager.removeAndUnload("control_about_pressed", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("control_control"))
            textureManager.removeAndUnload("control_control", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("control_help"))
            textureManager.removeAndUnload("control_help", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("control_help_pressed"))
        {
            textureManager.removeAndUnload("control_help_pressed", GameRenderer.frameBuffer);
        }
    }

    // Load the textures for the rank, about and help screens.
    public static void loadRankTextures()
    {
        if (resources != null)
        {
            // Besides the rank screen, this group registers prop_bag_you and the about and help
            // images, each with an id equal to its file name minus .png.
            loadTexture("rank_di", "rank_di.png");
            loadTexture("rank_hongdi", "rank_hongdi.png");
            loadTexture("rank_huidi", "rank_huidi.png");
            loadTexture("rank_title", "rank_title.png");
            loadTexture("rank_hongdi_you", "rank_hongdi_you.png");
            loadTexture("rank_huidi_you", "rank_huidi_you.png");
            loadTexture("rank_title_you", "rank_title_you.png");
            loadTexture("prop_bag_you", "prop_bag_you.png");
            loadTexture("about", "about.png");
            loadTexture("about_kuang", "about_kuang.png");
            loadTexture("help", "help.png");
        }
    }

    // Unload the textures for the rank, about and help screens.
    public static void unloadRankTextures()
    {
        // As in unloadControlTextures, there is no resources check; each id is removed only when
        // it is currently registered.
        if (textureManager.containsTexture("rank_di"))
            textureManager.removeAndUnload("rank_di", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("rank_hongdi"))
            textureManager.removeAndUnload("rank_hongdi", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("rank_huidi"))
            textureManager.removeAndUnload("rank_huidi", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("rank_title"))
            textureManager.removeAndUnload("rank_title", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("rank_hongdi_you"))
            textureManager.removeAndUnload("rank_hongdi_you", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("rank_huidi_you"))
            textureManager.removeAndUnload("rank_huidi_you", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("rank_title_you"))
        {
            textureManager.removeAndUnload("rank_title_you", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("prop_bag_you"))
        {
            textureManager.removeAndUnload("prop_bag_you", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("about"))
            textureManager.removeAndUnload("about", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("about_kuang"))
            textureManager.removeAndUnload("about_kuang", GameRenderer.frameBuffer);
        if (textureManager.containsTexture("help"))
            textureManager.removeAndUnload("help", GameRenderer.frameBuffer);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void prepareResources()
	{
	}

    /**
     * Empty body; calling it has no effect.
     */
    public static void doNothing()
	{
	}

    // Load the textures for the success screen.
    public static void loadSuccessTextures()
	{
		if (resources != null)
		{
			// Registers hua0 to hua5, six textures.
			for (int i = 0; i < 6; i++)
			{
				loadTexture("hua" + i, "hua" + i + ".png");
			}

			// Registers xing0 to xing7, eight textures, so the two loops together load fourteen
			// numbered images.
			for (int i = 0; i < 8; i++)
			{
				loadTexture("xing" + i, "xing" + i + ".png");
			}
			// The success screen also registers the pause frames pause_bigkuang and pause_kuang.
			// If one of these ids is already present from another loader, it is skipped and logged
			// rather than read twice.
			loadTexture("success_bg", "success_bg.png");
			loadTexture("biganstar", "biganstar.png");
			loadTexture("success_queren", "success_queren.png");
			loadTexture("success_queren_pressed", "success_queren_pressed.png");
			loadTexture("success_touming", "success_touming.png");
			loadTexture("money", "money.png");
			loadTexture("pause_bigkuang", "pause_bigkuang.png");
			loadTexture("pause_kuang", "pause_kuang.png");
			loadTexture("succ_fail_bg", "succ_fail_bg.png");
			loadTexture("success_xian", "success_xian.png");
		}
	}

    // Load the textures for the failed screen.
    public static void loadFailedTextures()
	{
		if (resources != null)
		{
			// Six failed-screen textures, each read from textures/ under an id equal to its file
			// name minus .png.
			loadTexture("failed_bg", "failed_bg.png");
			loadTexture("failed_buy_nor", "failed_buy_nor.png");
			loadTexture("failed_buy_pre", "failed_buy_pre.png");
			loadTexture("failed_fanhui_nor", "failed_fanhui_nor.png");
			loadTexture("failed_fanhui_pre", "failed_fanhui_pre.png");
			loadTexture("failed_word", "failed_word.png");
		}
	}

    // Load the textures for the sprites in the pause mode.
    public static void loadPauseTextures()
	{
		if (resources != null)
		{
			// Six pause-screen textures, each with an id equal to its file name minus .png.
			loadTexture("pause_duihao", "pause_duihao.png");
			loadTexture("pause_exit", "pause_exit.png");
			loadTexture("pause_exit_pressed", "pause_exit_pressed.png");
			loadTexture("pause_pause", "pause_pause.png");
			loadTexture("pause_jixu", "pause_jixu.png");
			loadTexture("pause_jixu_pressed", "pause_jixu_pressed.png");
		}
	}

    // Load the textures for the sprites in the level mode.
    public static void loadLevelTextures()
	{
		if (resources != null)
		{
			// The ids loaded here are the ones unloadLevelTextures removes, so a new id added here
			// also has to be added there to be freed.
			loadTexture("fanhui", "fanhui.png");
			loadTexture("fanhui_pressed", "fanhui_pressed.png");
			loadTexture("level_bg", "level_bg.png");
			loadTexture("level_jiantou", "level_jiantou.png");
			loadTexture("level_level_pressed", "level_level_pressed.png");
			loadTexture("level_level", "level_level.png");
			loadTexture("level_lock", "level_lock.png");
			loadTexture("level_quyu", "level_quyu.png");
			loadTexture("level_youjiantou0", "level_youjiantou0.png");
			loadTexture("jinstar", "jinstar.png");
			loadTexture("anstar", "anstar.png");
			loadTexture("level_zuojiantou0", "level_zuojiantou0.png");
		}
	}

    // Unload the textures for the sprites in the level mode.
    public static void unloadLevelTextures()
    {
        if (resources != null)
        {
            // Each level id is removed only if present, so it does not matter whether
            // loadLevelTextures ran fully, or whether a read failed partway through.
            if (textureManager.containsTexture("fanhui"))
                textureManager.removeAndUnload("fanhui", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("fanhui_pressed"))
                textureManager.removeAndUnload("fanhui_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_bg"))
                textureManager.removeAndUnload("level_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_jiantou"))
                textureManager.removeAndUnload("level_jiantou", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_level_pressed"))
                textureManager.removeAndUnload("level_level_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_level"))
                textureManager.removeAndUnload("level_level", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_lock"))
                textureManager.removeAndUnload("level_lock", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_quyu"))
                textureManager.removeAndUnload("level_quyu", GameRenderer.frameBuffer);
            // Level arrows use a trailing 0 in both the id and the file name, so the id to remove
            // is level_youjiantou0, not level_youjiantou.
            if (textureManager.containsTexture("level_youjiantou0"))
            {
                textureManager.removeAndUnload("level_youjiantou0", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("jinstar"))
                textureManager.removeAndUnload("jinstar", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("anstar"))
                textureManager.removeAndUnload("anstar", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("level_zuojiantou0"))
            {
                textureManager.removeAndUnload("level_zuojiantou0", GameRenderer.frameBuffer);
            }
        }
    }

    // Load the textures for the sprites in the pre-start mode.
    public static void loadPreStartTextures()
	{
		if (resources != null)
		{
			// Seventeen pre-start ids are registered here, each read from textures/ under its own
			// file name with .png added.
			loadTexture("new_exit_byprestart", "new_exit_byprestart.png");
			loadTexture("prestart_btnbk0", "prestart_btnbk0.png");
			loadTexture("prestart_btnbk1", "prestart_btnbk1.png");
			loadTexture("prestart_btnStart0", "prestart_btnStart0.png");
			loadTexture("prestart_btnStart1", "prestart_btnStart1.png");
			loadTexture("prestart_btnStart1buchong0", "prestart_btnStart1buchong0.png");
			loadTexture("prestart_btnStart1buchong1", "prestart_btnStart1buchong1.png");
			loadTexture("prestart_btnStart1qianghua0", "prestart_btnStart1qianghua0.png");
			loadTexture("prestart_btnStart1qianghua1", "prestart_btnStart1qianghua1.png");
			loadTexture("prestart_btnStart1zhuangbei0", "prestart_btnStart1zhuangbei0.png");
			loadTexture("prestart_btnStart1zhuangbei1", "prestart_btnStart1zhuangbei1.png");
			loadTexture("pre_start_yiyou", "pre_start_yiyou.png");
			loadTexture("Prestart_tui", "Prestart_tui.png");
			loadTexture("Prestart_jixu_nor", "Prestart_jixu_nor.png");
			loadTexture("Prestart_jixu_pre", "Prestart_jixu_pre.png");
			loadTexture("preStart_kuijia", "preStart_kuijia.png");
			loadTexture("a0004", "a0004.png");
		}
	}

    // Unload the textures for the sprites in the pre-start mode.
    public static void unloadPreStartTextures()
    {
        if (resources != null)
        {
            // The unload goes through the pre-start ids one by one; an id that
            // loadPreStartTextures never registered, for example because its read failed, is
            // simply skipped.
            if (textureManager.containsTexture("prestart_btnbk0"))
                textureManager.removeAndUnload("prestart_btnbk0", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prestart_btnbk1"))
                textureManager.removeAndUnload("prestart_btnbk1", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prestart_btnStart0"))
                textureManager.removeAndUnload("prestart_btnStart0", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prestart_btnStart1"))
                textureManager.removeAndUnload("prestart_btnStart1", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("prestart_btnStart1buchong0"))
            {
                textureManager.removeAndUnload("prestart_btnStart1buchong0",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("prestart_btnStart1buchong1"))
            {
                textureManager.removeAndUnload("prestart_btnStart1buchong1",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("prestart_btnStart1qianghua0"))
            {
                textureManager.removeAndUnload("prestart_btnStart1qianghua0",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("prestart_btnStart1qianghua1"))
            {
                textureManager.removeAndUnload("prestart_btnStart1qianghua1",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("prestart_btnStart1zhuangbei0"))
            {
                textureManager.removeAndUnload("prestart_btnStart1zhuangbei0",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("prestart_btnStart1zhuangbei1"))
            {
                textureManager.removeAndUnload("prestart_btnStart1zhuangbei1",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("pre_start_yiyou"))
                textureManager.removeAndUnload("pre_start_yiyou", GameRenderer.frameBuffer);
        }
    }

    // Load the textures for the sprites in the main mode.
    public static void loadMainTextures()
	{
		if (resources != null)
		{
			// Registers show0_num0 to show0_num9, one texture per decimal digit.
			for (int i = 0; i < 10; i++)
			{
				loadTexture("show0_num" + i, "show0_num" + i + ".png");
			}
			// Registers a second digit set, show1_num0 to show1_num9, under separate ids, so the
			// two sets can be drawn independently.
			for (int i = 0; i < 10; i++)
			{
				loadTexture("show1_num" + i, "show1_num" + i + ".png");
			}
			// Each main-screen id below is its file name without .png. The order only affects
			// which failed reads are logged first.
			loadTexture("main_bg_bg", "main_bg_bg.png");
			loadTexture("main_addlevel", "main_addlevel.png");
			loadTexture("main_addlevel_pressed", "main_addlevel_pressed.png");
			loadTexture("main_buy", "main_buy.png");
			loadTexture("main_buy_pressed", "main_buy_pressed.png");
			loadTexture("main_control", "main_control.png");
			loadTexture("main_control_pressed", "main_control_pressed.png");
			loadTexture("main_freejewel_pressed", "main_freejewel_pressed.png");
			loadTexture("main_freejewel", "main_freejewel.png");
			loadTexture("main_money", "main_money.png");
			loadTexture("main_ranklist", "main_ranklist.png");
			loadTexture("main_ranklist_pressed", "main_ranklist_pressed.png");
			loadTexture("main_start", "main_start.png");
			loadTexture("main_start_pressed", "main_start_pressed.png");
			loadTexture("main_weapon", "main_weapon.png");
			loadTexture("main_weapon_pressed", "main_weapon_pressed.png");
			loadTexture("main_zhushou", "main_zhushou.png");
			loadTexture("main_first0", "main_first0.png");
			loadTexture("main_first1", "main_first1.png");
			loadTexture("main_tehui", "main_tehui.png");
			loadTexture("lucky_quan", "lucky_quan.png");
			loadTexture("freelucky", "freelucky.png");
			loadTexture("playlucky_nor", "playlucky_nor.png");
			loadTexture("playlucky_pre", "playlucky_pre.png");
			loadTexture("main_weapon_pressed_guide", "main_weapon_pressed_guide.png");


			// The loop starts at 1, so it registers guide_arr1 to guide_arr6, six textures, and
			// there is no guide_arr0.
			for (int i = 1; i < 7; i++)
			{
				loadTexture("guide_arr" + i, "guide_arr" + i + ".png");
			}
			loadTexture("guide_jhs_1", "guide_jhs_1.png");
			loadTexture("guide_jhs_2", "guide_jhs_2.png");
			loadTexture("guide_jhs_3", "guide_jhs_3.png");
			loadTexture("guide_frame", "guide_frame.png");
			loadTexture("gray", "gray.png");
			loadTexture("guide_next0", "guide_next0.png");
			loadTexture("guide_next1", "guide_next1.png");
			loadTexture("guide_next3", "guide_next3.png");
			loadTexture("guide_b_e_resume", "guide_b_e_resume.png");
			// Like the other single loads, a missing file here only logs and leaves the id
			// unregistered.
			loadTexture("ball_size", "ball_size.png");
			loadTexture("guide_light", "guide_light.png");
			loadTexture("Hand", "Hand.png");

			// Each particle button name is used as both the id and the file name. Each entry must
			// therefore be the full file name under textures/, and the same string is what later
			// lookups must use. GameRenderer.particles must already exist when this runs.
			for (int i = 0; i < GameRenderer.particles.buttonSprites.length; i++)
			{
				loadTexture(GameRenderer.particles.buttonSprites[i], GameRenderer.particles.buttonSprites[i]);
			}
			for (int i = 0; i < GameRenderer.particles.buttonImages.length; i++)
			{
				// Same pairing for the button image names: the array entry is both the registered
				// id and the asset file name.
				loadTexture(GameRenderer.particles.buttonImages[i], GameRenderer.particles.buttonImages[i]);
			}
            // Registers aim_2_0 to aim_2_5 and then aim_1_0 to aim_1_9. loadGameTextures registers
            // the same ids, so whichever of the two runs second only logs each of them.
            loadNumberedTextures("aim_2_", 6, ".png");
            loadNumberedTextures("aim_1_", 10, ".png");
            // The colon texture is registered under the id "colon" from textures/colon.png.
            loadTexture("colon", "colon.png");
			loadTexture("yindao_bg", "yindao_bg.png");
			loadTexture("yindao_gril", "yindao_gril.png");
			loadTexture("yindao_weapon", "yindao_weapon.png");
			// The qiandao group registers its ids without the .png extension, as every loadTexture
			// call in this method does.
			loadTexture("qiandao_bg_0", "qiandao_bg_0.png");
			loadTexture("qiandao_bg_1", "qiandao_bg_1.png");
			loadTexture("qiandao_canjia_nor", "qiandao_canjia_nor.png");
			loadTexture("qiandao_canjia_pre", "qiandao_canjia_pre.png");
			loadTexture("qiandao_lingqu", "qiandao_lingqu.png");
			loadTexture("qiandao_login", "qiandao_login.png");
			loadTexture("qiandao_zidan0", "qiandao_zidan0.png");
			loadTexture("qiandao_zidan1", "qiandao_zidan1.png");
			loadTexture("qiandao_ziti", "qiandao_ziti.png");
			loadTexture("main_help", "main_help.png");
			loadTexture("main_tilikuang", "main_tilikuang.png");
			loadTexture("main_addtili", "main_addtili.png");
			loadTexture("main_tili_tiao", "main_tili_tiao.png");
			// Four new_tehui textures follow. Their clamping is set at the end of this method,
			// once all four ids are registered.
			loadTexture("new_tehui0", "new_tehui0.png");
			loadTexture("new_tehui1", "new_tehui1.png");
			loadTexture("new_tehui2", "new_tehui2.png");
			loadTexture("new_tehui3", "new_tehui3.png");
			loadTexture("new_01", "new_01.png");
			loadTexture("new_exit", "new_exit.png");
			loadTexture("new_lingqu_nor", "new_lingqu_nor.png");
			loadTexture("new_lingqu_pre", "new_lingqu_pre.png");
			loadTexture("new_prop", "new_prop.png");
			loadTexture("new_weapon", "new_weapon.png");
			loadTexture("new_yilingqu", "new_yilingqu.png");
			loadTexture("new_exit_pre", "new_exit_pre.png");
			loadTexture("main_prop", "main_prop.png");
			loadTexture("main_prop_pre", "main_prop_pre.png");
			// Id and file name are passed through unchanged, so this id is exactly "porp_libao",
			// spelled as written.
			loadTexture("porp_libao", "porp_libao.png");
			loadTexture("weapon_libao", "weapon_libao.png");
			loadTexture("main_3d_0", "main_3d_0.png");
			loadTexture("main_3d_1", "main_3d_1.png");
			loadTexture("new_lingqu1_nor", "new_lingqu1_nor.png");
			loadTexture("new_lingqu1_pre", "new_lingqu1_pre.png");
			loadTexture("new_lingqu10_nor", "new_lingqu10_nor.png");
			loadTexture("new_lingqu20_pre", "new_lingqu20_pre.png");
			loadTexture("new_lingqu20_nor", "new_lingqu20_nor.png");
			loadTexture("new_lingqu10_pre", "new_lingqu10_pre.png");
			loadTexture("new_1", "new_1.png");
			loadTexture("main_duihuan_nor", "main_duihuan_nor.png");
			loadTexture("main_duihuan_pre", "main_duihuan_pre.png");
			// These calls run after the loads above so that the ids exist. setClamping(true) makes
			// texture coordinates outside 0 to 1 clamp to the edge instead of repeating.
			// TextureManager.getInstance() returns the same manager that is held in
			// textureManager.
			TextureManager.getInstance().getTexture("new_tehui0").setClamping(true);
			TextureManager.getInstance().getTexture("new_tehui1").setClamping(true);
			TextureManager.getInstance().getTexture("new_tehui2").setClamping(true);
			TextureManager.getInstance().getTexture("new_tehui3").setClamping(true);
			

		}
	}

    // Unload the textures for the sprites in the main mode.
    public static void unloadMainTextures()
    {
        if (resources != null)
        {
            // Each id is checked before it is removed, so main-screen textures that never loaded
            // are skipped.
            if (textureManager.containsTexture("main_bg_bg"))
                textureManager.removeAndUnload("main_bg_bg", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_addlevel"))
                textureManager.removeAndUnload("main_addlevel", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_addlevel_pressed"))
                textureManager.removeAndUnload("main_addlevel_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_buy"))
                textureManager.removeAndUnload("main_buy", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_buy_pressed"))
            {
                textureManager.removeAndUnload("main_buy_pressed", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("main_control"))
                textureManager.removeAndUnload("main_control", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_control_pressed"))
            {
                textureManager.removeAndUnload("main_control_pressed", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("main_freejewel_pressed"))
            {
                textureManager.removeAndUnload("main_freejewel_pressed",
                    GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("main_freejewel"))
                textureManager.removeAndUnload("main_freejewel", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_ranklist"))
                textureManager.removeAndUnload("main_ranklist", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_ranklist_pressed"))
            {
                textureManager.removeAndUnload("main_ranklist_pressed", GameRenderer.frameBuffer);
            }
            if (textureManager.containsTexture("main_start"))
                textureManager.removeAndUnload("main_start", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_start_pressed"))
                textureManager.removeAndUnload("main_start_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_weapon"))
                textureManager.removeAndUnload("main_weapon", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_weapon_pressed"))
                textureManager.removeAndUnload("main_weapon_pressed", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_zhushou"))
                textureManager.removeAndUnload("main_zhushou", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_first0"))
                textureManager.removeAndUnload("main_first0", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_first1"))
                textureManager.removeAndUnload("main_first1", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_tehui"))
                textureManager.removeAndUnload("main_tehui", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("freelucky"))
                textureManager.removeAndUnload("freelucky", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("playlucky_nor"))
                textureManager.removeAndUnload("playlucky_nor", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("playlucky_pre"))
                textureManager.removeAndUnload("playlucky_pre", GameRenderer.frameBuffer);
            // Ids are matched exactly. An entry is removed only if something registered it under
            // this exact string.
            if (textureManager.containsTexture("guidearrow"))
                textureManager.removeAndUnload("guidearrow", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("guidearrow2"))
                textureManager.removeAndUnload("guidearrow2", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("lucky_quan"))
                textureManager.removeAndUnload("lucky_quan", GameRenderer.frameBuffer);
            // This id includes the .png extension. containsTexture compares the whole string, so
            // it matches only an entry registered with the extension in its id.
            if (textureManager.containsTexture("BTS_res_shoot0.png"))
                textureManager.removeAndUnload("BTS_res_shoot0.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("BTS_res_shoot1.png"))
                textureManager.removeAndUnload("BTS_res_shoot1.png", GameRenderer.frameBuffer);
            // From here the ids carry the .png suffix. Since loadTexture registers exactly the
            // first string it is given, each block removes only an entry whose id has that same
            // suffix.
            if (textureManager.containsTexture("yindao_bg.png"))
                textureManager.removeAndUnload("yindao_bg.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("yindao_weapon.png"))
                textureManager.removeAndUnload("yindao_weapon.png", GameRenderer.frameBuffer);

            if (textureManager.containsTexture("qiandao_bg_0.png"))
                textureManager.removeAndUnload("qiandao_bg_0.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_bg_1.png"))
                textureManager.removeAndUnload("qiandao_bg_1.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_canjia_nor.png"))
                textureManager.removeAndUnload("qiandao_canjia_nor.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_canjia_pre.png"))
                textureManager.removeAndUnload("qiandao_canjia_pre.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_lingqu.png"))
                textureManager.removeAndUnload("qiandao_lingqu.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_login.png"))
                textureManager.removeAndUnload("qiandao_login.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_zidan0.png"))
                textureManager.removeAndUnload("qiandao_zidan0.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_zidan1.png"))
                textureManager.removeAndUnload("qiandao_zidan1.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("qiandao_ziti.png"))
                textureManager.removeAndUnload("qiandao_ziti.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_help.png"))
                textureManager.removeAndUnload("main_help.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_tehui0.png"))
                textureManager.removeAndUnload("new_tehui0.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_tehui1.png"))
                textureManager.removeAndUnload("new_tehui1.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_tehui2.png"))
                textureManager.removeAndUnload("new_tehui2.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_tehui3.png"))
                textureManager.removeAndUnload("new_tehui3.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_01.png"))
                textureManager.removeAndUnload("new_01.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_exit.png"))
                textureManager.removeAndUnload("new_exit.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_lingqu_nor.png"))
                textureManager.removeAndUnload("new_lingqu_nor.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_lingqu_pre.png"))
                textureManager.removeAndUnload("new_lingqu_pre.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_prop.png"))
                textureManager.removeAndUnload("new_prop.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_weapon.png"))
                textureManager.removeAndUnload("new_weapon.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_yilingqu.png"))
                textureManager.removeAndUnload("new_yilingqu.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_exit_pre.png"))
                textureManager.removeAndUnload("new_exit_pre.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_prop.png"))
                textureManager.removeAndUnload("main_prop.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_prop_pre.png"))
                textureManager.removeAndUnload("main_prop_pre.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("porp_libao.png"))
                textureManager.removeAndUnload("porp_libao.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("weapon_libao.png"))
                textureManager.removeAndUnload("weapon_libao.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_3d_0.png"))
                textureManager.removeAndUnload("main_3d_0.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_3d_1.png"))
                textureManager.removeAndUnload("main_3d_1.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("new_1.png"))
                textureManager.removeAndUnload("new_1.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_duihuan_nor.png"))
                textureManager.removeAndUnload("main_duihuan_nor.png", GameRenderer.frameBuffer);
            if (textureManager.containsTexture("main_duihuan_pre.png"))
                textureManager.removeAndUnload("main_duihuan_pre.png", GameRenderer.frameBuffer);
        }
    }

    // Load the textures for the sprites in the game mode.
    public static void loadGameTextures()
    {
        // This method has no resources guard. Any id not yet present leads loadTexture to call
        // resources.getAssets(), so a TextureLoader must have been constructed first.
        loadNumberedTextures("aim_2_", 6, ".png");
        loadNumberedTextures("aim_1_", 10, ".png");
        // Loads the same show0_num0 to show0_num9 ids as loadMainTextures. If the main screen
        // already loaded them, each call just logs and keeps the existing texture.
        for (int i = 0; i < 10; i++)
        {
            loadTexture("show0_num" + i, "show0_num" + i + ".png");
        }

		// Goes through FightManager.default_spriteNames and loads each usable name from textures/
		// with .png added, using the name itself as the id.
		for (int i = 0; i < FightManager.default_spriteNames.length; i++)
		{
			// Entries compared with == against the literal "null" are skipped, and so is index 5
			// whatever its value. Every other index loads name + ".png".
			if (FightManager.default_spriteNames[i] == "null" || i == 5)
			{}
			else
			{
				loadTexture(FightManager.default_spriteNames[i], FightManager.default_spriteNames[i]
					+ ".png");
			}
		}

		// The loop bound comes from altSpriteNamesCopy, while the names come from altSpriteNames.
		// altSpriteNames must therefore be at least as long as altSpriteNamesCopy, or indexing it
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < FightManager.altSpriteNamesCopy.length; i++)
		{
			loadTexture(FightManager.altSpriteNames[i], FightManager.altSpriteNames[i] + ".png");
		}

		// The loop starts at 1, so it loads gun_1 to gun_12, twelve textures, from the Gun/
		// folder, and there is no gun_0.
		for (int i = 1; i < 13; i++)
		{
			loadGunTexture("gun_" + i, "gun_" + i + ".png");
		}
		// Four more gun variants with a _1 suffix follow, also from Gun/, bringing the gun
		// textures loaded by this method to sixteen.
		loadGunTexture("gun_2_1", "gun_2_1.png");
		loadGunTexture("gun_4_1", "gun_4_1.png");
		loadGunTexture("gun_10_1", "gun_10_1.png");
		loadGunTexture("gun_12_1", "gun_12_1.png");

	}
}
