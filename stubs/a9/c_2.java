// Stand-in for Firebase encoders' EncodingException.
package a9;

public class c_2 extends RuntimeException {
}
