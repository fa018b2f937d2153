package app.game;

/**
 * Hazard moving sideways; touching it knocks the player out.
 */
public class Star extends GameObject {
    public Star(float x, float y) {
        super(x, y, 0.6f, 0.6f);
        this.velocity.x = 2.0f;
    }
}
