package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter that serves fragments and titles from two parallel lists, which must stay the same
 * length and order.
 */
public final class FragmentTabAdapter extends androidx.fragment.app.v {
    public final ArrayList fragments;
    public final ArrayList titles;
    public final TabPagerFragment host;
    public Fragment currentFragment;
    public FragmentTabAdapter(TabPagerFragment host, androidx.fragment.app.r manager) {
        super(manager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.host = host;
    }
    @Override
    public final int c() {
        return this.fragments.size();
    }
    @Override
    public final Fragment l(int i) {
        DebugLog.log();
        return (Fragment) this.fragments.get(i);
    }
    @Override
    public final CharSequence d(int i) {
        return (CharSequence) this.titles.get(i);
    }
    /**
     * Returning null means no adapter state is saved, so pages are rebuilt rather than restored.
     */
    @Override
    public final Parcelable h() {
        return null;
    }
    @Override
    public final void i(ViewGroup viewGroup, int i, Object obj) {
        if (this.currentFragment != obj) {
            this.currentFragment = (Fragment) obj;
        }
        super.i(viewGroup, i, obj);
    }
}
