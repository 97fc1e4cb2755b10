package android.support.v7.app;

/** Stand-in for the support library's ActionBar: only the type is used. */
public abstract class ActionBar {
}
