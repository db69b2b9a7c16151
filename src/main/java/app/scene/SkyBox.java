/*
 * Builds a skybox from six planes. Each plane is rotated to face one side of a box, that rotation
 * is baked into its mesh, and it is moved half the edge length out along one axis and baked again.
 * Each plane is then textured, and all six are merged into one object named SkyBox. The
 * constructor makes an 8000-unit box in a World of its own, returned by getWorld. rebuild makes a
 * 5000-unit box and adds it to a world the caller passes in. All six texture names must already be
 * in the TextureManager, because clamping is set on each one first.
 */
package app.scene;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import java.io.Serializable;

/**
 * 
 * 天空盒：由六个平面拼成盒子的形状，贴图后合并为一个对象。
 * 
 */
public final class SkyBox implements Serializable {
  private Object3D boxObject = null;
  private boolean enabled = false;
  /**
   * The edge length of the latest box: 8000 after construction and 5000 after rebuild.
   */
  private float size = 0.0F;
  private World world = null;

   /**
	 * 天空盒的构造函数
	 */
   public SkyBox(String leftTexture, String frontTexture,
                  String rightTexture, String backTexture,
                  String upTexture, String downTexture) {
     this.size = 8000.0F;
     this.world = new World();
     this.boxObject = Object3D.createDummyObj();
     TextureManager textureManager = TextureManager.getInstance();
     // Clamping each face texture stops it from wrapping at the borders where faces meet.
     textureManager.getTexture(leftTexture).setClamping(true);
     textureManager.getTexture(frontTexture).setClamping(true);
     textureManager.getTexture(backTexture).setClamping(true);
     textureManager.getTexture(rightTexture).setClamping(true);
     textureManager.getTexture(upTexture).setClamping(true);
     textureManager.getTexture(downTexture).setClamping(true);
     // Each face is created with scale 8000, twice the 4000 distance it is moved out by below.
     Object3D frontPlane = Primitives.getPlane(1, 8000.0F);
     Object3D leftPlane = Primitives.getPlane(1, 8000.0F);
     Object3D rightPlane = Primitives.getPlane(1, 8000.0F);
     Object3D backPlane = Primitives.getPlane(1, 8000.0F);
     Object3D downPlane = Primitives.getPlane(1, 8000.0F);
     Object3D upPlane = Primitives.getPlane(1, 8000.0F);
     // Rotations are in radians: 1.570796 is a quarter turn and 3.141593 a half turn, and the back
     // plane gets two half turns, about X and about Z.
     downPlane.rotateX(1.570796F);
     upPlane.rotateX(-1.570796F);
     upPlane.rotateY(-1.570796F);
     leftPlane.rotateY(-1.570796F);
     rightPlane.rotateY(1.570796F);
     backPlane.rotateX(-3.141593F);
     backPlane.rotateZ(-3.141593F);
     downPlane.rotateY(-1.570796F);
     // Rotations are baked into the vertices before clearRotation, so the later translation is not
     // rotated; the front plane needs no rotation and is only cleared.
     downPlane.rotateMesh();
     upPlane.rotateMesh();
     leftPlane.rotateMesh();
     rightPlane.rotateMesh();
     backPlane.rotateMesh();
     frontPlane.clearRotation();
     upPlane.clearRotation();
     downPlane.clearRotation();
     leftPlane.clearRotation();
     rightPlane.clearRotation();
     backPlane.clearRotation();
     // Each face moves 4000 along one axis; the up face goes to negative Y, matching jPCT's
     // downward-pointing Y axis.
     frontPlane.translate(0.0F, 0.0F, 4000.0F);
     backPlane.translate(0.0F, 0.0F, -4000.0F);
     leftPlane.translate(-4000.0F, 0.0F, 0.0F);
     rightPlane.translate(4000.0F, 0.0F, 0.0F);
     upPlane.translate(0.0F, -4000.0F, 0.0F);
     downPlane.translate(0.0F, 4000.0F, 0.0F);
     // The offsets are baked into the vertices, so the merged object keeps each face in place.
     frontPlane.translateMesh();
     upPlane.translateMesh();
     downPlane.translateMesh();
     leftPlane.translateMesh();
     rightPlane.translateMesh();
     backPlane.translateMesh();
     frontPlane.setTexture(frontTexture);
     upPlane.setTexture(upTexture);
     leftPlane.setTexture(leftTexture);
     rightPlane.setTexture(rightTexture);
     backPlane.setTexture(backTexture);
     downPlane.setTexture(downTexture);
     // The merged object replaces the dummy created above and is built before it is added to the
     // world.
     this.boxObject = Object3D.mergeAll(frontPlane, upPlane, leftPlane, rightPlane, backPlane, downPlane);
     this.boxObject.build();
     this.boxObject.setName("SkyBox");
     this.world.addObject(this.boxObject);
     // The far plane of 8000 covers the farthest corner, at about 6928 from the centre (4000 times
     // the square root of 3).
     this.world.setClippingPlanes(1.0F, 8000.0F);
   }

