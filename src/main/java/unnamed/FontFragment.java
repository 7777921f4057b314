package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Text panel "Font": the app's asset fonts and the fonts downloaded in the font picker; a tap sets
 * the selected text's font, "More Fonts" opens the picker, whose chosen font (result 31122018,
 * FONT_PATH) is applied too.
 */
public class FontFragment extends BaseFragment4 implements ObFontCallbacks, ResultListener, View.OnClickListener {
    /**
     * Request code of the font picker's result in onActivityResult.
     */
    public static final int REQUEST_FONT_PICKER = 5151;
    /**
     * Result code the picker sends back with FONT_PATH.
     */
    public static final int RESULT_FONT_PICKED = 31122018;
    /** Path of the font marked in the list ("" for none). */
    public static String selectedFontName = "";
    /** Url of the downloaded font last found in the picker's catalogs. */
    public static String savedFontUrl = "";
    public EditorCallback listener;
    public Activity activity;
    /** The downloaded font families (FontCatalog) read from the picker's saved list. */
    public final ArrayList catalogs = new ArrayList();
    /**
     * Asset fonts first, then downloaded ones, in the order the panel shows them.
     */
    public final ArrayList<FontEntry> fontList = new ArrayList<>();
    /** Paths of the asset fonts, the list's group 0 ahead of the catalogs (ActionRouter.syncSelectedFont). */
    public final ArrayList<String> pendingList = new ArrayList<>();
    public RecyclerView recyclerView;
    public FontPanelAdapter adapter;
    public Button moreFontsButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the base fragment's activity, so it is null until attach.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the selection falls back to the editor's current font.
        selectedFontName = arguments != null ? arguments.getString("font_path", "") : AbstractHelper.fontName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Orientation 1 is portrait: the button and list then sit side by side and scroll
        // sideways.
        boolean portrait = getResources().getConfiguration().orientation == 1;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(portrait ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        moreFontsButton = new Button(inflater.getContext());
        moreFontsButton.setText("More Fonts");
        moreFontsButton.setAllCaps(false);
        root.addView(moreFontsButton);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(),
                portrait ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreFontsButton.setOnClickListener(this);
        adapter = new FontPanelAdapter(fontList, this);
        recyclerView.setAdapter(adapter);
        refreshFonts(true);
    }

    /** Marks the selected text's font; with reload the font lists are read again first. */
    public final void refreshFonts(boolean reload) {
        // Reads the lists on the first call even when reload is false.
        if (reload || fontList.isEmpty()) {
            fontList.clear();
            // Cleared together with fontList so the two stay in the same order.
            pendingList.clear();
            addAssetFonts();
            addDownloadedFonts();
        }
        if (adapter != null) {
            // An empty selection falls back to the editor's current font.
            adapter.select(selectedFontName != null && !selectedFontName.isEmpty() ? selectedFontName : AbstractHelper.fontName);
        }
    }

    private void addAssetFonts() {
        if (activity == null) {
            return;
        }
        // If reading the assets fails, the asset fonts are skipped but downloaded fonts still
        // load.
        try {
            String[] names = activity.getAssets().list("fonts");
            if (names != null) {
                for (String name : names) {
                    addFont("fonts/" + name);
                    pendingList.add("fonts/" + name);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The picker saves its downloaded families as {"data":{"result":[{"font_list":[{"font_url"}]}]}}. */
    private void addDownloadedFonts() {
        catalogs.clear();
        String json = PremiumManager.getInstance().getFontListJson();
        if (json == null || json.isEmpty()) {
            return;
        }
        // A parse failure stops at that family; families read before it stay listed.
        try {
            JsonObject data = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
            if (data == null || !data.has("result")) {
                return;
            }
            for (JsonElement family : data.getAsJsonArray("result")) {
                FontCatalog catalog = FontManager.getInstance().getGson().fromJson(family, FontCatalog.class);
                catalogs.add(catalog);
                if (catalog.getFontList() != null) {
                    for (FontVariant font : catalog.getFontList()) {
                        // Fonts without a URL are left out of the panel.
                        if (font.getFontUrl() != null && !font.getFontUrl().isEmpty()) {
                            addFont(font.getFontUrl());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addFont(String path) {
        FontEntry entry = new FontEntry();
        entry.path = path;
        // Loaded once here, so binding a row does not read the file again.
        entry.typeface = loadTypeface(path);
        fontList.add(entry);
    }

    /** A "fonts/..." name loads from the assets, anything else from its file; DEFAULT when it fails. */
    public final Typeface loadTypeface(String url) {
        try {
            if (url.startsWith("fonts/")) {
                return Typeface.createFromAsset(FontManager.getInstance().getAssetManager(activity), url);
            }
            // File URIs are turned into plain paths for createFromFile.
            return Typeface.createFromFile(url.replace("file://", ""));
        } catch (Throwable e) {
            e.printStackTrace();
            // A failed font still gets a row, drawn in the default typeface.
            return Typeface.DEFAULT;
        }
    }

    /** A font row was tapped. */
    @Override
    public void onResult(Object font) {
        applyFont(((FontEntry) font).path, ((FontEntry) font).typeface);
    }

    private void applyFont(String path, Typeface typeface) {
        // Both the panel's selection and the editor's current font follow the applied font.
        selectedFontName = path;
        AbstractHelper.fontName = path;
        // Only an EditorFragment listener receives the font.
        if (listener instanceof EditorFragment) {
            ((EditorFragment) listener).applyTextFont(path, typeface);
        }
    }

    @Override
    public void onClick(View view) {
        // The picker is opened only while the activity is alive and this fragment is attached.
        if (view == moreFontsButton && ShareUtils.isContextAlive(activity) && isAdded()) {
            // The picker keeps a guest-login token only while its host hooks are set.
            FontManager.getInstance().fontRepository = this;
            // Copied when the picker opens; a later purchase shows only on the next opening.
            FontManager.getInstance().isPremium = PremiumManager.getInstance().isPremium();
            startActivityForResult(new Intent(activity, ObFontMainActivity.class), REQUEST_FONT_PICKER);
        }
    }

    /**
     * Hook of the picker's locked custom fonts (ObFontCallbacks): a free user is sent to the PRO
     * screen, as the app's other locked features do; the font file picker stays closed.
     */
    public void showAd() {
        // Does nothing once the activity or this fragment is gone.
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            // Value 4 selects the sign-up screen's PRO page.
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FONT_PICKER && resultCode == RESULT_FONT_PICKED && data != null) {
            String path = data.getStringExtra("FONT_PATH");
            if (path != null && !path.isEmpty()) {
                // Applied first, so the reload below marks this font as selected.
                applyFont(path, loadTypeface(path));
                // Reloads so a font just downloaded in the picker appears in the list.
                refreshFonts(true);
            }
        }
    }

    /** Hook of the font picker's help pages (ObFontCallbacks): a page that failed to load is reported. */
    public void reportWebViewError(int errorCode, String description, String failingUrl) {
        // Only logged; the picker itself handles what the user sees.
        ShareUtils.logException(new Throwable("Font help page error " + errorCode + ": " + description + " (" + failingUrl + ")"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view; onViewCreated builds them again.
        recyclerView = null;
        adapter = null;
        moreFontsButton = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment sends no font to the editor.
        listener = null;
    }
}
