/* Stand-in for the Play services OnConnectionFailedListener. */
package w2;

public interface h_2 {
}
