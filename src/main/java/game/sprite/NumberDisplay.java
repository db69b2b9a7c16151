/*
 * Shows a two-digit counter as billboard planes: a background plane textured Dur, with the tens
 * and ones digit planes as its children. decrement lowers counter by 5 and retextures the digits
 * through showValue. updateLayout, called with the current camera, spreads the digits to either
 * side of the view and pulses the background's scale.
 */
package game.sprite;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public class NumberDisplay {
	
	public Object3D background = null;
	public Object3D tensDigit = null;
	public Object3D onesDigit = null;
	public int counter = 99;
	private SimpleVector position = null;
	private float scale = 1.0f;
	
	public NumberDisplay(World world, SimpleVector pos) {
		counter = 99;
        position = new SimpleVector(pos);
        
        tensDigit = NumberDisplay.createDigitPlane();
        onesDigit = NumberDisplay.createDigitPlane();
        
        Object3D plane = Primitives.getPlane(3, 32f);
        
		background = new Object3D(plane);
		background.setTexture("Dur");
		background.setBillboarding(true);
		background.setTransparency(255);
		background.setAdditionalColor(255,255,255);
		background.setTransparencyMode(Object3D.TRANSPARENCY_MODE_DEFAULT);
		background.translate(this.position);
		background.addChild(tensDigit);
		background.addChild(onesDigit);
		
		background.compile();
		background.build();
        world.addObject(background);
        world.addObject(tensDigit);
        world.addObject(onesDigit);
        showValue(99);
	}
	
   private static Object3D createDigitPlane() {
		Object3D plane = new Object3D(Primitives.getPlane(1, 32f));
		plane.setBillboarding(true);
		plane.setTransparency(255);
		plane.setAdditionalColor(255,255,255);
		plane.setTransparencyMode(Object3D.TRANSPARENCY_MODE_DEFAULT);
		plane.strip();
		plane.build();
		return plane;
	}
	
	
	public final void decrement() {
		counter-=5;
		// Clamps at zero, so 4 becomes -1 and then 0, which keeps the value within showValue's
		// range.
		counter = (counter<0) ? 0 : counter;
		// Update digit textures
		showValue(counter);
	}
	
	public final void showValue(int val) {
		String number_prefix = "show0_num";
		// The assert only runs when assertions are enabled; a value outside 0 to 99 would build
		// names such as show0_num10.
		assert(val>=0 && val<100) : "数值不正确";
		// For 37 the textures are show0_num3 and show0_num7.
		String tensTex = number_prefix + Integer.toString(val/10);
		String onesTex = number_prefix + Integer.toString(val%10);
		
		tensDigit.setTexture(tensTex);
		onesDigit.setTexture(onesTex);
	}
	
	public final void updateLayout(Camera cam) {
		SimpleVector camLook = cam.getDirection().normalize();
		// Turning the view direction about 1.57 rad around Y gives a sideways axis; scaling it by
		// 10 and -10 puts the two digits on opposite sides of the background's center.
		camLook.rotateY(1.57f);
		camLook.normalize();
		camLook.scalarMul(10f);
		SimpleVector camLook2 = cam.getDirection().normalize();
		camLook2.rotateY(1.57f);
		camLook2.normalize();
		camLook2.scalarMul(-10f);
		
		// set y translation to be the same low value
		camLook.y = camLook2.y = ((camLook.y+camLook2.y)/2f) - 5f;
		
		tensDigit.clearTranslation();
		tensDigit.translate(camLook);
		onesDigit.clearTranslation();
		onesDigit.translate(camLook2);
		
		// Update the background sprite
		background.scale(scale);
		// The background grows by 1.01 per call until its scale passes 1.3, then shrinks by 0.95
		// until it is at or below 1, so it keeps pulsing.
		if (background.getScale() > 1.3f) {
			scale = 0.95f;
		} else if (background.getScale() <= 1f) {
			scale = 1.01f;
		}
	}

}
