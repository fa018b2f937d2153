package app.game;

/**
 * Hazard moving sideways; touching it knocks the player out.
 */
public class Spike extends GameObject {
    public Spike(float x, float y) {
        super(x, y, 0.6f, 0.6f);
        this.velocity.x = 1.0f;
    }
}
