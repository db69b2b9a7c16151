package com.jallatro.zombieKiller3D.qq;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jallatro.tools.GameState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BattleJobsTest {
	@Test
	public void startLevelAndFight() {
		try { System.setOut(new java.io.PrintStream(new java.io.FileOutputStream("/tmp/jobsB.log", true), true)); } catch (Exception e) {}
		GameDriver d = new GameDriver();
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000000000, 0));
		GameState.saveData.saveInt(131, 6);
		d.start();
		d.report("start");
		d.tap(1100, 670);
		d.report("main start");
		d.tap(200, 380);
		d.report("level 0");
		d.tap(900, 250);
		d.report("start level");
		for (int i = 0; i < 20; i++) { d.frames(5); d.report("frames"); }
		d.waitMs(3000);
		d.report("wait");
	}
}
