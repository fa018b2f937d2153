/* Stand-in for the Play services ClientSettings. */
package x2;

public class d_2 {
}
