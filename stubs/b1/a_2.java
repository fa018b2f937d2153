/* Stand-in for the engine's 2D Animation: picks a key frame by time. */
package b1;

public class a_2<T> {
    public enum b_2 {
        NORMAL,
        LOOP
    }

    final float a;
    final g1.a_2<T> b;
    final b_2 c;

    public a_2(float frameDuration, g1.a_2<T> frames, b_2 playMode) {
        a = frameDuration;
        b = frames;
        c = playMode;
    }

    /** The key frame at a state time. */
    public T d(float stateTime) {
        int index = (int) (stateTime / a);
        index = c == b_2.LOOP ? index % b.size() : Math.min(b.size() - 1, index);
        return b.get(index);
    }
}
