package app.game;

/**
 * Bounces the player higher when landed on.
 */
public class Flyer extends GameObject {
    public static final float HEIGHT = 0.6f;

    /**
     * Square hit box: the width of 0.6 matches HEIGHT.
     */
    public Flyer(float x, float y) {
        super(x, y, 0.6f, HEIGHT);
    }
}
