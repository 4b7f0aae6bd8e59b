/*
 * Stand-in for the AppCompat ActionBar, with a nested helper type a_2; the home screen only keeps
 * fields of these types and calls no member.
 */
package androidx.appcompat.app;

public abstract class ActionBar {

    public abstract static class a_2 {
    }
}
