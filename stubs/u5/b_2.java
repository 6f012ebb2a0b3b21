// Stand-in for Google Mobile Ads' InitializationStatus.
package u5;

public interface b_2 {
}
