// Stand-in for Firebase DataTransport's TransportContext.
package f5;

public class h_2 {
}
