/* Stand-in for the engine's Vector3. */
package d1;

public class h_2 {
    public float n;
    public float o;
    public float p;

    public h_2 j(float x, float y, float z) {
        n = x;
        o = y;
        p = z;
        return this;
    }
}
