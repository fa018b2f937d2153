/* Stand-in for the engine's OrthographicCamera. */
package a1;

public class j_2 {
    public final d1.h_2 a = new d1.h_2();
    /** Combined projection and view matrix, column by column. */
    public final float[] f = new float[16];
    float b;
    float c;
    boolean e;

    public j_2() {
    }

    public j_2(float width, float height) {
        b = width;
        c = height;
    }

    /** Sets a viewport width by height with the position at its centre. */
    public void c(boolean yDown, float width, float height) {
        e = yDown;
        b = width;
        c = height;
        a.j(width / 2, height / 2, 0);
        d();
    }

    public void d() {
        float sy = e ? -2 / c : 2 / c;
        f[0] = 2 / b;
        f[5] = sy;
        f[10] = -1;
        f[12] = -a.n * f[0];
        f[13] = -a.o * sy;
        f[15] = 1;
    }

    /** Turns screen pixels into world units, in place. */
    public d1.h_2 a(d1.h_2 v) {
        float x = v.n / v0.i_2.b.getWidth() - 0.5f;
        float y = 0.5f - v.o / v0.i_2.b.getHeight();
        v.n = a.n + x * b;
        v.o = a.o + (e ? -y : y) * c;
        return v;
    }
}
