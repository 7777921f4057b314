/*
 * Fragment showing a color list for the editor. onCreateView inflates the layout and finds the
 * list and buttons. onViewCreated wires the listeners and builds a ColorAdapter over the shared
 * AbstractHelper.colorList, and the destroy callbacks release the views, the adapter and the
 * callback. The cancel button pops the back stack, and the color picker button asks the editor
 * fragment to show its progress dialog. The cancel button is looked up only outside portrait, and
 * the list scrolls horizontally in portrait and vertically otherwise.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticImageView;
import com.invitationcardmaker.videomaker.R;

public class ColorFragment extends BaseFragment4 implements View.OnClickListener, ViewClickCallback {
    public Activity activity;
    public HapticImageView hapticButton;
    public ImageView cancelButton;
    public EditorCallback callback;
    public ColorAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Reloads the adapter from the shared color list. It does nothing before the view is built or
     * after it is destroyed, and any failure is only printed.
     */
    public final void refreshAdapter() {
        try {
            ColorAdapter colorAdapter = this.adapter;
            if (colorAdapter != null) {
                colorAdapter.setColors(AbstractHelper.colorList);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is copied from the base class's baseActivity at attach time; onViewCreated uses
        // it for colors and the layout manager.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View view) {
        EditorFragment editorFragment;
        int id = view.getId();
        if (id == R.id.btnCancel) {
            Analytics3.getInstance().logClick(14, view);
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops this fragment's own manager when it has entries. The child-manager branch
                // only reads a count and changes nothing.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (id == R.id.btnColorPicker && (editorFragment = (EditorFragment) this.callback) != null) {
            editorFragment.showProgressDialog(1);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("color");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_color_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllFont);
        this.hapticButton = (HapticImageView) inflate.findViewById(R.id.btnColorPicker);
        // In portrait cancelButton stays null; onViewCreated repeats this same orientation check
        // before using it.
        if (getResources().getConfiguration().orientation != 1) {
            this.cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.callback != null) {
            this.callback = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and clears the view fields so the destroyed view tree is not held.
        // onViewCreated rebuilds all of them for the next view.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        HapticImageView hapticImageView = this.hapticButton;
        if (hapticImageView != null) {
            hapticImageView.setOnClickListener(null);
            this.hapticButton = null;
        }
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.callback != null) {
            this.callback = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must match the check in onCreateView. Outside portrait, cancelButton is non-null here
        // only if the inflated layout contains that view.
        if (getResources().getConfiguration().orientation != 1) {
            this.cancelButton.setOnClickListener(this);
        }
        this.hapticButton.setOnHapticClickListener(this);
        Activity activity = this.activity;
        // The adapter reports clicks through an AdLoader2 built on this fragment with 14, and
        // receives two colors resolved from the activity.
        this.adapter = new ColorAdapter(activity, new AdLoader2(this, 14), ContextCompat.getColor(activity, 17170445), ContextCompat.getColor(this.activity, R.color.color_dark));
        this.adapter.setColors(AbstractHelper.colorList);
        this.adapter.setColors(AbstractHelper.colorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // LinearLayoutManager orientation 0 is horizontal (used in portrait) and 1 is vertical
        // (used otherwise).
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            linearLayoutManager.setOrientation(0);
        } else {
            linearLayoutManager.setOrientation(1);
        }
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Only becoming visible refreshes the list, so it picks up the current contents of the
        // shared colorList.
        if (z) {
            refreshAdapter();
        }
    }

}
