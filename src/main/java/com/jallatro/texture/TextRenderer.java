/*
 * Rasterizes a string with an Android Paint into a bitmap and scales it to a 32-pixel-high,
 * power-of-two-wide image. It then uploads the image as a BitmapTexture and wraps the GL texture
 * in a TextureQuad sized from the requested font size. setActivity() must be called before any
 * constructor, which reads the static activity.
 */
package com.jallatro.texture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import javax.microedition.khronos.opengles.GL10;

public final class TextRenderer
{
  private static Activity activity;
  protected Typeface typeface;
  public Paint paint;
  protected Rect bounds;
  protected Paint.FontMetrics fontMetrics;

  public TextRenderer(String file)
  {
    this.typeface = Typeface.create("sans", 1);

    System.out.println(activity.getAssets() + file);

    this.paint = new Paint();
    this.paint.setTypeface(this.typeface);

    this.paint.setTextSize(44);
    this.paint.setAntiAlias(true);
    this.fontMetrics = this.paint.getFontMetrics();
    this.bounds = new Rect();
  }

  /**
   * Returns num if it is already a power of two, else the next higher one, e.g. 150 gives 256; 0
   * gives 2.
   */
  private static int nextPowerOfTwo(int num)
  {
    boolean isExactPowerOfTwo;
    if ((num == 0) || ((num & num - 1) != 0))
      isExactPowerOfTwo = false;
    else
      isExactPowerOfTwo = true;

    if (!isExactPowerOfTwo) {
      int power = 0;

      do
      {
        power++;
      } while (Math.pow(2.0D, power) < num);

      num = (int)Math.pow(2.0D, power);
    }

    return num;
  }

  public static void setActivity(Activity activity)
  {
    TextRenderer.activity = activity;
  }

  public final TextureQuad render(GL10 gl10, String text, int fontSize)
  {
    this.paint.getTextBounds(text, 0, text.length(), this.bounds);
    int width = this.bounds.right - this.bounds.left;
    int height = this.bounds.bottom - this.bounds.top;
    Bitmap bitmap = Bitmap.createBitmap(1 + width, 1 + height, Bitmap.Config.ARGB_8888);
    // Offsetting by the negative bounds puts the glyphs' top-left corner at the bitmap origin.
    new Canvas(bitmap).drawText(text, 0 - this.bounds.left, 0 - this.bounds.top, this.paint);
    // Text wider than 192 pixels is halved before rounding up, e.g. 300 becomes 150 and then 256.
    if (width > 192)
    {
      bitmap = Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(width / 2), 32, true);
    }
    else
    {
      bitmap = Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(width), 32, true);
    }

    BitmapTexture bitmapTexture = new BitmapTexture(bitmap);
    bitmapTexture.upload(gl10);

    // Quad height is 0.88 × fontSize and its width keeps the measured aspect ratio, e.g. fontSize
    // 20 and a 150×40 text give a 66×17 quad.
    float textTextureWidth = (float)(0.88D * fontSize);
    int realTextureWidth = (int)(width * textTextureWidth / height);
    return new TextureQuad(gl10, realTextureWidth, (int)textTextureWidth, bitmapTexture.getTextureId());
  }
}
