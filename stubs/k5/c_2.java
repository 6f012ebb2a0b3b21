// Stand-in for a Firebase DataTransport critical-section source: d() gives its value.
package k5;

public interface c_2 {
    Object d();
}
