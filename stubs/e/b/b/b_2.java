// Stand-in for the cloud speech SDK's "busy" error (the code names it e.b.b.b_2): the engine is still speaking another text.
package e.b.b;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
