// Stand-in for Google Mobile Ads' mediation adapter creator.
package q6;

public final class vw {
}
