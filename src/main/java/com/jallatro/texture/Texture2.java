/*
 * Base texture that splits an image into columns × rows tiles, builds a texture-coordinate quad
 * for each tile, and uploads the image into a power-of-two GL texture. Subclasses set the sizes
 * and supply the bitmap through getBitmap(). upload() then allocates a blank texture of
 * textureWidth × textureHeight, copies the bitmap into its top-left corner and calls recycle().
 */
package com.jallatro.texture;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class Texture2
{
  protected int columns;
  protected int rows;
  protected int width;
  protected int height;
  protected int textureWidth;
  protected int textureHeight;
  protected VertexBuffer[] tiles;
  protected int textureId = -1;
  protected int tileCount;
  protected Bitmap bitmap;

  protected Texture2()
  {
  }

  /**
   * E.g. 100 gives 128, 64 stays 64, and 0 gives 2.
   */
  public static int nextPowerOfTwo(int num)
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

      return (int)Math.pow(2.0D, power);
    }

    return num;
  }

  protected Bitmap getBitmap()
  {
    Bitmap localBitmap = null;
    try
    {
      localBitmap = this.bitmap;
    }
    catch (Exception localException)
    {
    }

    return localBitmap;
  }

  /**
   * Called at the end of upload() to free the bitmap; BitmapTexture overrides it to keep its own.
   */
  protected void recycle()
  {
    if (this.bitmap != null)
    {
      this.bitmap.recycle();
      this.bitmap = null;
    }
  }

  public final void upload(GL10 gl10)
  {
    int columnIndex = 0;

    this.tiles = new VertexBuffer[this.tileCount];

    // Tile i sits at column i % columns and row i / columns, e.g. i 5 with 3 columns is column 2,
    // row 1; its quad is scaled to 0..1 texture coordinates.
    for (int i = 0; i < this.tiles.length; i++)
    {
      columnIndex = i % this.columns;

      int rowIndex = (i - columnIndex) / this.columns;
      this.tiles[i] = new VertexBuffer();
      float x = columnIndex * (this.width / this.columns);
      float y = rowIndex * (this.height / this.rows);
      // E.g. one 100×30 tile in a 128×32 texture spans 0.78125 × 0.9375.
      this.tiles[i].setQuad(x / this.textureWidth, y / this.textureHeight, (float)(this.width / this.columns) / this.textureWidth, (float)(this.height / this.rows) / this.textureHeight);
    }

    int[] tempTextureIds = new int[1];

    gl10.glGenTextures(1, tempTextureIds, 0);
    this.textureId = tempTextureIds[0];

    gl10.glBindTexture(3553, this.textureId);

    // A blank power-of-two bitmap sets the texture's storage size before the smaller image is
    // copied in.
    Bitmap qOriginalTextureBitmap = Bitmap.createBitmap(this.textureWidth, this.textureHeight, Bitmap.Config.ARGB_8888);
    GLUtils.texImage2D(3553, 0, qOriginalTextureBitmap, 0);

    // Linear filtering and clamp-to-edge wrapping on GL_TEXTURE_2D, with the texture environment
    // set to modulate.
    gl10.glTexParameterf(3553, 10241, 9729.0F);
    gl10.glTexParameterf(3553, 10240, 9729.0F);
    gl10.glTexParameterf(3553, 10242, 33071.0F);
    gl10.glTexParameterf(3553, 10243, 33071.0F);
    gl10.glTexEnvf(8960, 8704, 8448.0F);

    // One tile needs nothing here: the bitmap copied below fills the same width × height.
    if (this.tileCount != 1)
    {
      float[] quad = new float[4];
      quad[0] = 0.0F;
      quad[1] = 0.0F;
      quad[2] = (this.width / this.textureWidth);
      quad[3] = ((float)this.height / this.textureHeight);

      VertexBuffer tempVb = new VertexBuffer(quad);
      gl10.glTexImage2D(3553, 0, 0, 0, this.width, this.height, 6408, 5121, tempVb.getBuffer());
      tempVb.release();
    }

    qOriginalTextureBitmap.recycle();

    GLUtils.texSubImage2D(3553, 0, 0, 0, getBitmap());

    recycle();
  }

  public final int getTextureId()
  {
    return this.textureId;
  }
}
