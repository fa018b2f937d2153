/* Stand-in for the in-app review library's ReviewInfo. */
package p3;

public class b_2 {
}
