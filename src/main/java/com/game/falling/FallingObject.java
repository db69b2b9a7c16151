/*
 * Adds a tipping-over animation and hit-delay scoring to a jPCT object. Once falling is set, each
 * updateFall call tilts it further about the X axis until about a right angle, then hides it and
 * resets its rotation. computeHitDelay scores a hit point against the midpoint of two fixed
 * polygon vertices.
 */
package com.game.falling;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.touch.GameRenderer;

public final class FallingObject extends Object3D
{
  private float angle=0;
  float initialOffset=31.5f;
  SimpleVector offset=new SimpleVector();
  int hitDelay=-1;
  int hitCount=0;
  boolean collided=false;
  public boolean falling=false;
  int level;
  
  public FallingObject(Object3D object3d)
  {
    super(object3d);
  }
  
  final void updateFall()
  {
    if(falling)
    {
      // Steps of 0.1 reach 1.6 on the 16th tilting call, so the 17th call hides the object.
      if(angle>=1.57)
      {
        falling=false;
        setVisibility(false);
        angle=0;
        setRotationPivot(new SimpleVector(getCenter().x,getCenter().y+20f,getCenter().z));
        clearRotation();
      }
      else
      {
        angle=(float) (angle+0.1);
        // The pivot sits 20 units above the centre in y, and clearing the rotation first makes
        // each rotateX set the whole tilt instead of adding to it.
        setRotationPivot(new SimpleVector(getCenter().x,getCenter().y+20f,getCenter().z));
        clearRotation();
        rotateX(angle);
      }
    }
  }
  
  public final void setLevel(int i)
  {
    level=i;
  }
  
  public final void computeHitDelay(SimpleVector click){
    SimpleVector h1 = new SimpleVector();
    SimpleVector h2;
    h1=this.getPolygonManager().getTransformedVertex(44,2);
    h2=this.getPolygonManager().getTransformedVertex(45,2);
    SimpleVector Bulls=new SimpleVector((h1.x+h2.x)/2,(h1.y+h2.y)/2,(h1.z+h2.z)/2);
    SimpleVector camera = new SimpleVector(0f,0f,-1f);
    SimpleVector origin = new SimpleVector(0,0,0);
    float angle = camera.calcAngle(GameRenderer.camera.getDirection());
    float d=GameRenderer.camera.getPosition().z;
    float h=Bulls.z;
    Math.tan(angle);
    // The delay shrinks with the distance between the hit point and the target's centre
    float hx=(float) Math.hypot(Math.abs(click.x-Bulls.x),Math.abs(click.y-Bulls.y));
    // A distance hx of 0 gives 10, and 7.75 gives 10-5=5, while anything past about 9.3 would drop
    // below 5 and is clamped up to 5. On level 4 the result is capped at 9.
    hitDelay=10-(int)(hx/1.55f);
    if(hitDelay<5) hitDelay=5;
     else if(level==4&&hitDelay>9) hitDelay=9;
  }
  
  public final int getHitDelay()
  {
    return hitDelay;
  }
  
  /**
   * Sets the delay to 0, not back to its starting value of -1.
   */
  public final void resetHitDelay()
  {
    hitDelay=0;
  }
}
