// Stand-in for Firebase ABT's AbtException.
package d8;

public class a_2 extends Exception {
}
