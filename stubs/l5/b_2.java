// Stand-in for Firebase DataTransport's SynchronizationGuard: its critical section.
package l5;

public interface b_2 {
    interface a_2 {
        Object c();
    }
}
