/* Stand-in for AndroidX Tracing (needed at run time by real Glide): sections are not recorded. */
package androidx.tracing;

public final class Trace {
    public static void beginSection(String label) {
    }

    public static void endSection() {
    }
}
