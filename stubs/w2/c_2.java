/* Stand-in for the Play services ConnectionCallbacks. */
package w2;

public interface c_2 {
}
