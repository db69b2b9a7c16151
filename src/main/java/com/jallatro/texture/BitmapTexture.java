/*
 * Wraps a given bitmap as a one-tile texture, so Texture2.upload() copies it unchanged into a
 * power-of-two GL texture.
 */
package com.jallatro.texture;

import android.graphics.Bitmap;

public final class BitmapTexture extends Texture2
{
  protected Bitmap sourceBitmap;

  protected BitmapTexture(Bitmap bitmap)
  {
    this.sourceBitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    this.columns = 1;
    this.rows = 1;
    this.tileCount = 1;
    // E.g. a 150×32 bitmap gets a 256×32 texture.
    this.textureWidth = nextPowerOfTwo(this.width);
    this.textureHeight = nextPowerOfTwo(this.height);
  }

  /**
   * Empty, so upload() leaves this bitmap unrecycled.
   */
  @Override
  protected final void recycle()
  {
  }

  @Override
  protected final Bitmap getBitmap()
  {
    return this.sourceBitmap;
  }
}
