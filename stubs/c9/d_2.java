// Stand-in for Firebase encoders' JSON data encoder: writes the body's JSON text and flushes.
package c9;

import java.io.IOException;
import java.io.Writer;

public class d_2 implements a9.a_2 {
    public void a(Object body, Writer writer) throws IOException {
        writer.write(String.valueOf(body));
        writer.flush();
    }
}
