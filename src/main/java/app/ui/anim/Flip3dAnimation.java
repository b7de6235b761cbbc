/*
 * Rotates a view in 3D about one axis while moving it along the depth axis, using a Camera that
 * initialize creates, so applyTransformation can run only after initialize.
 */
package app.ui.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {
    public static final Byte AXIS_X = Byte.valueOf((byte) 0);
    public static final Byte AXIS_Y = Byte.valueOf((byte) 1);
    public Camera camera;
    public Byte axis;
    public final float centerX;
    public final float centerY;
    public final float depth;
    public final float fromDegrees;
    public final boolean reverse;
    public final float toDegrees;

    public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, Byte axis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.axis = axis;
        this.reverse = reverse;
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        // Linear interpolation over the time fraction f: going from 0 to 90 at f = 0.5 gives 45
        // degrees.
        float degrees = this.fromDegrees;
        degrees += (this.toDegrees - degrees) * f;
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        camera.save();
        // With reverse the view recedes from zero to the full depth as f grows; otherwise it
        // starts at full depth and comes forward to zero.
        if (this.reverse) {
            camera.translate(0.0f, 0.0f, this.depth * f);
        } else {
            camera.translate(0.0f, 0.0f, this.depth * (1.0f - f));
        }
        if (AXIS_X.equals(this.axis)) {
            camera.rotateX(degrees);
        } else if (AXIS_Y.equals(this.axis)) {
            camera.rotateY(degrees);
        } else {
            camera.rotateZ(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera matrix and back after it makes the
        // rotation turn about the given center rather than the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }
}
