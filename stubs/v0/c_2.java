/* Stand-in for the engine's Application. */
package v0;

public interface c_2 {
    /** Ends the application. */
    void e();
}
