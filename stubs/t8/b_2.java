// Stand-in for Crashlytics' file filter: names starting with the session id.
package t8;

import java.io.File;
import java.io.FilenameFilter;

public class b_2 implements FilenameFilter {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(a);
    }
}
