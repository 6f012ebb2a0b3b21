// Stand-in for Firebase components' lazy set: a queues providers, b holds resolved values.
package j8;

import java.util.HashSet;
import java.util.Set;

public class t_2 {
    public Set a = new HashSet();
    public Set b;
}