   public final void remove() {
     // Acts only on the private world, and only when an object named SkyBox is found there.
     if (this.world.getObjectByName("SkyBox") != null)
       this.world.removeObject(this.boxObject);
   }

   /**
    * The new box goes into targetWorld rather than the private world, so remove and finalize,
    * which look only in the private world, do not see it unless the two are the same world.
    */
   public final void rebuild(World targetWorld,
                               String leftTexture, String frontTexture,
                               String rightTexture, String backTexture,
                               String upTexture, String downTexture) {
     if (this.boxObject != null)
       this.boxObject = null;
 
     // A 5000 edge gives offsets of 2500 below, and the corners lie about 4330 from the centre,
     // inside the far plane of 5000.
     this.size = 5000.0F;
     this.boxObject = Object3D.createDummyObj();

     TextureManager textureManager = TextureManager.getInstance();
     textureManager.getTexture(leftTexture).setClamping(true);
     textureManager.getTexture(frontTexture).setClamping(true);
     textureManager.getTexture(backTexture).setClamping(true);
     textureManager.getTexture(rightTexture).setClamping(true);
     textureManager.getTexture(upTexture).setClamping(true);
     textureManager.getTexture(downTexture).setClamping(true);
     Object3D frontPlane = Primitives.getPlane(1, 5000.0F);
     Object3D leftPlane = Primitives.getPlane(1, 5000.0F);
     Object3D rightPlane = Primitives.getPlane(1, 5000.0F);
     Object3D backPlane = Primitives.getPlane(1, 5000.0F);
     Object3D downPlane = Primitives.getPlane(1, 5000.0F);
     Object3D upPlane = Primitives.getPlane(1, 5000.0F);
     downPlane.rotateX(1.570796F);
     upPlane.rotateX(-1.570796F);
     upPlane.rotateY(-1.570796F);
     leftPlane.rotateY(-1.570796F);
     rightPlane.rotateY(1.570796F);
     backPlane.rotateX(-3.141593F);
     backPlane.rotateZ(-3.141593F);
     downPlane.rotateY(-1.570796F);
     downPlane.rotateMesh();
     upPlane.rotateMesh();
     leftPlane.rotateMesh();
     rightPlane.rotateMesh();
     backPlane.rotateMesh();
     frontPlane.clearRotation();
     upPlane.clearRotation();
     downPlane.clearRotation();
     leftPlane.clearRotation();
     rightPlane.clearRotation();
     backPlane.clearRotation();
     frontPlane.translate(0.0F, 0.0F, 2500.0F);
     backPlane.translate(0.0F, 0.0F, -2500.0F);
     leftPlane.translate(-2500.0F, 0.0F, 0.0F);
     rightPlane.translate(2500.0F, 0.0F, 0.0F);
     upPlane.translate(0.0F, -2500.0F, 0.0F);
     downPlane.translate(0.0F, 2500.0F, 0.0F);
     frontPlane.translateMesh();
     upPlane.translateMesh();
     downPlane.translateMesh();
     leftPlane.translateMesh();
     rightPlane.translateMesh();
     backPlane.translateMesh();
     frontPlane.setTexture(frontTexture);
     upPlane.setTexture(upTexture);
     leftPlane.setTexture(leftTexture);
     rightPlane.setTexture(rightTexture);
     backPlane.setTexture(backTexture);
     downPlane.setTexture(downTexture);
     this.boxObject = Object3D.mergeAll(frontPlane, upPlane, leftPlane, rightPlane, backPlane, downPlane);
     this.boxObject.build();
     this.boxObject.setName("SkyBox");
     targetWorld.addObject(this.boxObject);
     targetWorld.setClippingPlanes(1.0F, 5000.0F);
   }

   /**
    * Returns the world created by the constructor, which rebuild leaves unchanged.
    */
   public final World getWorld() {
     return this.world;
   }

   @Override
   protected final void finalize() {
     // Performs the same removal as remove, when the garbage collector finalizes this object.
     if (this.world.getObjectByName("SkyBox") != null)
       this.world.removeObject(this.boxObject);
   }

}
