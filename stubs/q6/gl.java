// Stand-in for Google Mobile Ads' ad manager client.
package q6;

public final class gl {
}
