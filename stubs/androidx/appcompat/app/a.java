/*
 * Stand-in for the AppCompat ActionBar under the shrunk name the home screen imports
 * (androidx.appcompat.app.a), with its nested helper type a_2; the home screen only keeps fields
 * of these types and calls no member.
 */
package androidx.appcompat.app;

public abstract class a {

    public abstract static class a_2 {
    }
}
