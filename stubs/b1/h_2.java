/* Stand-in for the engine's TextureRegion; a negative width or height flips it. */
package b1;

public class h_2 {
    final a1.m_2 a;
    final int d;
    final int e;

    /**
     * Ignores x and y and takes null; TextureRegion reads the texture size.
     */
    public h_2(a1.m_2 texture, int x, int y, int width, int height) {
        a = texture;
        d = width;
        e = height;
    }

    public a1.m_2 c() {
        return a;
    }
}
