// Stand-in for Firebase DataTransport's Encoding.
package c5;

public final class a_2 {
}
