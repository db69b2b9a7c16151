/*
 * A jPCT object cloned from a shared mesh that animates itself one call at a time. spawn places
 * and shows it and stamps a serial from a static counter, and each update call branches on kind,
 * then decrements framesLeft. Even kinds step a frame index every fifth call and odd kinds move
 * along a vector. Once framesLeft runs out, reset hides the object and clears its transforms.
 */
package effects;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

public final class SpriteEffect extends Object3D {
    private boolean released = false;
    private SimpleVector axis = null;
    public int framesLeft = 0;
    public int phase = -1;
    public int kind = 0;
    private int frame = 0;
    public float baseScale = 0.0f;
    public float speed = 0.0f;
    public float scaleStep = 0.0f;
    public boolean flashing = false;
    private long serial = 0L;
    float[] trailX = new float[10];
    float[] trailY = new float[10];
    float[] trailZ = new float[10];
    /**
     * Shared by all instances, so serials rise in spawn order across every sprite.
     */
    private static long serialCounter = 0L;

    public SpriteEffect(Object3D object3D) {
        super(object3D);
        axis = new SimpleVector(0.0f, 0.0f, 0.0f);
    }

    private void reset() {
        setVisibility(false);
        clearRotation();
        clearTranslation();
        speed = 0.0f;
        frame = 0;
        flashing = false;
        setBillboarding(false);
        setScale(1.0f);
        setTransparency(255);
    }

    public final void update() {
        if (framesLeft <= 0) {
            if (kind == 8) {
                // Kind 8 lingers after expiry: the first expired call sets phase to 35, and each
                // call then lowers it, so reset comes on the 35th expired call.
                if (phase == -1) {
                    phase = 35;
                    flashing = true;
                }
                flashing = false;
                phase--;
                if (phase == 0) reset();
            } else {
                reset();
            }
        } else {
            if (kind % 2 == 0) {
                if (kind == 2) {
                    // These are the fade windows for kind 2: at framesLeft 12 transparency is 12
                    // with a grey tint, at 8 it is 8 in white, and at 4 it is 16. Frames 5, 10 and
                    // 15 fall in no window.
                    if (framesLeft > 10 && framesLeft < 15) {
                        setAdditionalColor(55, 55, 55);
                        setTransparency((framesLeft - 10) + 10);
                    }
                    if (framesLeft < 10 && framesLeft > 5) {
                        setAdditionalColor(255, 255, 255);
                        setTransparency((framesLeft - 5) + 5);
                    }
                    if (framesLeft < 5) setTransparency(framesLeft * 4);
                }
                if (framesLeft % 5 == 0) {
                    if (kind == 0) {
                        if (frame >= 7) frame = 7;
                        setTexture("1_0" + Integer.toString(frame));
                        setScale((frame * 1.0f) + scaleStep);
                    }
                    frame++;
                }
            } else {
                SimpleVector sv = getZAxis();
                sv.x = axis.x;
                sv.y = axis.y;
                sv.z = sv.z * axis.z;
                sv.scalarMul(speed);
                translate(sv);
            }
        }
        framesLeft--;
    }

    public final void spawn(SimpleVector position) {
        setOrigin(position);
        setVisibility(true);
        framesLeft = 3;
        serial = serialCounter;
        serialCounter++;
    }

    public final long getSerial() { return serial; }
}
