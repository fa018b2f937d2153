package app.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Thing in the world, which is 10 units wide; its bounds are kept centred on its position, and it
 * turns back at the world's sides.
 */
public class GameObject {
    public static final float WORLD_WIDTH = 10.0f;
    public final Vector2 position;
    public final Vector2 velocity = new Vector2(0.0f, 0.0f);
    public final Rectangle bounds;

    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        // Bounds start centred on (x, y): x 5 with width 2 gives bounds.x 4.
        this.bounds = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);
    }

    public void update(float deltaTime) {
        this.position.x += this.velocity.x * deltaTime;
        this.position.y += this.velocity.y * deltaTime;
        float half = this.bounds.width / 2.0f;
        // Past a side, the centre is clamped back and the horizontal speed flips; a width-2 object
        // stays between 1 and 9.
        if (this.position.x < half || this.position.x > WORLD_WIDTH - half) {
            this.position.x = Math.max(half, Math.min(WORLD_WIDTH - half, this.position.x));
            this.velocity.x = -this.velocity.x;
        }
        this.bounds.x = this.position.x - half;
        this.bounds.y = this.position.y - this.bounds.height / 2.0f;
    }
}
