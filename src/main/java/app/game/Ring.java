/*
 * Stationary collectible, its 0.6 by 0.6 bounds centred on its position.
 */
package app.game;

/**
 * Collected for 10 points.
 */
public class Ring extends GameObject {
    public Ring(float x, float y) {
        super(x, y, 0.6f, 0.6f);
    }
}
