// Stand-in for the org.zyq.core.lang string helpers (only the members this app calls).
package org.zyq.core.lang;

public class Str {

    /** true for null, "" or text made only of white space. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean notBlank(String str) {
        return !isBlank(str);
    }
}
