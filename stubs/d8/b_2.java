// Stand-in for Firebase ABT (FirebaseABTesting): c = replaceAllExperiments, kept in a.
package d8;

import java.util.List;
import java.util.Map;

public class b_2 {
    public List<Map<String, String>> a;

    public void c(List<Map<String, String>> experiments) throws a_2 {
        a = experiments;
    }
}
