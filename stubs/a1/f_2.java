/* Stand-in for the engine's GL20: the renderer draws nothing, so these do nothing. */
package a1;

/**
 * Every call here is empty, unlike GL20's, which reach OpenGL.
 */
public class f_2 {
    public void glClear(int mask) {
    }

    public void glViewport(int x, int y, int width, int height) {
    }

    public void glDisable(int capability) {
    }
}
