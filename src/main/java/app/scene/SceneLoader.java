/*
 * load first puts the wall textures from Scene/ into the shared texture manager. It then merges
 * every model named in the floor list into one scene object, tints it according to
 * GameState.frameSkip, bakes its transforms into the mesh, attaches a CollisionHandler and adds it
 * to the world. unload removes the same wall textures by name and drops the scene reference.
 */
package app.scene;

import android.util.Log;

import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.AssetStreams;

public final class SceneLoader {

	Object3D scene = null;
	
	/**当前世界*/
	World world = null;

	
	/**碰撞监听器*/
	CollisionHandler collisionHandler = new CollisionHandler();
	
	/**地图类构造方法，参数为当前世界*/
	public SceneLoader(World world) {

		super();
		this.world = world;

	}

	/**地图加载*/
	public final void load() {
		
		/**创建地图对象*/
		scene = new Object3D(0);
		
////////////////////////预加载地图相关资源////////////////////////////////////////
		
		GameState.renderC.getWallTextures();
		GameState.renderC.getFloorTextures();
		
		String[] textureNames = GameState.renderC.getWallTextures();
		int count = textureNames.length;

		for (int i = 0;i < count; i++) {
			
			String textureName = textureNames[i];
			String strTextureResId = "Scene/" + textureNames[i];
			GameState.tickCount++;
			// Already loaded names are skipped, but tickCount is still incremented once for every
			// name.
			if (GameState.textureManagerShared.containsTexture(textureName))
				continue;
			Texture texture = new Texture(AssetStreams.openAsset(strTextureResId));
			GameState.textureManagerShared.addTexture(textureName, texture);
			// The texture store is compressed after each texture is added.
			GameState.textureManagerShared.compress();
			
		}
		
////////////////////////加载地图模型////////////////////////////////////////
		
		int countObjsPerScene = GameState.renderC.getFloorTextures().length;
		for (int i = 0; i < countObjsPerScene; i++) {
			
			// Each floor entry names a model file Scene/<name>.ser, and every merge result
			// replaces scene, so the pieces accumulate into one object.
			String strSceneName = "Scene/" + GameState.renderC.getFloorTextures()[i] + ".ser";
			Object3D tempScene = Loader.loadSerializedObject(AssetStreams.openAsset(strSceneName));
			scene = Object3D.mergeObjects(scene, tempScene);
			
		}

		scene.setName("MyScene");  
		
		// frameSkip 6 sets the world's ambient light instead of tinting the scene, and values
		// outside 0 to 6 leave the scene's color unchanged.
		if (GameState.frameSkip == 0) {
			scene.setAdditionalColor(255, 255, 255);
		}else if (GameState.frameSkip == 1) {
			scene.setAdditionalColor(130, 98, 78);
		} else if (GameState.frameSkip == 2) {
			scene.setAdditionalColor(30, 30, 30);
		} else if (GameState.frameSkip == 3) {
			scene.setAdditionalColor(10, 10, 10);
		} else if (GameState.frameSkip == 4) {
			scene.setAdditionalColor(30, 30, 30);
		} else if (GameState.frameSkip == 5) {
			scene.setAdditionalColor(50, 50, 30);
		} else if (GameState.frameSkip == 6) {
			world.setAmbientLight(255, 255, 255);
		}
			/**设置碰撞检测模式*/
		scene.setCollisionMode(1);
		   	Object3D sceneObject = scene;
	   		// Rotation and translation are baked into the vertices, and the matrices are then
	   		// reset to identity so the transforms are not applied a second time.
	   		sceneObject.rotateMesh();
	   		sceneObject.translateMesh();
	   		sceneObject.setRotationMatrix(new Matrix());
	   		sceneObject.setTranslationMatrix(new Matrix());
	   		/**添加碰撞监听器*/
	    	scene.addCollisionListener(this.collisionHandler);
		   	// The listener is attached before strip and mesh compression.
		   	scene.strip();
		   	scene.getMesh().compress();
	    	Object3D addedScene = scene;
	    	world.addObject(addedScene);
	}
	
	
	/**地图卸载*/
    public final void unload() {
    	
        String[] textureNames = GameState.renderC.getWallTextures();
        int i = textureNames.length;
		Log.v("RES", "多少模型资源：" + i);
        for (int j = 0; j < i; j++) {
          String str = textureNames[j];
          // A texture is removed only when present, and the second check logs any name that is
          // still registered afterwards.
          if (GameState.textureManagerShared.containsTexture(str)) {
        	Log.v("RES", "卸载的纹理名字：" + str);
            GameState.textureManagerShared.removeAndUnload(str, GameRenderer.frameBuffer);
          }
          
          if (GameState.textureManagerShared.containsTexture(str)) {
        	  Log.v("TEXLOG", "卸载纹理时 ：：：ERR:纹理没有卸载名字：" + str);
          }
        }
      // Only the reference is dropped here; a later load creates a new scene object.
      if(scene != null){
    	  scene = null;
      }
    }

}
