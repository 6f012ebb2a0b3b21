// Stand-in for Google Mobile Ads' app open orientation parcel.
package q6;

public final class xk {
    public xk(int orientation) {
    }
}
