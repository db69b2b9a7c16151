/*
 * Draws short strings with OpenGL by rendering each distinct color, size and text combination once
 * into a texture quad and then reusing it from a cache. setRenderers() must run first to supply
 * the two TextRenderers and create the cache tables. drawText() picks a renderer and paint color
 * from the color code, renders on a cache miss, and draws the cached quad at the given position. A
 * first-in-first-out queue of keys bounds the cache, and reaching its limit deletes every cached
 * texture at once.
 */
package com.jallatro.texture;

import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.opengles.GL10;

public final class TextCache
{
  /**
   * Keys in insertion order, one per cache entry; its size drives the flush in drawText().
   */
  private static final Queue keyQueue = new LinkedList();

  public static boolean initialized = false;
  private static TextRenderer normalRenderer;
  private static TextRenderer symbolRenderer;
  private static TextRenderer renderer;
  private static final Hashtable[] caches = new Hashtable[20];
  private static TextureQuad[][] textures = (TextureQuad[][])Array.newInstance(TextureQuad.class, new int[] { 10, 10 });

  static
  {
    initialized = false;
  }

  /**
   * Must be called before drawText(); until then the cache tables are null and drawText() only
   * prints an exception.
   */
  public static void setRenderers(TextRenderer normalRenderer, TextRenderer symbolRenderer)
  {
    initialized = true;
    TextCache.normalRenderer = normalRenderer;
    TextCache.symbolRenderer = symbolRenderer;
    for (int i = 0; i < 10; i++)
      caches[i] = new Hashtable();
  }

  public static void drawText(GL10 gl10, String text, int x, int y, int size, int color)
  {
    if ((text == null) || (text.length() == 0)) return;
    try
    {
      // Key format is color_size_text, e.g. color 1, size 20 and text "Go" give "1_20_Go".
      String cachedTextKey = new StringBuilder(String.valueOf(color)).append("_").append(size).append("_").append(text).toString();
      String colorKey = new StringBuilder(String.valueOf(color)).append("_").append(size).append("_").append(text).toString();

      if (!caches[1].containsKey(colorKey))
      {
        Hashtable cache = caches[1];
        // The normal renderer is the default; codes 2, 6 and 8 always switch to the symbol
        // renderer, and codes 4, 5, 7 and 33 to 37 switch only for text longer than one character.
        renderer = normalRenderer;
        if (color == 0)
        {
          renderer.paint.setARGB(255, 161, 185, 220);
        }
        else if (color == 1)
        {
          renderer.paint.setARGB(255, 255, 127, 42);
        }
        else if (color ==2)
        {
          renderer = symbolRenderer;
          renderer.paint.setARGB(170, 0, 0, 0);
        }
        else if (color == 3)
        {
          renderer.paint.setARGB(220, 125, 253, 207);
        }
        else if (color == 4)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(255, 240, 240, 240);
        }
        else if (color == 5)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(220, 255, 10, 10);
        }
        else if (color == 7)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(220, 10, 240, 10);
        }
        else if (color == 6)
        {
          renderer = symbolRenderer;
          renderer.paint.setARGB(255, 190, 130, 30);
        }
        else if (color == 8)
        {
          renderer = symbolRenderer;
          renderer.paint.setARGB(255, 240, 240, 240);
        }
        else if (color == 9)
        {
          renderer.paint.setARGB(255, 240, 240, 240);
        }
        else if (color == 33)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(255, 0, 0, 255);
        }
        else if (color == 34)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(255, 255, 255, 255);
        }
        else if (color == 35)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(255, 255, 255, 128);
        }
        else if (color == 36)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(255, 64, 23, 3);
        }
        else if (color == 37)
        {
          if (text.length() > 1)
            renderer = symbolRenderer;

          renderer.paint.setARGB(255, 255, 201, 1);
        }
        else if (color == 38)
        {
          renderer.paint.setARGB(255, 255, 0, 0);
        }
        // Codes with no branch set no color, so the paint keeps its last color; size only scales
        // the quad, since the renderer's paint text size is fixed.
        cache.put(colorKey, renderer.render(gl10, text, size));

        keyQueue.add(colorKey);

        // Once 260 keys are queued, every cached texture is deleted, oldest first, before the
        // queue and the cache are both cleared.
        if (keyQueue.size() >= 260)
        {
          ((TextureQuad)caches[1].remove(keyQueue.poll())).delete();
          for (Object quad : caches[1].values())
            ((TextureQuad)quad).delete();

          keyQueue.clear();
          caches[1].clear();
        }
      }

      ((TextureQuad)caches[1].get(cachedTextKey)).draw(gl10, x, y);
    }
    catch (Exception e)
    {
      // Any exception, including a missing renderer or cache entry, is printed and drawText()
      // returns without rethrowing.
      e.printStackTrace();
    }
  }
}
