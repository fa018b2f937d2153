/* Stand-in for the engine's Input: the host sets the touch and the accelerometer. */
package v0;

public class k_2 {
    public boolean i;
    public int j;
    public int k;
    public float l;

    /** True in the frame after a touch went down. */
    public boolean c() {
        return i;
    }

    public int e() {
        return j;
    }

    public int h() {
        return k;
    }

    /** The accelerometer's x. */
    public float a() {
        return l;
    }
}
