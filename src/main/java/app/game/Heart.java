package app.game;

/**
 * Hazard moving sideways; touching it knocks the player out.
 */
public class Heart extends GameObject {
    /**
     * Starts right at 1 unit a second and bounces off each side.
     */
    public Heart(float x, float y) {
        super(x, y, 0.6f, 0.6f);
        this.velocity.x = 1.0f;
    }
}
