package app.game;

/**
 * The climber: it bounces off platforms and flyers, and any hazard puts it in state 2, hit, in
 * which it no longer steers or collides and so falls.
 */
public class Player extends GameObject {
    public static final float JUMP_VELOCITY = 11.0f;
    public int state;

    public Player(float x, float y) {
        super(x, y, 0.8f, 0.8f);
    }

    public void jump() {
        this.velocity.y = JUMP_VELOCITY;
        this.state = 0;
    }

    public void hitFlyer() {
        // A flyer gives 1.5 times a jump: 16.5 instead of 11.
        this.velocity.y = JUMP_VELOCITY * 1.5f;
        this.state = 0;
    }

    public void hitSpike() {
        hit();
    }

    public void hitGem() {
        hit();
    }

    public void hitPowerUp() {
        hit();
    }

    /**
     * Both speeds are zeroed, so the fall starts from rest.
     */
    private void hit() {
        this.velocity.x = 0.0f;
        this.velocity.y = 0.0f;
        this.state = 2;
    }

    @Override
    public void update(float deltaTime) {
        // Gravity is added before moving, so this step already uses the new speed.
        this.velocity.y += GameWorld.GRAVITY.y * deltaTime;
        super.update(deltaTime);
    }
}
