package app.game;

/**
 * Spans the world's width above the last platform; touching it ends the level.
 */
public class FinishLine extends GameObject {
    /**
     * Bounds are centred on x, so the line spans the whole width only when x is 5.
     */
    public FinishLine(float x, float y) {
        super(x, y, WORLD_WIDTH, 0.5f);
    }
}
