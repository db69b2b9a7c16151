package com.jallatro.game.hud;
import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;

public final class GameProgress {
	/**
	 * drawPropPanel draws into this buffer, so it has to be set first.
	 */
	FrameBuffer frameBuffer = null;
	public static boolean menuOpen = false;

	private void drawPropPanel() {
		// Drawn first and full-screen so every later texture lands on top of it; moving it down
		// the method would hide the panel.
		DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
		DrawUtils.drawScaledTexture(frameBuffer, "porp_libao", 900, 5, 255, nextSmallPulseScale());
		if (GameState.trophyFlagsD[1])
			DrawUtils.drawTexture(frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
		// The money icon and count are drawn after the buy button so they stay visible over it.
		DrawUtils.drawTexture(frameBuffer, "main_money", 1030, 30, 0, 0, 255);
		DrawUtils.drawNumberWithSkin(frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
		// 横线
		DrawUtils.drawTexture(frameBuffer, "prop_xian", 10, 140, 1280, 8, 255);
		// 背包
		DrawUtils.drawTexture(frameBuffer, "prop_bag", 45, 625, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_bag_you", 557, 625, 675, 128, 255);
		// 背包图标
		DrawUtils.drawTexture(frameBuffer, "shouleitubiao", 382, 635, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "yiliaobao", 678, 635, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "daocao_icon", 964, 635, 0, 0, 255);
		// 返回按钮
		if (GameState.trophyFlagsD[0])
			DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
		// 道具标题
		DrawUtils.drawTexture(frameBuffer, "prop_title", 510, 35, 0, 0, 255);

		// 第二行
		DrawUtils.drawTexture(frameBuffer, "prop_time_bg", 50, 200, 0, 0, 255);
		// Card backgrounds step by 405 px (50, 455, 860), so each button sits 250 px right of its
		// card's left edge.
		DrawUtils.drawTexture(frameBuffer, "prop_daocao_bg", 455, 200, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_shoulei_bg", 860, 200, 0, 0, 255);

		// 第三行
		DrawUtils.drawTexture(frameBuffer, "prop_putong_bg", 50, 410, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_jingji_bg", 455, 410, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_bi", 860, 410, 0, 0, 255);

		// RMB道具按钮
		if (GameView.menuButtons[0])
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_pre", 300, 275, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_nor", 300, 275, 0, 0, 255);

		// The three button columns step by 404 px (300, 704, 1108); indices 0 to 2 are the top row
		// and 3 to 5 the lower row, in the same column order.
		if (GameView.menuButtons[1])
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_pre", 704, 275, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_nor", 704, 275, 0, 0, 255);

		if (GameView.menuButtons[2])
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_pre", 1108, 275, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_nor", 1108, 275, 0, 0, 255);

		// 普通道具按钮
		if (GameView.equipOwned[0]) {
			// Ownership wins over the pressed state: menuButtons[3] only matters while
			// equipOwned[0] is false, and an owned item shows its active or idle texture instead.
			if (GameView.equipActive[0])
				DrawUtils.drawTexture(frameBuffer, "prop_xiufu", 300, 485, 0, 0, 255);
			else
				DrawUtils.drawTexture(frameBuffer, "zhuangbei", 300, 485, 0, 0, 255);
		} else if (GameView.menuButtons[3])
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_pre", 300, 485, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_nor", 300, 485, 0, 0, 255);

		if (GameView.equipOwned[1]) {
			if (GameView.equipActive[1])
				DrawUtils.drawTexture(frameBuffer, "prop_xiufu", 704, 485, 0, 0, 255);
			else
				DrawUtils.drawTexture(frameBuffer, "zhuangbei", 704, 485, 0, 0, 255);
		} else if (GameView.menuButtons[4])
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_pre", 704, 485, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_nor", 704, 485, 0, 0, 255);

		if (GameView.equipOwned[2]) {
			if (GameView.equipActive[2])
				DrawUtils.drawTexture(frameBuffer, "prop_xiufu", 1108, 485, 0, 0, 255);
			else
				DrawUtils.drawTexture(frameBuffer, "zhuangbei", 1108, 485, 0, 0, 255);
		} else if (GameView.menuButtons[5])
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_pre", 1108, 485, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_nor", 1108, 485, 0, 0, 255);
	}

	static public boolean bobUp = true;
	static public boolean frameDone = false;
	static public int displayNumber = -1;
}
