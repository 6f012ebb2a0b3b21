// Stand-in for Kotlin's LazyThreadSafetyMode under its R8 name.
package kb;

public enum f_2 {
    SYNCHRONIZED, PUBLICATION, NONE
}
