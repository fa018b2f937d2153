/* Stand-in for the engine's GlyphLayout: the width of the widest line. */
package b1;

public class e_2 {
    public float d;

    public void g(c_2 font, String text) {
        d = 0;
        for (String line : text.split("\n")) {
            // Characters times one width, not each glyph's advance as in GlyphLayout.
            d = Math.max(d, line.length() * font.a);
        }
    }
}
