/* Stand-in for the engine's SpriteBatch: the renderer draws no pixels (so the matrix and blending are not kept), but draws need begin. */
package b1;

public class f_2 {
    boolean b;

    public void B(float[] matrix) {
    }

    /** Blending off. */
    public void t() {
    }

    /** Blending on. */
    public void x() {
    }

    /** Begins drawing. */
    public void m() {
        if (b) {
            throw new IllegalStateException("end must be called before begin.");
        }
        b = true;
    }

    /** Ends drawing. */
    public void y() {
        if (!b) {
            throw new IllegalStateException("begin must be called before end.");
        }
        b = false;
    }

    public void v(h_2 region, float x, float y) {
        w(region, x, y, Math.abs(region.d), Math.abs(region.e));
    }

    public void w(h_2 region, float x, float y, float width, float height) {
        // Never reads the texture, so null passes; SpriteBatch would fail.
        n();
    }

    void n() {
        if (!b) {
            throw new IllegalStateException("begin must be called before draw.");
        }
    }
}
