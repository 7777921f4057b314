// Stand-in for the old support library's android.support.v4.app.Fragment (com.android.support,
// not served here). multipicker's pickers have constructor overloads taking it, so javac needs the
// type to choose the Activity ones; the app never passes such a fragment.
package android.support.v4.app;

/** Type only: no member is used. */
public class Fragment {
}
