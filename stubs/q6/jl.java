// Stand-in for Google Mobile Ads' client singletons; c reads feature flags (their defaults).
package q6;

public final class jl {
    public static final jl d = new jl();
    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(uo<T> flag) {
            return flag.value;
        }
    }
}
