package com.jallatro.zombieKiller3D.qq;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.jallatro.tools.GameState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ShopJobsTest {
	@Test
	public void explore() {
		GameDriver d = new GameDriver();
		GameState.saveData.saveInt(131, 6);
		d.start();
		d.report("start");
		d.tap(925, 165);
		d.report("close signin");
		d.tap(800, 670);
		d.report("signin again");
		d.tap(820, 520);
		d.report("play lucky");
		d.frames(10);
		d.report("frames");
		for (int i = 0; i < 4; i++) {
			d.tap(1128, 568);
			d.report("shoot");
			for (int k = 0; k < 12; k++) { d.frames(5); d.report("f5"); }
		}
		d.tap(658, 525);
		d.report("reward");
		d.tap(1190, 130);
		d.report("buy");
		d.tap(100, 70);
		d.report("back");
		d.frames(5);
		d.report("frames");
	}
}
