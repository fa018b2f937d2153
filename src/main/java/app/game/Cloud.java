package app.game;

/**
 * Background cloud drifting sideways.
 */
public class Cloud extends GameObject {
    /**
     * Drifts right at 0.5 units a second, turning back at each side of the world.
     */
    public Cloud(float x, float y) {
        super(x, y, 2.0f, 1.0f);
        this.velocity.x = 0.5f;
    }
}
