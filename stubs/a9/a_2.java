// Stand-in for Firebase encoders' DataEncoder.
package a9;

public interface a_2 {
}
