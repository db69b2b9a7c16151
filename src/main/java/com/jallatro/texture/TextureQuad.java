/*
 * Builds a textured rectangle for a given GL texture and draws it at an integer position. The
 * constructor binds the texture and stores four fixed-point vertices. When the context is GL11
 * they go, with texture coordinates, into a vertex buffer object; otherwise they go into a direct
 * int buffer. draw() chooses the matching path, and delete() releases the texture.
 */
package com.jallatro.texture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class TextureQuad
{
  private double scale = 1.0D;
  private GL11 gl11;
  private GL10 gl;
  private IntBuffer vertices;
  private double offset = 0.0D;
  public boolean dirty = false;
  public int index = 0;
  public int[] textureIds = new int[1];
  private int vertexBufferId;

  public TextureQuad(GL10 gl10, int width, int height, int textureId)
  {
    this.textureIds[0] = textureId;
    this.gl = gl10;
    gl10.glBindTexture(3553, this.textureIds[0]);
    buildVertices(width, height);
  }

  // Coordinates are 16.16 fixed point (65536 == 1.0)
  private void buildVertices(int width, int height)
  {
    int[] paramArray;
    int[] intArray;
    ByteBuffer bb;
    
    // Interleaved layout of five ints per vertex (x, y, z, s, t), in triangle-strip order (0,0),
    // (0,h), (w,0), (w,h), with texture coordinates matching each corner; entries not set stay 0.
    if ((this.gl instanceof GL11))
    {
      paramArray = new int[20];
      paramArray[10] = (width * 65536);
      paramArray[16] = (height * 65536);
      paramArray[6] = (height * 65536);
      paramArray[15] = (width * 65536);
      paramArray[19] = 65536;
      paramArray[18] = 65536;
      paramArray[13] = 65536;
      paramArray[9] = 65536;
      intArray = new int[1];
      this.gl11 = ((GL11)this.gl);
      this.gl11.glGenBuffers(1, intArray, 0);
      this.vertexBufferId = intArray[0];
      this.gl11.glBindBuffer(34962, this.vertexBufferId);
      this.gl11.glBufferData(34962, 4 * paramArray.length, IntBuffer.wrap(paramArray), 35044);

      this.gl11.glBindBuffer(34962, 0);
    }
    else
    {
      // Positions only, three ints per vertex in the same strip order; the 48 bytes hold the 12
      // ints.
      paramArray = new int[12];
      paramArray[10] = (height * 65536);
      paramArray[6] = (width * 65536);
      paramArray[4] = (height * 65536);
      paramArray[9] = (width * 65536);

      bb = ByteBuffer.allocateDirect(48);
      bb.order(ByteOrder.nativeOrder());
      this.vertices = bb.asIntBuffer();

      for (int i = 0; i < 4; i++)
      {
        for (int j = 0; j < 3; j++)
        {
          this.vertices.put(paramArray[(i * 3 + j)]);
        }

      }

      ((Buffer)this.vertices).position(0);
    }
  }

  public final void delete()
  {
    this.gl.glDeleteTextures(1, this.textureIds, 0);
  }

  public final void draw(GL10 gl10, int x, int y)
  {
    // The translation is undone at the end, so the modelview matrix is unchanged after the call.
    gl10.glTranslatex(x * 65536, y * 65536, 0);

    gl10.glBindTexture(3553, this.textureIds[0]);

    if (this.gl11 == null)
    {
      gl10.glVertexPointer(3, 5132, 0, this.vertices);

      gl10.glDrawArrays(5, 0, 4);
    }
    else
    {
      this.gl11.glBindBuffer(34962, this.vertexBufferId);

      // Stride is 20 bytes per vertex, and texture coordinates start 12 bytes in, after x, y and
      // z.
      this.gl11.glVertexPointer(3, 5132, 20, 0);

      this.gl11.glTexCoordPointer(2, 5132, 20, 12);
      this.gl11.glDrawArrays(5, 0, 4);

      this.gl11.glBindBuffer(34962, 0);
    }

    gl10.glTranslatex(-x * 65536, -y * 65536, 0);
  }
}
