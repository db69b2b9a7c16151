/*
 * Creates, updates and removes Collectible items for one world. spawn builds an item from a named
 * prop and registers the shared collision handler, and spawnLevel places a level's fixed items.
 * updateAll runs each item's update and drops hidden items, while the hide methods only mark kinds
 * for that removal.
 */
package game.sprite;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.rendering.TexturedObject3D;
import com.jallatro.tools.GameState;

import java.util.ArrayList;

public final class SpawnManager {
	
	private World world = null;
	/**
	 * One handler instance serves every spawned item.
	 */
	CollisionHandler handler = new CollisionHandler();
	/**
	 * Raw list holding only Collectible instances, which every method casts on read.
	 */
	public ArrayList objects = new ArrayList();
	
	public SpawnManager(World world) {
		this.world = world;
	}
	
	
	public final void updateAll() {
		if (!(objects.isEmpty())) {
			// The loop returns right after removing a hidden item, so each call removes at most
			// one; items after it are updated on the next call, and no index shifts during the
			// loop.
			for (int i=0; i<objects.size(); i++) {
				((Collectible) objects.get(i)).update();
				if (!(((Collectible) objects.get(i)).getVisibility())) {
					world.removeObject((Object3D)objects.get(i));
					objects.remove(i);
					return;
				}
			}
		}
	}
	
	public final void spawnLevel(int level) {
		// Kind 6 is spawned at the renderer's extra position whenever one exists. The level number
		// then picks fixed blast (3) and medkit (5) spots, and levels without a case get only the
		// kind 6 item.
		SimpleVector playerPos = GameState.renderC.getExtraPosition();
		if(playerPos != null)
		spawn(6,playerPos,null); // supplies spawn on every level when a position is available
		switch(level) {
		case 0:
			spawn(3, new SimpleVector(210.595,-6.4,-142.788), null);
			spawn(5, new SimpleVector(621.566,-6.4,-229.415), null);
			break;
		case 1:
			spawn(5, new SimpleVector(229.838,-18.4, 673.300), null);
			break;
		case 2:
			spawn(3, new SimpleVector(182.62,-8.0,-203.7),null);
			spawn(5, new SimpleVector(116.095,-16.0,91.600),null);
			break;
		case 3:
			spawn(3, new SimpleVector(-226.763, -222.2, 197.1), null);
			break;
		case 4:
			spawn(5, new SimpleVector(-832.291,-5.0,1155.650), null);
			break;
		case 6:
			spawn(3, new SimpleVector(-655.07,-48.0, 170.8), null);
			break;
		case 7:
			spawn(5, new SimpleVector(-723.201,-44.0, 1049.752), null);
			break;
		case 10:
			spawn(3, new SimpleVector(-231.095,-8.0,246.7), null);
			spawn(5, new SimpleVector(131.589,-8.0,213.900), null);
			break;
		case 11:
			spawn(3, new SimpleVector(-231.095,-8.0,246.7), null);
			spawn(5, new SimpleVector(-216.501,-80.0,481.900), null);
			break;
		case 12:
			spawn(3, new SimpleVector(-920.517,-164.2,443.4),null);
			break;
		case 16:
			spawn(5, new SimpleVector(-1054.898,-155.8,673.000), null);
			break;
		case 18:
			spawn(3, new SimpleVector(-1424.761,-224.0,140.6),null);
			break;
		case 21:
			spawn(3, new SimpleVector(-625.343,-46.0, 856.2),null);
			break;
		case 23:
			spawn(5, new SimpleVector(-723.201,-44.0, 1049.752), null);
			break;
		case  26:
			spawn(5, new SimpleVector(-865.175,-227.288,-126.4), null);
			break;
		case 27:
			spawn(3, new SimpleVector( 120.969, -9.288, 19.1), null);
			spawn(3, new SimpleVector( 150.003, -9.288, -213.5), null);
			break;
		default:
			break;
		}
	}
	
	public final void spawn(int kind, SimpleVector origin, String name) {
		// kind indexes ItemNames.names, so it must be 0 to 6, and the same string names both the
		// prop and its texture; nothing is spawned if the view has no such prop.
		String textureName = ItemNames.names[kind];
		String objectName =  ItemNames.names[kind];
			if (GameState.gameView.hasProp(objectName)) {
				TexturedObject3D obj =  GameState.gameView.getProp(objectName);
				if (GameState.textureManagerShared.containsTexture(textureName)) {
					obj.setTexture(textureName);
				}
				Collectible collectible = new Collectible(obj, kind);
				collectible.setAdditionalColor(255,255,255);
				collectible.makeCollidable();
				collectible.attachCollisionListener(handler);
				collectible.addToWorld(world);
				// Translation is cleared after adding to the world so that origin becomes the
				// absolute position.
				collectible.clearTranslation();
				collectible.moveBy(origin);
				collectible.build();
				collectible.strip();
				// Only tracked items keep the name and restart their eight-second timer.
				collectible.trackTarget(name);
				objects.add(collectible);
			}
	}
	
	/**
	 * Hiding only marks items; updateAll removes them from the world and the list.
	 */
	public final void hideChasers() {
		int siz=objects.size();
		for (int i=0;i<siz;i++) {
			Collectible col = ((Collectible) objects.get(i));
			if ((col.getKind()==0) || (col.getKind()==1))
			col.setVisibility(false);
		}
	}
	
	public final void hideBlastsAndMedkits() {
		for (int i=0;i<objects.size();i++) {
			Collectible col = ((Collectible) objects.get(i));
			if ((col.getKind()==5) || (col.getKind()==3))
				col.setVisibility(false);
		}
	}

}
