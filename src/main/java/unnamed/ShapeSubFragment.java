/*
 * Shows a non-swipeable pager that holds one ShapeEditFragment page with tabs, plus a cancel
 * button that closes the host's sub-menu and pops the back stack. onAttach builds the pager
 * adapter, onCreate caches the arguments, onCreateView looks up the views, and onViewCreated fills
 * the pager only in portrait. onDestroy detaches the listener and adapter and drops the view,
 * adapter, host and argument references. The public host and tag fields are handed to the page in
 * onViewCreated, so they must be assigned before the view is created.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

import com.invitationcardmaker.videomaker.R;

public class ShapeSubFragment extends Fragment implements View.OnClickListener {
    public ObCShapeNonSwipeableViewPager viewPager;
    public TabLayout tabLayout;
    public MaterialButton cancelButton;
    public BackgroundPagerAdapter pagerAdapter;

    /**
     * On cancel this is cast to ObCShapeMainActivity outside any try. Any other implementation
     * assigned here makes the click throw ClassCastException.
     */
    public RotateListener host;
    public Bundle arguments;
    public String tag;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Created in onAttach so it exists before onViewCreated fills it. It is built on the child
        // fragment manager, so its page fragment is nested inside this fragment.
        this.pagerAdapter = new BackgroundPagerAdapter(this, this.getChildFragmentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so the page fragment can receive the same arguments in onViewCreated.
        this.arguments = this.getArguments();

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ob_cs_sub_fragment_new, container, false);
        this.viewPager = (ObCShapeNonSwipeableViewPager) root.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        this.cancelButton = (MaterialButton) root.findViewById(R.id.btnCancel);

        return root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Configuration configuration = this.getResources().getConfiguration();
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. In landscape the pager gets no
        // adapter and no tabs, and only the cancel button is wired.
        if (configuration.orientation == 1) {
            try {
                if (this.pagerAdapter != null && this.viewPager != null && this.tabLayout != null) {
                    ShapeEditFragment shapeEditFragment = new ShapeEditFragment();
                    shapeEditFragment.rotateListener = this.host;
                    shapeEditFragment.tag = this.tag;
                    // The arguments are read through the adapter's owner fragment cast to
                    // ShapeSubFragment, so that owner must be a ShapeSubFragment.
                    shapeEditFragment.setArguments(
                            ((ShapeSubFragment) pagerAdapter.ownerFragment).arguments
                    );
                    // Clearing first keeps exactly one page. Without it, a view recreated while
                    // the adapter survives from onAttach would add a second ShapeEditFragment.
                    this.pagerAdapter.fragmentList.clear();
                    this.pagerAdapter.fragmentList.add(shapeEditFragment);
                    this.viewPager.setAdapter(this.pagerAdapter);
                    // Bound after setAdapter because setupWithViewPager builds its tabs from the
                    // pager's current adapter.
                    this.tabLayout.setupWithViewPager(this.viewPager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            if (this.host != null) {
                // selectedPosition is reset to -1 after the sub-menu is closed.
                ObCShapeMainActivity activity = (ObCShapeMainActivity) this.host;
                activity.closeSubMenu();
                activity.selectedPosition = -1;
            }

            try {
                // Pops the back stack of the manager that holds this fragment only when it has
                // entries. Errors are printed, not thrown, so the click never crashes here.
                FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    childFragmentManager.getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases references in onDestroy so the destroyed fragment does not keep the host,
        // arguments, adapter or views alive.
        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }

        if (this.host != null) {
            this.host = null;
        }

        if (this.arguments != null) {
            this.arguments = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener((View.OnClickListener) null);
            this.cancelButton = null;
        }

        if (this.tabLayout != null) {
            this.tabLayout.clearOnTabSelectedListeners();
            this.tabLayout = null;
        }

        if (this.viewPager != null) {
            // Child views are removed and the adapter detached before the field is cleared, so the
            // pager no longer points back at this fragment's adapter.
            this.viewPager.removeAllViews();
            this.viewPager.setAdapter((PagerAdapter) null);
            this.viewPager = null;
        }

    }
}
