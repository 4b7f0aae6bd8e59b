/*
 * Stand-in for the AppCompat ActionBar, which the home screen keeps fields of (the app's code
 * named it by the shrunk name androidx.appcompat.app.a); no member is called on it.
 */
package androidx.appcompat.app;

public abstract class ActionBar {
}
