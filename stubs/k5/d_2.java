// Stand-in for Firebase DataTransport's EventStore: p() = loadActiveContexts.
package k5;

public interface d_2 {
    Iterable<f5.h_2> p();
}
