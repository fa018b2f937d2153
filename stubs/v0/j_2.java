/* Stand-in for the engine's Graphics: the host sets the view's size and the frame's delta. */
package v0;

public class j_2 {
    public int a;
    public int b;
    public float c;

    public int getWidth() {
        return a;
    }

    public int getHeight() {
        return b;
    }
}
