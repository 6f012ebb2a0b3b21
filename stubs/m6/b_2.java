// Stand-in for Remote Config's personalization listener: a(key, config).
package m6;

public interface b_2 {
    void a(String key, o9.e_2 config);
}
