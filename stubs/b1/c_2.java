/* Stand-in for the engine's BitmapFont: a fixed-width font whose glyphs the renderer skips. */
package b1;

public class c_2 {
    final float a;
    final float b;

    public c_2(float glyphWidth, float lineHeight) {
        a = glyphWidth;
        b = lineHeight;
    }

    /** Draws text wrapped or aligned in a target width. */
    public void s(f_2 batch, String text, float x, float y, float targetWidth, int halign, boolean wrap) {
        // Only checks begin; BitmapFont.draw also lays out the glyphs.
        batch.n();
    }

    public void m(f_2 batch, String text, float x, float y) {
        batch.n();
    }

    /** A space's width. */
    public float y() {
        return a;
    }

    /** The line height. */
    public float w() {
        return b;
    }
}
