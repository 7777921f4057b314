/*
 * Shows a horizontal list of gradients loaded from a JSON asset and keeps its selection in step
 * with the shared AppUtils2.currentGradient. onAttach stores the context and onCreateView inflates
 * the list. onViewCreated fills colors with a null first entry followed by each asset gradient,
 * records defaultCount, builds the adapter and calls selectCurrentColor. That method also runs
 * each time the fragment becomes visible, and it uses position 1 for one extra gradient that
 * matches no default. Teardown drops the adapter and the list view; onDestroy and onDetach clear
 * colors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.invitationcardmaker.videomaker.R;

@SuppressWarnings("deprecation")
public class GradientColorFragment extends Fragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public GradientColorAdapter2 adapter = null;
    /**
     * Index 0 holds null, then come the asset gradients; selectCurrentColor may insert one custom
     * gradient at index 1.
     */
    public ArrayList colors = new ArrayList();

    public View staticOptionView;

    /**
     * This is the purchase state seen at creation; onResume compares it with the live state to
     * decide whether to redraw.
     */
    public boolean proEnabled;
    public Context context;
    public RotateListener listener;
    /**
     * The size of colors right after loading, counting the null first slot; for example, 25 asset
     * gradients give 26.
     */
    public int defaultCount;

    /**
     * Selects the current gradient in the list; a gradient that is not one of the defaults is shown at position 1.
     */
    public final void selectCurrentColor() {
        if (colors != null && adapter != null && recyclerView != null) {
            // A gradient counts only if it has at least two colors; otherwise the else branch
            // clears the selection.
            if (AppUtils2.currentGradient != null && AppUtils2.currentGradient.getColorArray() != null && AppUtils2.currentGradient.getColorArray().length > 1) {
                boolean isExists = false;
                // The loop also covers a custom gradient already at index 1, so a repeat of that
                // gradient is replaced in place.
                for (int i = 0; i < colors.size(); i++) {
                    if (GradientColorAdapter2.isSameGradient(AppUtils2.currentGradient, (GradientColor) colors.get(i))) {
                        // The matched entry is replaced with the current instance so the list
                        // holds the same object as the adapter's selectedItem.
                        colors.remove(i);
                        colors.add(i, AppUtils2.currentGradient);
                        adapter.selectedItem = AppUtils2.currentGradient;
                        adapter.selectedPosition = i;
                        recyclerView.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        isExists = true;
                        break;
                    }
                }

                //add item
                if (!isExists) {
                    if (colors.size() > defaultCount) {// a custom gradient already sits at position 1
                        colors.remove(1);
                        colors.add(1, AppUtils2.currentGradient);
                        adapter.selectedItem = AppUtils2.currentGradient;
                        adapter.selectedPosition = 1;
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    } else if (colors.size() == defaultCount) {
                        colors.add(1, AppUtils2.currentGradient);
                        adapter.selectedItem = AppUtils2.currentGradient;
                        adapter.selectedPosition = 1;
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (colors.size() > defaultCount) {// drop the custom gradient at position 1
                    colors.remove(1);
                }
                // A selected position of -1 means nothing is selected, and the list scrolls back
                // to its start.
                recyclerView.scrollToPosition(0);
                adapter.selectedItem = null;
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            selectCurrentColor();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_cs_fragment_background_gradient, container, false);
        recyclerView = view.findViewById(R.id.listAllColor);

        staticOptionView = view.findViewById(R.id.layStaticOption);
        if (staticOptionView != null) {
            boolean isSubscribe = AppState.getInstance().isPurchased;
            staticOptionView.setVisibility(isSubscribe ? View.GONE : View.GONE);
        }

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proEnabled = AppState.getInstance().isPurchased;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Check if things changed while we were paused
        if (proEnabled != AppState.getInstance().isPurchased) {
            proEnabled = AppState.getInstance().isPurchased;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // Any read or parse failure is caught below, and the adapter is still built with
            // whatever colors holds by then.
            String jsonString = AppUtils2.readAssetAsString(context, "obColorPickerGradientColors.json");
            JSONObject obj = new JSONObject(jsonString);
            if(colors != null) {
                JSONArray colorCodeArray     = obj.getJSONArray("gradient_colors");
                colors.clear();

                boolean isSubscribe = AppState.getInstance().isPurchased;
                // Slot 0 gets null in both purchase states and is passed to the adapter as the
                // first item.
                colors.add(!isSubscribe ? null : null);

                for (int i = 0; i < colorCodeArray.length(); i++) {
                    JSONObject gradient = colorCodeArray.getJSONObject(i);

                    JSONArray gradientArray     = gradient.getJSONArray("colors");
                    // Only the first two entries of each colors array are used, after passing
                    // through UiUtils.normalizeHex.
                    int startColor              = Color.parseColor(UiUtils.normalizeHex(gradientArray.get(0).toString()));
                    int endColor              = Color.parseColor(UiUtils.normalizeHex(gradientArray.get(1).toString()));
                    int gradientType            = gradient.getInt("gradientType");
                    // The first ten asset gradients, i from 0 to 9, are marked free and the rest
                    // are not.
                    int isFree                  = i <= 9 ? 1 : 0;

                    GradientColor gc = new GradientColor();
                    gc.setColorArray(new int[]{startColor, endColor});
                    gc.setGradientType(gradientType);
                    gc.setGradientRadius(30.0f);
                    gc.setIsFree(isFree);

                    colors.add(gc);

                }

                // defaultCount is set only when the whole loop completes, because a thrown error
                // skips this line.
                defaultCount = colors.size();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (ShareUtils.isContextAlive(context) && recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The cast requires the attached context to be an Activity.
            adapter = new GradientColorAdapter2((Activity) context, colors, listener);
            recyclerView.setAdapter(adapter);

            selectCurrentColor();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the gradient card id reacts, and the cast requires listener to be an
        // ObCShapeMainActivity.
        if (id == R.id.cardGradient) {
            if (listener != null) {
                ((ObCShapeMainActivity) listener).showOption(3);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // colors is kept here because onViewCreated clears and rebuilds it when the view is
        // recreated.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After colors is set to null, onViewCreated skips loading and selectCurrentColor returns
        // early, and the null check makes a second clear do nothing.
        if(colors != null) {
            colors.clear();
            colors = null;
        }
        if(context != null) {
            context = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if(colors != null) {
            colors.clear();
            colors = null;
        }
        if(context != null) {
            context = null;
        }
    }
}
