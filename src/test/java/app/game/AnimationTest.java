/*
 * Checks getFrame on three 0.1-second frames: at 0.45 s mode 1 holds the last frame, while mode 0
 * wraps index 4 to 4 mod 3 = 1.
 */
package app.game;

import static org.junit.Assert.assertSame;

import b1.h_2;
import org.junit.Test;

public class AnimationTest {
    @Test
    public void mode1StopsOnLastFrameOtherModesLoop() {
        h_2 a = new h_2(null, 0, 0, 1, 1), b = new h_2(null, 0, 0, 1, 1), c = new h_2(null, 0, 0, 1, 1);
        Animation an = new Animation(0.1f, a, b, c);
        assertSame(b, an.getFrame(0.15f, 1));
        assertSame(c, an.getFrame(0.45f, 1));
        assertSame(b, an.getFrame(0.45f, 0));
    }
}
