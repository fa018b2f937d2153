package app.game;

/**
 * Thrown up from the player and pulled back down by gravity.
 */
public class Projectile extends GameObject {
    public Projectile(float x, float y) {
        super(x, y, 0.3f, 0.3f);
        // Starts at 15 up, above a jump's 11; gravity slows it before each move.
        this.velocity.y = 15.0f;
    }

    @Override
    public void update(float deltaTime) {
        this.velocity.y += GameWorld.GRAVITY.y * deltaTime;
        super.update(deltaTime);
    }
}
