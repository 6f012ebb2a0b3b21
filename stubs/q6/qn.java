// Stand-in for Google Mobile Ads' AdRequest builder internals; d holds test device ids.
package q6;

import java.util.HashSet;

public final class qn {
    public final HashSet<String> d = new HashSet<>();
}
