/* Stand-in for the engine's Rectangle. */
package d1;

public class f_2 {
    public float c;
    public float d;
    public float e;
    public float f;

    public f_2(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
    }

    /** Contains the point. */
    public boolean a(float x, float y) {
        return c <= x && x <= c + e && d <= y && y <= d + f;
    }

    /** Overlaps the other rectangle. */
    public boolean b(f_2 r) {
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }
}
