/* Stand-in for the engine's OrthographicCamera. */
package a1;

import com.badlogic.gdx.math.Vector3;

public class j_2 {
    public final Vector3 a = new Vector3();
    /** Combined projection and view matrix, column by column. */
    public final float[] f = new float[16];
    float b;
    float c;
    boolean e;

    public j_2() {
    }

    /**
     * Leaves f all zero, unlike OrthographicCamera, whose constructor also updates the matrix.
     */
    public j_2(float width, float height) {
        b = width;
        c = height;
    }

    /** Sets a viewport width by height with the position at its centre. */
    public void c(boolean yDown, float width, float height) {
        e = yDown;
        b = width;
        c = height;
        a.set(width / 2, height / 2, 0);
        d();
    }

    public void d() {
        float sy = e ? -2 / c : 2 / c;
        f[0] = 2 / b;
        f[5] = sy;
        f[10] = -1;
        f[12] = -a.x * f[0];
        f[13] = -a.y * sy;
        f[15] = 1;
    }

    /** Turns screen pixels into world units, in place. */
    public Vector3 a(Vector3 v) {
        float x = v.x / v0.i_2.b.getWidth() - 0.5f;
        float y = 0.5f - v.y / v0.i_2.b.getHeight();
        v.x = a.x + x * b;
        v.y = a.y + (e ? -y : y) * c;
        return v;
    }
}
