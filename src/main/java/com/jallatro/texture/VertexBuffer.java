/*
 * Holds floats in a native-order byte buffer for GL calls: either the four (x, y) corners of a
 * quad written by setQuad(), or an arbitrary float array. Position is reset to 0 after each write,
 * so readers start at the first float.
 */
package com.jallatro.texture;

import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VertexBuffer
{
  protected ByteBuffer ByteBuffer;
  protected int vertexCount;

  /**
   * Room for 8 floats, the four corners that setQuad() writes.
   */
  public VertexBuffer()
  {
    if(Build.VERSION.SDK == "3")
    		this.ByteBuffer = ByteBuffer.allocate(8 * 4);
    else
    		this.ByteBuffer = ByteBuffer.allocateDirect(8 * 4);

    ((ByteBuffer)this.ByteBuffer).order(ByteOrder.nativeOrder());

    this.vertexCount = 8;
  }

  public VertexBuffer(float[] floats)
  {
    if(Build.VERSION.SDK == "3")
    		this.ByteBuffer = ByteBuffer.allocate(floats.length * 4);
    	else
    		this.ByteBuffer = ByteBuffer.allocateDirect(floats.length * 4);

    ((ByteBuffer)this.ByteBuffer).order(ByteOrder.nativeOrder());

    fill(floats);

    this.vertexCount = floats.length;
  }

  private void fill(float[] floats)
  {
   ((Buffer)this.ByteBuffer).position(0);

    for (int i = 0; i < floats.length; i++)
    {
    	this.ByteBuffer.putFloat(floats[i]);
    }

    ((Buffer)this.ByteBuffer).position(0);
  }

  /**
   * Drops the buffer; the object must not be used afterwards.
   */
  public final void release() {
    ((Buffer)this.ByteBuffer).clear();
    this.ByteBuffer = null;
  }

  /**
   * Corners go in triangle-strip order, e.g. (0, 0, 0.5, 1) writes 0,0, 0.5,0, 0,1, 0.5,1.
   */
  public final void setQuad(float x, float y, float width, float height) {
    ((Buffer)this.ByteBuffer).position(0);

    this.ByteBuffer.putFloat(x);
    this.ByteBuffer.putFloat(y);
    this.ByteBuffer.putFloat(x + width);
    this.ByteBuffer.putFloat(y);
    this.ByteBuffer.putFloat(x);
    this.ByteBuffer.putFloat(y + height);
    this.ByteBuffer.putFloat(x + width);
    this.ByteBuffer.putFloat(y + height);

    ((Buffer)this.ByteBuffer).position(0);
  }

  public final ByteBuffer getBuffer() {
    return this.ByteBuffer;
  }
}
