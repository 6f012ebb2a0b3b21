// Stand-in for Firebase DataTransport's CCT transport backend: the encoder and read timeout the upload uses.
package d5;

import java.net.URL;

public class b_2 {
    public a9.a_2 a;
    public int g;

    // The upload request: where to, the batched body, the optional API key.
    public static final class a_2 {
        public final URL a;
        public final e5.j_2 b;
        public final String c;

        public a_2(URL a, e5.j_2 b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    // The upload answer: status code, redirect URL, next request wait in ms.
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
