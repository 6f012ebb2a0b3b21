// Stand-in for Crashlytics' report file store: three report folders and listing helpers.
package t8;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Report folders start null here and must be set by the caller, unlike Crashlytics' FileStore,
 * whose constructor creates them.
 */
public class g_2 {
    public File c;
    public File d;
    public File e_4;

    public static List<File> e(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    public static List<File> a(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
