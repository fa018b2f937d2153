/* Stand-in for the engine's AndroidApplicationConfiguration. */
package x0;

public class c_2 {
    public boolean n;
    public boolean s;
}
