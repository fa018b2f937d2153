/* Stand-in for the Play services RemoteCall: a call run with the client and a task source. */
package w2;

public interface i_2 {
    void accept(Object client, Object source);
}
