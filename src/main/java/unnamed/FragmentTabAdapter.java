/*
 * Feeds a view pager from two parallel lists, so the fragment at index i is shown under the title
 * at index i, and the page count is the size of the fragment list. Pages are added through
 * addFragment, which keeps both lists the same length, and clearData empties both. The adapter
 * also remembers the primary fragment the pager last reported.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;
    public final MusicOptionFragment host;
    public Fragment currentFragment;
    public FragmentTabAdapter(MusicOptionFragment host, FragmentManager manager) {
        super(manager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.host = host;
    }
    /** Appends one page and its tab title. */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /** Drops every page and title; the pager gets the adapter again once the new pages are in. */
    public final void clearData() {
        this.fragments.clear();
        this.titles.clear();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
    @Override
    public final Fragment getItem(int i) {
        DebugLog.log();
        return (Fragment) this.fragments.get(i);
    }
    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }
    @Override
    public final Parcelable saveState() {
        // Returning null means no page state is saved for restoring later.
        return null;
    }
    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Records the current page before the superclass updates its own state.
        if (this.currentFragment != obj) {
            this.currentFragment = (Fragment) obj;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
