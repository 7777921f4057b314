package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Tab pages of an options screen (backgrounds, stickers, sticker settings, shapes): parallel lists
 * of pages and titles that the owner fills; currentFragment is the page on screen.
 */
public final class BackgroundPagerAdapter extends FragmentStatePagerAdapter {
    public final Fragment ownerFragment;
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public final ArrayList<String> titleList = new ArrayList<>();
    public Fragment currentFragment;

    public BackgroundPagerAdapter(Fragment ownerFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.ownerFragment = ownerFragment;
    }

    /**
     * Adds to both lists but does not notify the pager, so new pages appear only after
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    public void clearFragments() {
        fragmentList.clear();
        titleList.clear();
        // Because getItemPosition answers POSITION_NONE, this notification makes the pager drop
        // every page it holds.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /** A page added without a title shows an empty tab label. */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titleList.size() ? titleList.get(position) : "";
    }

    /** Pages are rebuilt when the lists change, so no old page keeps its slot. */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Tracks whichever page the pager marks as primary, before the superclass handles it.
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
