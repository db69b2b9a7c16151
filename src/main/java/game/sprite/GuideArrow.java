/*
 * Draws a 2D overlay arrow on screen above an invisible 3D anchor, which pointAt places and
 * updateOverlay bobs and projects on each call.
 */
package game.sprite;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.Overlay;

public final class GuideArrow {
	
	public Overlay overlay = null;
	public Object3D arrowObject = null;
	String textureName = "guide_arr6";
	private float bobPhase = 0;
	private float bobSpeed = 0.5f;
	
	public GuideArrow(World world) {
		// The overlay and anchor exist only when the guide_arr6 texture is loaded; otherwise both
		// stay null, and updateOverlay and pointAt must not be called.
		if (TextureManager.getInstance().containsTexture(textureName)) {
			overlay = new Overlay(world, 0, 0, 100, 100, textureName);
			overlay.setTransparencyMode(Object3D.TRANSPARENCY_MODE_DEFAULT);
			overlay.setTransparency(255);
			overlay.setTexture(textureName);
			arrowObject = new Object3D(0);
			world.addObject(arrowObject);
		}
	}
	
	public final void updateOverlay(FrameBuffer buffer) {
		// bobPhase runs from 0 to 8.5 in steps of 0.5 and back, and the anchor moves by the same
		// steps on y, so it bobs up and down.
		if ((bobPhase > 8) || (bobPhase < 0)) bobSpeed*=-1;
		bobPhase += bobSpeed;
		arrowObject.translate(0, bobSpeed, 0);
		// Arrow updating code
		SimpleVector v = Interact2D.projectCenter3D2D(buffer, arrowObject);
		// When the projection is null, the overlay keeps its last place; otherwise it becomes a 48
		// by 48 square centered on the projected point.
		if (v != null) overlay.setNewCoordinates((int)v.x-24,(int)v.y-24,(int)v.x+24,(int)v.y+24);
	}
	
	public final void pointAt(SimpleVector destination) {
		if (destination!=null) {
			bobPhase = 0;
			arrowObject.clearTranslation();
			arrowObject.translate(destination);
		}
	}
	

}
