// Stand-in for Firebase DataTransport's WorkInitializer: the store (b) and the scheduler (c).
package j5;

public class l_2 {
    public k5.d_2 b;
    public t_2 c;
}
