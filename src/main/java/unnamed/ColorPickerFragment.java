/*
 * Fragment that shows a horizontal row of colour swatches. onViewCreated rebuilds listAllColors as
 * a null "no color" entry followed by the colours read from the obColorPickerColors.json asset,
 * stores that length in totalStatColor, and binds a BgColorAdapter to the RecyclerView.
 * selectCurrentColor keeps the adapter's selection in step with the shared
 * AppUtils2.cachedInteger, and it puts any colour missing from the list into a single custom slot
 * at index 1. onClick logs an analytics event and asks the host activity to open a colour picker
 * in mode 1 or 2. The picker opens for a purchased user, and for any other user only while
 * isColorPickerLocked is false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.invitationcardmaker.videomaker.R;

public class ColorPickerFragment extends Fragment implements View.OnClickListener {

    public RecyclerView listAllColor;
    /**
     * This callback is passed to the adapter, and setUserVisibleHint and onClick cast it to
     * ObCShapeMainActivity, so it must be that activity or null.
     */
    public RotateListener shapeCallback;
    public BgColorAdapter colorAdapter;
    /**
     * Index 0 is always the null entry, the asset colours follow it, and at most one custom colour
     * sits at index 1.
     */
    public ArrayList<Integer> listAllColors = new ArrayList<>();
    /**
     * Set in onAttach by casting the attached context, so the host must be an Activity or the cast
     * throws.
     */
    public Activity context;
    public View layStaticOption;
    /**
     * Length of the list after the asset loads: the null entry plus each asset colour. A longer
     * list means a custom colour is present. If loading fails, this keeps its previous value,
     * which is 0 on first use.
     */
    public int totalStatColor;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_cs_fragment_background, container, false);
        listAllColor = view.findViewById(R.id.listAllColor);

        layStaticOption = view.findViewById(R.id.layStaticOption);
        if (layStaticOption != null) {
            AppState.getInstance();
            layStaticOption.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clearing first stops a recreated view from stacking a second copy of the entries.
        listAllColors.clear();
        // first entry stands for "no color"
        listAllColors.add(null);

        try {
            // Each entry's "rgb" string goes through UiUtils.normalizeHex and is upper-cased
            // before Color.parseColor.
            String jsonData = AppUtils2.readAssetAsString(context, "obColorPickerColors.json");
            JSONObject obj = new JSONObject(jsonData);
            JSONArray colorArray = obj.getJSONArray("colors");
            for (int i = 0; i < colorArray.length(); i++) {
                JSONObject colorObj = colorArray.getJSONObject(i);
                String rgb = colorObj.getString("rgb");
                String rgbHex = UiUtils.normalizeHex(rgb);
                listAllColors.add(Color.parseColor(rgbHex.toUpperCase()));
            }
            totalStatColor = listAllColors.size();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The adapter is only built while the context is alive. Otherwise it stays null, and
        // selectCurrentColor below does nothing.
        if (ShareUtils.isContextAlive(context)) {
            colorAdapter = new BgColorAdapter(context, listAllColors, shapeCallback);
            if (listAllColor != null) {
                // The cached colour is handed over before the adapter is attached so the first
                // bind already shows it. selectCurrentColor then refines the selection.
                colorAdapter.setSelectedColor(AppUtils2.cachedInteger);
                listAllColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                listAllColor.setAdapter(colorAdapter);
            }
        }

        selectCurrentColor();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (listAllColor != null) {
            listAllColor.setAdapter(null);
            listAllColor = null;
        }
        if (colorAdapter != null) {
            colorAdapter = null;
        }

        if (layStaticOption != null) {
            layStaticOption = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible syncs the selection again, and being hidden tells the host activity to
        // close its colour picker.
        if (isVisibleToUser) {
            selectCurrentColor();
        } else {
            if (shapeCallback != null) {
                ((ObCShapeMainActivity) shapeCallback).hideColorPicker();
            }
        }
    }

    public final void selectCurrentColor() {
        // Nothing happens before the view and adapter exist or after they are torn down.
        if (listAllColors != null && colorAdapter != null && listAllColor != null) {
            if (AppUtils2.cachedInteger != null) {
                // The value 9999 is never searched for in the list. It is selected directly with
                // position 0 scrolled into view.
                if (AppUtils2.cachedInteger != 9999) {
                    boolean exists = false;
                    // A listed colour is selected and scrolled to at its own index, and the list
                    // is left unchanged.
                    for (int i = 0; i < listAllColors.size(); i++) {
                        if (AppUtils2.cachedInteger.equals(listAllColors.get(i))) {
                            exists = true;
                            colorAdapter.setSelectedColor(AppUtils2.cachedInteger);
                            listAllColor.scrollToPosition(i);
                            colorAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // An unlisted colour replaces the custom slot if one exists, or otherwise is
                    // inserted at index 1 after the null entry. For example, with 21 static
                    // entries the first custom colour makes the list 22 long, and a later one
                    // replaces index 1 so the length stays 22.
                    if (!exists) {
                        if (listAllColors.size() > totalStatColor) {
                            listAllColors.remove(1);
                            listAllColors.add(1, AppUtils2.cachedInteger);
                            colorAdapter.setSelectedColor(AppUtils2.cachedInteger);
                            listAllColor.scrollToPosition(1);
                            colorAdapter.notifyDataSetChanged();

                        } else if (listAllColors.size() == totalStatColor) {
                            listAllColors.add(1, AppUtils2.cachedInteger);
                            colorAdapter.setSelectedColor(AppUtils2.cachedInteger);
                            listAllColor.scrollToPosition(1);
                            colorAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    colorAdapter.setSelectedColor(AppUtils2.cachedInteger);
                    listAllColor.scrollToPosition(0);
                    colorAdapter.notifyDataSetChanged();
                }

            } else {
                // With no cached colour, the custom slot is dropped if present and nothing is
                // selected, with position 0 shown.
                if (listAllColors.size() > totalStatColor) {
                    listAllColors.remove(1);
                }
                listAllColor.scrollToPosition(0);
                colorAdapter.setSelectedColor(null);
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        AppState.getInstance();
        // Only a purchased user triggers a rebind on resume.
        if (AppState.getInstance().isPurchased) {
            if (colorAdapter != null) {
                colorAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // onDetach and onDestroy both drop the list, and the null check lets whichever runs second
        // skip the work.
        if (listAllColors != null) {
            listAllColors.clear();
            listAllColors = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (listAllColors != null) {
            listAllColors.clear();
            listAllColors = null;
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Both cards follow the same rule and differ only in the mode passed to showColorPicker: 1
        // for the canvas card and 2 for the other card.
        if (id == R.id.cardCanvasColorPicker) {
            AnalyticsEvent analyticsEvent = AppState.getInstance().analyticsEvent;
            Analytics.logEvent("cropshape_menu_background_color");
            if (!AppState.getInstance().isPurchased) {
                if (!AppState.getInstance().isColorPickerLocked) {
                    if (shapeCallback != null) {
                        ((ObCShapeMainActivity) shapeCallback).showColorPicker(1);
                    }
                }
            } else {
                if (AppState.getInstance().isPurchased) {
                    if (shapeCallback != null) {
                        ((ObCShapeMainActivity) shapeCallback).showColorPicker(1);
                    }
                }
            }
        } else if (id == R.id.cardColorPicker) {
            AnalyticsEvent analyticsEvent = AppState.getInstance().analyticsEvent;
            Analytics.logEvent("cropshape_menu_background_color");
            if (!AppState.getInstance().isPurchased) {
                if (!AppState.getInstance().isColorPickerLocked) {
                    if (shapeCallback != null) {
                        ((ObCShapeMainActivity) shapeCallback).showColorPicker(2);
                    }
                }
            } else {
                if (AppState.getInstance().isPurchased) {
                    if (shapeCallback != null) {
                        ((ObCShapeMainActivity) shapeCallback).showColorPicker(2);
                    }
                }
            }
        }
    }
}
