package app.game;

/**
 * Type 0 stands still, type 1 moves sideways; state 1 is crumbling, and the world drops it soon
 * after.
 */
public class Platform extends GameObject {
    public final int type;
    public int state;
    public float stateTime;

    public Platform(int type, float x, float y) {
        super(x, y, 2.0f, 0.5f);
        this.type = type;
        if (type == 1) {
            this.velocity.x = 2.0f;
        }
    }

    /**
     * Stops sideways movement and restarts stateTime, so the crumble is timed from zero.
     */
    public void crumble() {
        this.state = 1;
        this.stateTime = 0.0f;
        this.velocity.x = 0.0f;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // stateTime counts in every state, not only while crumbling.
        this.stateTime += deltaTime;
    }
}
