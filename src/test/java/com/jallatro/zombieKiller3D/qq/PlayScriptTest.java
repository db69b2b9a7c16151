/*
 * Replays a GameDriver script from launch, read from the file named by -Dscript or, when that is
 * unset, the example under src/test/resources/scripts.
 */
package com.jallatro.zombieKiller3D.qq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Plays a script (-Dscript=FILE, default the example) from the start of the program. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayScriptTest {
	@Test
	public void playScript() throws Exception {
		new GameDriver().play(System.getProperty("script", "src/test/resources/scripts/example.script"));
	}
}
