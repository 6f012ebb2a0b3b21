// Stand-in for Firebase components' Provider.
package f9;

public interface b_2<T> {
    T get();
}
