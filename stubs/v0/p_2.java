/* Stand-in for the engine's Screen. */
package v0;

public class p_2 {
    /** Renders a frame. */
    public void e(float delta) {
    }

    /** Called when the game leaves this screen. */
    public void f() {
    }
}
