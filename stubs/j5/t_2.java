// Stand-in for Firebase DataTransport's WorkScheduler: b = schedule(context, attempt).
package j5;

public interface t_2 {
    void b(f5.h_2 context, int attempt);
}
