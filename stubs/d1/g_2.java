/* Stand-in for the engine's Vector2. */
package d1;

public class g_2 {
    public float n;
    public float o;

    public g_2(float x, float y) {
        n = x;
        o = y;
    }
}
