// Stand-in for the cloud speech SDK's "no network" error (the code names it e.b.b.d_2): the speech engine could not be reached.
package e.b.b;

public class d_2 extends Exception {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
