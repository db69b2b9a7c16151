/*
 * Loads and caches the current level's enemy animated models and all prop meshes from assets,
 * keyed by asset name, and adds their textures to the shared texture manager. loadModels and
 * loadProps create the maps, so getModel, hasModel, getProp and hasProp need the matching load
 * call first. They throw after clear, which empties both maps and sets them to null. Each load
 * adds to GameState.tickCount only while its map is still empty.
 */
package com.jallatro.rendering;

import com.threed.jpct.Loader;
import com.threed.jpct.Texture;
import com.threed.jpct.World;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import game.sprite.ItemNames;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.AssetStreams;
import player.GameData2;
import raft.jpct.bones.AnimatedGroup;
import raft.jpct.bones.BonesIO;

public final class ModelCache
{
	World world = null;
	HashMap models = null;
    HashMap props = null;

    public ModelCache(World world)
    {
        super();  
        this.world = world;
    }
	
	public final TexturedObject3D getProp(String key)
    {
    	// An empty map and a missing key both give null.
    	return !props.isEmpty() && props.get(key) != null ? (TexturedObject3D) props.get(key) : null;
    }
	
	public final void clear()
    {
    	//释放敌人模型
		if(models != null)
		{
			// Each pass takes a fresh iterator and removes its first key; the clear call after the
			// loop empties whatever entries remain.
			for(Iterator ite = models.keySet().iterator(); ite.hasNext();)
			{
				ite = models.keySet().iterator();
				String key = (String) ite.next();
				System.out.println(models);
				models.remove(key);
			}
			models.clear();
			models= null;
		}
		//释放道具模型
		if(props != null)
		{
			for(Iterator ite = props.keySet().iterator(); ite.hasNext();)
			{
				ite = props.keySet().iterator();
				String key = (String) ite.next();
				System.out.println(props);
				props.remove(key);
			}
			props.clear();
			props = null;
		}
    }
	
	public final AnimatedGroup getModel(String key)
    {
    	// Gives null when the map is empty, and get gives null for an unknown key as well.
    	return !models.isEmpty() ? 
    			(AnimatedGroup) models.get(key) : null;
    }
	
	public final void loadModels() throws IOException, ClassNotFoundException
	{
		 models = new HashMap();
		 //加载模型
		 int[] enemyTypes = GameState.renderC.getSegmentIds();
		 // Only the enemy types listed in the current segment ids are loaded; a type that appears
		 // again is skipped once its key is already in the map.
		 for(int enemyType : enemyTypes) 
		 {        	
		     // Column 0 of an enemy asset row names the bones mesh and the map key, and column 1
		     // names the texture.
		     String mesh = GameData2.enemyAssets[enemyType][0] + ".group.bones";
		     String key = GameData2.enemyAssets[enemyType][0];
		     // Both branches load the same way; only the first, taken while the map is empty, adds
		     // 3 to tickCount.
		     if(models.isEmpty())
		     {
			     AnimatedGroup useObject = BonesIO.loadGroup(AssetStreams.openAsset("Ai/" + mesh));
			     GameState.tickCount += 3;
			     if(useObject != null && models.get(key) == null)
			     {
			    	 models.put(key, useObject);
			     }
		     }
		     else if(!models.containsKey(key))
		     {
		    	 AnimatedGroup useObject = BonesIO.loadGroup(AssetStreams.openAsset("Ai/" + mesh));
		    	 if(useObject != null && models.get(key) == null)
				 {
			    	 models.put(key, useObject);
				 }
		     }
		     
		     String textureName = "Ai/" + GameData2.enemyAssets[enemyType][1] + ".png";
		     String useName = GameData2.enemyAssets[enemyType][1];

		     // A texture name already in the shared manager is skipped, so enemy types that share
		     // a texture load it once; compress runs after each addition.
		     if (!GameState.textureManagerShared.containsTexture(useName))
		     {
		        Texture texture = new Texture(AssetStreams.openAsset(textureName), true);
		        GameState.textureManagerShared.addTexture(useName, texture);
		        GameState.textureManagerShared.compress();
		     }
		 }
	}
	
	public final void loadProps()
    {
    	 props = new HashMap();
    	 //加载模型
    	 int propTypesCount = ItemNames.names.length;
    	 // Every name in ItemNames.names is loaded, with both the mesh and the texture taken from
    	 // the Prop folder.
    	 for(int itemType=0; itemType<propTypesCount; itemType++) 
    	 {
		     String mesh = ItemNames.names[itemType] + ".ser";
		     String key = ItemNames.names[itemType];
		     if(props.isEmpty())
		     {
		    	 String useMesh = "Prop/" + mesh;
		    	 TexturedObject3D useObject =  new TexturedObject3D(Loader.loadSerializedObject(AssetStreams.openAsset(useMesh)));
				 GameState.tickCount ++;
				 // build runs before strip and mesh compression; only the first prop loaded, while
				 // the map is empty, adds 1 to tickCount.
				 useObject.build();
				 useObject.strip();
				 useObject.getMesh().compress();
				 if(props.get(key) == null)
				 {
		    	     props.put(key, useObject);
				 }
		     }
		     else if(!props.containsKey(key))
		     {
		         String useMesh = "Prop/" + mesh;
		         TexturedObject3D useObject =  new TexturedObject3D(Loader.loadSerializedObject(AssetStreams.openAsset(useMesh)));
		         useObject.build();
		         useObject.strip();
		         useObject.getMesh().compress();
		         if(props.get(key) == null)
				 {
		    	     props.put(key, useObject);
				 }
		     }
		     
		     String textureName = "Prop/" + ItemNames.names[itemType] + ".png";
		     String useName = ItemNames.names[itemType];

		     if (!GameState.textureManagerShared.containsTexture(useName))
		     {
		        Texture texture = new Texture(AssetStreams.openAsset(textureName), true);
		        GameState.textureManagerShared.addTexture(useName, texture);
		        GameState.textureManagerShared.compress();
		     }
		 }
    }
	
	/**
	 * Throws if called before loadModels or after clear, because models is null then.
	 */
	public final boolean hasModel(String type)
	{
		return models.containsKey(type);
	}
	
	public final boolean hasProp(String type)
	{
		return props.containsKey(type);
	}
}
