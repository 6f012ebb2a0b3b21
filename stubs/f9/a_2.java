// Stand-in for Firebase components' Deferred: its handler type.
package f9;

public interface a_2 {
    interface a_3 {
        void e(b_2 provider);
    }
}
