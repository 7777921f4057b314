/*
 * Pager adapter over two parallel lists, fragments and titles, filled in step by addFragment, so
 * page i shows the i-th fragment under the i-th title. The adapterType given at construction only
 * changes saveState: types 2 and 3 save nothing, while every other type, and every other method,
 * behaves the same for all types. currentFragment follows the fragment the pager reports as
 * primary.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter2 extends FragmentStatePagerAdapter {
    /**
     * Selects the saveState branch; the other switches on it reach identical code for every value.
     */
    public final int adapterType;
    public final ArrayList fragments;
    public final ArrayList titles;
    /**
     * Last primary fragment reported by the pager; null until the first setPrimaryItem call.
     */
    public Fragment currentFragment;

    public FragmentTabAdapter2(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        this.adapterType = i;
        switch (i) {
           default:
              this.fragments = new ArrayList();
                this.titles = new ArrayList();
        }
    }

    @Override
    public final int getCount() {
        switch (adapterType) {
            case 0:
               return this.fragments.size();
            case 1:
                return this.fragments.size();
            case 2:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    /**
     * Reads the title list at the same index as the fragment, so a position past the end throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final CharSequence getPageTitle(int i) {
        switch (adapterType) {
            case 0:
               return (CharSequence) this.titles.get(i);
            case 1:
                return (CharSequence) this.titles.get(i);
            case 2:
                return (CharSequence) this.titles.get(i);
            default:
                return (CharSequence) this.titles.get(i);
        }
    }

    @Override
    public Parcelable saveState() {
        switch (adapterType) {
            case 2:
            return null;
            case 3:
                return null;

            default:
                return super.saveState();
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        switch (adapterType) {
            case 0:
               if (this.currentFragment != obj) {
                    this.currentFragment = (Fragment) obj;
                }
                super.setPrimaryItem(viewGroup, i, obj);
                return;
            case 1:
                if (this.currentFragment != obj) {
                    this.currentFragment = (Fragment) obj;
                }
                super.setPrimaryItem(viewGroup, i, obj);
                return;
            case 2:
                if (this.currentFragment != obj) {
                    this.currentFragment = (Fragment) obj;
                }
                super.setPrimaryItem(viewGroup, i, obj);
                return;
            default:
                if (this.currentFragment != obj) {
                    this.currentFragment = (Fragment) obj;
                }
                super.setPrimaryItem(viewGroup, i, obj);
        }
    }

    @Override
    public final Fragment getItem(int i) {
        switch (adapterType) {
            case 0:
               return (Fragment) this.fragments.get(i);
            case 1:
                return (Fragment) this.fragments.get(i);
            case 2:
                return (Fragment) this.fragments.get(i);
            default:
                return (Fragment) this.fragments.get(i);
        }
    }

    /**
     * Appending to both lists together keeps each title at its fragment's index; nothing here
     * notifies the pager of the new page.
     */
    public void addFragment(Fragment fragment, String str) {
        switch (adapterType) {
            case 2:
                this.fragments.add(fragment);
                this.titles.add(str);
                return;
            default:
                this.fragments.add(fragment);
                this.titles.add(str);
                return;
        }
    }
}
