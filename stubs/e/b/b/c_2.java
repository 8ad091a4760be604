// Stand-in for the cloud speech SDK's "invalid API key" error (the code names it e.b.b.c_2); the local engine needs no key.
package e.b.b;

public class c_2 extends Exception {
}
