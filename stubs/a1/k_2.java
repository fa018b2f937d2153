/* Stand-in for the engine's Pixmap: RGBA8888 pixels in memory, row by row. */
package a1;

import java.nio.ByteBuffer;

public class k_2 {
    public enum c_2 {
        RGBA8888
    }

    final int a;
    final int b;
    final ByteBuffer c;

    public k_2(int width, int height, c_2 format) {
        a = width;
        b = height;
        c = ByteBuffer.allocate(width * height * 4);
    }

    public int C() {
        return a;
    }

    public int A() {
        return b;
    }

    /** Sets a pixel to 0xRRGGBBAA. */
    public void m(int x, int y, int rgba) {
        if (x >= 0 && y >= 0 && x < a && y < b) {
            c.putInt((y * a + x) * 4, rgba);
        }
    }

    public ByteBuffer B() {
        return c;
    }

    /** Draws another pixmap with its top left at x, y. */
    public void s(k_2 pixmap, int x, int y) {
        for (int row = 0; row < pixmap.b; row++) {
            for (int col = 0; col < pixmap.a; col++) {
                // Copies pixels as they are, where Pixmap's default SourceOver blending would
                // blend them.
                m(x + col, y + row, pixmap.c.getInt((row * pixmap.a + col) * 4));
            }
        }
    }
}
