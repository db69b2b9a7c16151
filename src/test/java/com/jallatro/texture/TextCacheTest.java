package com.jallatro.texture;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * TextCache as the frames use it: each new colour, size and text becomes one GL texture.
 */
@RunWith(RobolectricTestRunner.class)
public class TextCacheTest {

	@Test
	public void aFullCacheDeletesEveryTexture() {
		TextRenderer.setActivity(Robolectric.buildActivity(Activity.class).get());
		TextCache.setRenderers(new TextRenderer("car3d_ziti.ttf"), new TextRenderer("car3d_ziti.ttf"));
		final int[] deleted = { 0 };
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glDeleteTextures"))
						deleted[0] += (Integer) args[0];
					return method.getReturnType() == int.class ? (Object) 0 : null;
				});
		// a changing score: one new string each time
		for (int score = 0; score < 259; score++)
			TextCache.drawText(gl, "" + score, 0, 0, 20, 0);
		assertEquals(0, deleted[0]);
		TextCache.drawText(gl, "259", 0, 0, 20, 0);
		assertEquals(260, deleted[0]);
	}
}
