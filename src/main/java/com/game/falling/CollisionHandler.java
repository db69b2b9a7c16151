/*
 * Handles collisions between a bullet and a falling target in the jPCT world. It projects a point
 * along the shared camera's view direction at the target's distance from the origin and gives it
 * to the target to work out its hit delay. It then starts the target's fall, deactivates the
 * bullet, and updates the shared particle and ammo counters on GameRenderer.
 */
package com.game.falling;

import com.a.bullet.Bullet;
import com.threed.jpct.Camera;
import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;

public final class CollisionHandler implements CollisionListener {
  
  Camera camera;
  World world;
  
  public CollisionHandler(Camera camera,World world){
    this.camera=camera;
    this.world=world;
  }
  
  @Override
  public final boolean requiresPolygonIDs() {
    return false;
  }
  @Override
  public final void collision(CollisionEvent event){
    // The casts expect the event's object to be a FallingObject and its source a Bullet, so any
    // other pairing throws ClassCastException.
    FallingObject obj=((FallingObject)event.getObject());
    Bullet bul=((Bullet)event.getSource());
    SimpleVector pos1=bul.getTransformedCenter();
    SimpleVector pos2=obj.getTransformedCenter();
    float dist=obj.getTransformedCenter().distance(GameState.originVector);
    // The hit point is camera position plus view direction times dist, so direction (0,0,1), dist
    // 50 and camera at (0,0,-10) give (0,0,40).
    SimpleVector click=(GameRenderer.camera.getDirection());
    click.scalarMul(dist);
    SimpleVector CameraPosition=GameRenderer.camera.getPosition();
    click.x=click.x+CameraPosition.x;
    click.y=click.y+CameraPosition.y;
    click.z=click.z+CameraPosition.z;
    obj.computeHitDelay(click);
    obj.falling=true;
    bul.deactivate();
    
    GameRenderer.particles.shooting=false;
    // This count can go below zero. outOfAmmo is only set to true here; the reward button clears it.
    GameRenderer.particles.bulletCount--;
    // With bulletCount going from 1 to 0 the flag is set, and it stays set on later hits.
    if(!GameRenderer.particles.outOfAmmo){
      if(GameRenderer.particles.bulletCount<=0) GameRenderer.particles.outOfAmmo=true;
    }
    GameRenderer.particles.pendingCount++;
  }
  
}
