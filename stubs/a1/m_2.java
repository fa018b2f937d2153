/* Stand-in for the engine's Texture: the renderer uploads nothing. */
package a1;

import java.io.IOException;
import java.io.InputStream;

public class m_2 {
    /**
     * Uploads nothing, unlike Texture, which sends the pixmap to the GPU.
     */
    public m_2(k_2 pixmap) {
    }

    /** Reads the image file; a missing file throws. */
    public m_2(String path) {
        try (InputStream in = v0.i_2.e.b(path)) {
            in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Disposes the texture. */
    public void c() {
    }
}
