package app.game;

/**
 * Thing in the world, which is 10 units wide; its bounds are kept centred on its position, and it
 * turns back at the world's sides.
 */
public class GameObject {
    public static final float WORLD_WIDTH = 10.0f;
    public final d1.g_2 position;
    public final d1.g_2 velocity = new d1.g_2(0.0f, 0.0f);
    public final d1.f_2 bounds;

    public GameObject(float x, float y, float width, float height) {
        this.position = new d1.g_2(x, y);
        this.bounds = new d1.f_2(x - width / 2.0f, y - height / 2.0f, width, height);
    }

    public void update(float deltaTime) {
        this.position.n += this.velocity.n * deltaTime;
        this.position.o += this.velocity.o * deltaTime;
        float half = this.bounds.e / 2.0f;
        if (this.position.n < half || this.position.n > WORLD_WIDTH - half) {
            this.position.n = Math.max(half, Math.min(WORLD_WIDTH - half, this.position.n));
            this.velocity.n = -this.velocity.n;
        }
        this.bounds.c = this.position.n - half;
        this.bounds.d = this.position.o - this.bounds.f / 2.0f;
    }
}
