// Stand-in for Kotlin's Ref.ObjectRef under its R8 name.
package sb;

public final class m_2<T> {
    public T n;
}
