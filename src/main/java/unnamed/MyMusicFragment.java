/*
 * Fragment that lists locally stored audio from AudioDao in a RecyclerView and lets the user pick
 * a track to trim. It switches among three panels: the list inside swipeRefresh, an empty view,
 * and a permission prompt. The permissions it checks depend on the SDK level. At 33 and above it
 * needs READ_MEDIA_AUDIO. Below 29 it needs read and write external storage. In between it needs
 * read only. onAttach creates the DAO, onCreateView binds the views, onViewCreated builds the
 * adapter and does the first load, and onResume reloads the list. Taps on the adapter's rows
 * arrive in onAudioPicked, which opens AudioTrimDialog.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.Dexter;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public class MyMusicFragment extends BaseFragment3 implements View.OnClickListener, TtsActionListener {
    /** The host context, kept from onAttach. */
    public Context context;
    public TextView downloadButtonText;
    public TextView downloadText;
    public RelativeLayout searchLayout;

    /**
     * Created in onViewCreated with this fragment as its listener. While it is null, every load
     * path shows the empty view instead of the list.
     */
    public TtsListAdapter adapter;

    /**
     * Built in onAttach from the host context. If it is null, each load path treats the library as
     * empty.
     */
    public AudioDao musicRepository;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;

    public ImageView musicImage;

    /**
     * The last three, noneLayout, removeOriginalSoundLayout and permissionLayout, are looked up in
     * onCreateView. All five views get this fragment as their click listener in onViewCreated.
     */
    public View emptyView, pickMusicButton, noneLayout, removeOriginalSoundLayout, permissionLayout;

    /**
     * The adapter is built around this same list object, so loads fill it in place with clear and
     * addAll, then call notifyDataSetChanged rather than replacing it.
     */
    public ArrayList musicList = new ArrayList<>();

    /**
     * These flags debounce taps; each is cleared on use and reset by a FlagSetter posted after
     * a delay.
     */
    public boolean permissionRequested = true;
    public boolean clickHandled = true;
    /**
     * Guards onAudioPicked so that rapid taps open only one trim dialog.
     */
    public boolean firstLoad = true;

    /**
     * Shows a confirm dialog that offers to go to settings, with ActionDispatcher handling the
     * buttons. It does nothing once the activity is invalid or the fragment is detached.
     */
    public static void showPermissionRationale(MyMusicFragment fragment) {
        if (AppUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
            ConfirmDialog bh = ConfirmDialog.newInstance(fragment.getString(R.string.obaudiopicker_need_permission), fragment.getString(R.string.obaudiopicker_permission_msg), fragment.getString(R.string.obaudiopicker_go_to_setting), fragment.getString(R.string.obaudiopicker_cancel));
            bh.listener = new ActionDispatcher(fragment);
            ConfirmDialog.showDialog(bh, fragment.activity);
        }
    }

    /**
     * Asks for storage access through Dexter, and the result goes to PermissionResultListener with
     * code 6.
     */
    public final void requestStoragePermission() {
        if (AppUtils.isValidActivity(this.activity) && isAdded()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // SDK 33 and above asks for READ_EXTERNAL_STORAGE, READ_MEDIA_AUDIO and
            // WRITE_EXTERNAL_STORAGE. SDK 29 to 32 asks only for READ_EXTERNAL_STORAGE, and below
            // 29 asks for read plus write.
            if (Build.VERSION.SDK_INT >= 33) {
                arrayList.add(Manifest.permission.READ_MEDIA_AUDIO);
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT < 29) {
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            Dexter.withContext(this.activity).withPermissions(arrayList).withListener(new PermissionResultListener(this, 6)).withErrorListener(new PermissionErrorListener(0)).onSameThread().check();
        }
    }

    /**
     * Each of the three panel helpers shows one panel and hides the other two. A helper does
     * nothing unless all three views are non-null, so calls after onDestroy have no effect.
     */
    public final void showMusicList() {
        DebugLog.log();
        View view = this.swipeRefresh;
        if (view != null && this.permissionLayout != null && this.emptyView != null) {
            view.setVisibility(View.VISIBLE);
            this.permissionLayout.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public final void showEmptyView() {
        DebugLog.log();
        View view = this.emptyView;
        if (view != null && this.swipeRefresh != null && this.permissionLayout != null) {
            view.setVisibility(View.VISIBLE);
            this.swipeRefresh.setVisibility(View.GONE);
            this.permissionLayout.setVisibility(View.GONE);
        }
    }

    public final void showPermissionView() {
        DebugLog.log();
        View view = this.permissionLayout;
        if (view != null && this.emptyView != null && this.swipeRefresh != null) {
            view.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.swipeRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter reports a picked track here. The duration is formatted first and passed as
     * FILE_TIME, next to FILE_URI and FILE_TITLE, in the trim dialog's arguments.
     */
    @Override
    public void onAudioPicked(String trackUri, String trackTitle, String trackDuration) {
        // Only one dialog opens per burst of taps. The flag is cleared here and the check fails
        // until something sets it again.
        if (this.firstLoad) {
            this.firstLoad = false;

            String formattedTime = AppUtils.formatTime(trackDuration);
            DebugLog.log();
            DebugLog.log();
            FragmentActivity activity = getActivity();

            AppConfig.getInstance().getClass();
            AudioTrimDialog dialog = new AudioTrimDialog();

            try {
                // The dialog is shown only when the activity is valid, has a fragment manager, is
                // not finishing and still holds this fragment. Any exception from show is logged
                // and swallowed.
                if (!AppUtils.isValidActivity(activity) || activity.getSupportFragmentManager() == null || !isAdded() || activity.isFinishing()) {
                    DebugLog.log();
                } else {
                    Bundle bundle = new Bundle();
                    DebugLog.log();
                    bundle.putString("FILE_URI", trackUri);
                    bundle.putString("FILE_TITLE", trackTitle);
                    bundle.putString("FILE_TIME", formattedTime);
                    dialog.setArguments(bundle);

                    dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                }
            } catch (Exception e) {
                DebugLog.log();
            }
        }
        // Posted on every call, whether or not a dialog opened. The delay is 500 ms, using the
        // looper of the calling thread.
        new Handler().postDelayed(new FlagSetter(this, 2), 500);
    }

    /**
     * When the result of request 1002 comes back, storage access is asked for again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1002) {
            requestStoragePermission();
        }
    }

    /**
     * The DAO needs a context, so it is created here, before onCreateView and onViewCreated run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.musicRepository = new AudioDao(context);
        this.context = context;
    }

    /**
     * Taps on noneLayout and removeOriginalSoundLayout end the activity with result codes 33333
     * and 55555, each with an empty Intent. Taps on the pick button or the empty view open a music
     * source. A tap on the permission panel asks for access again.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layoutNone) {
            if (this.activity != null) {
                this.activity.setResult(33333, new Intent());
                this.activity.finish();
            }
        } else if (view.getId() == R.id.PickMusicOtherApp || view.getId() == R.id.layoutEmptyView) {
            // Debounced by clickHandled, and the same steps repeat for each SDK level. Without the
            // needed permissions, the tap only asks for them. With them, the permission panel is
            // hidden, and then the code either turns the host's ViewPager or starts
            // ObBaseAudioActivity.
            if (this.clickHandled) {
                DebugLog.log();
                this.clickHandled = false;
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                        requestStoragePermission();
                        DebugLog.log();
                    } else {
                        this.permissionLayout.setVisibility(View.GONE);
                        DebugLog.log();
                        // When AppConfig.fromPager is set, the picker sits in the host activity's
                        // ViewPager, so the tap moves that pager to page 0 instead of starting a
                        // new activity.
                        boolean fromPager = AppConfig.getInstance().fromPager;
                        DebugLog.log();
                        if (fromPager) {
                            try {
                                if (!AppUtils.isValidActivity(this.activity)) {
                                    DebugLog.log();
                                } else {
                                    ViewPager viewPager = (ViewPager) this.activity.findViewById(R.id.viewpager);
                                    if (viewPager != null) {
                                        viewPager.setCurrentItem(0);
                                    } else {
                                        DebugLog.log();
                                    }
                                }
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        } else {
                            try {
                                if (this.activity != null && isAdded()) {
                                    // Starts ObBaseAudioActivity with EXTRA_FRAGMENT_SIGNUP set to
                                    // 1. Request code 44444 sends the result to the host activity,
                                    // not to this fragment.
                                    Intent intent = new Intent(this.activity, ObBaseAudioActivity.class);
                                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                                    this.activity.startActivityForResult(intent, 44444);
                                }
                            } catch (Throwable th2) {
                                th2.printStackTrace();
                            }
                        }
                    }
                } else if (Build.VERSION.SDK_INT < 29) {
                    // Below SDK 29 both read and write external storage must already be granted.
                    // Otherwise the same request path runs.
                    if (!AppUtils.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestStoragePermission();
                        DebugLog.log();
                    } else {
                        this.permissionLayout.setVisibility(View.GONE);
                        DebugLog.log();
                        boolean fromPager2 = AppConfig.getInstance().fromPager;
                        DebugLog.log();
                        if (fromPager2) {
                            try {
                                if (!AppUtils.isValidActivity(this.activity)) {
                                    DebugLog.log();
                                } else {
                                    ViewPager viewPager2 = (ViewPager) this.activity.findViewById(R.id.viewpager);
                                    if (viewPager2 != null) {
                                        viewPager2.setCurrentItem(0);
                                    } else {
                                        DebugLog.log();
                                    }
                                }
                            } catch (Throwable th3) {
                                th3.printStackTrace();
                            }
                        } else {
                            try {
                                if (this.activity != null && isAdded()) {
                                    Intent intent2 = new Intent(this.activity, ObBaseAudioActivity.class);
                                    intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                                    this.activity.startActivityForResult(intent2, 44444);
                                }
                            } catch (Throwable th4) {
                                th4.printStackTrace();
                            }
                        }
                    }
                } else if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // SDK 29 to 32 checks only READ_EXTERNAL_STORAGE.
                    requestStoragePermission();
                    DebugLog.log();
                } else {
                    this.permissionLayout.setVisibility(View.GONE);
                    DebugLog.log();
                    boolean fromPager3 = AppConfig.getInstance().fromPager;
                    DebugLog.log();
                    if (fromPager3) {
                        try {
                            if (!AppUtils.isValidActivity(this.activity)) {
                                DebugLog.log();
                            } else {
                                ViewPager viewPager3 = (ViewPager) this.activity.findViewById(R.id.viewpager);
                                if (viewPager3 != null) {
                                    viewPager3.setCurrentItem(0);
                                } else {
                                    DebugLog.log();
                                }
                            }
                        } catch (Throwable th5) {
                            th5.printStackTrace();
                        }
                    } else {
                        try {
                            if (this.activity != null && isAdded()) {
                                Intent intent3 = new Intent(this.activity, ObBaseAudioActivity.class);
                                intent3.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                                this.activity.startActivityForResult(intent3, 44444);
                            }
                        } catch (Throwable th6) {
                            th6.printStackTrace();
                        }
                    }
                }
            }
            // Posted after every pick or empty-view tap, whether or not the guarded block ran,
            // with a one-second delay.
            new Handler().postDelayed(new FlagSetter(this, 0), 1000);
        } else if (view.getId() == R.id.layoutRemoveOriginalSound) {
            if (this.activity != null) {
                this.activity.setResult(55555, new Intent());
                this.activity.finish();
            }
        } else if (view.getId() == R.id.layoutPermission) {
            DebugLog.log();
            // permissionRequested debounces this panel in the same way, so a burst of taps sends a
            // single permission request.
            if (this.permissionRequested) {
                this.permissionRequested = false;
                requestStoragePermission();
            }
            new Handler().postDelayed(new FlagSetter(this, 1), 1000);
        }
    }

    /**
     * Inflates the picker layout and keeps references to its panels.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.obaudiopicker_layout_mymusic_fragment, viewGroup, false);
        this.pickMusicButton = inflate.findViewById(R.id.PickMusicOtherApp);
        this.downloadButtonText = (TextView) inflate.findViewById(R.id.TxtButtonDownload);
        this.downloadText = (TextView) inflate.findViewById(R.id.txtMusicDownload);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.RecyclerMyMusic);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefresh);
        this.emptyView = inflate.findViewById(R.id.layoutEmptyView);
        this.noneLayout = inflate.findViewById(R.id.layoutNone);
        this.removeOriginalSoundLayout = inflate.findViewById(R.id.layoutRemoveOriginalSound);
        TextView textView = (TextView) inflate.findViewById(R.id.txtBottomPanel);
        this.permissionLayout = inflate.findViewById(R.id.layoutPermission);
        this.musicImage = (ImageView) inflate.findViewById(R.id.imgViewMusic);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.laySearch);
        this.searchLayout = relativeLayout;
        // The search bar and the pull-to-refresh gesture are turned off for this list.
        relativeLayout.setVisibility(View.GONE);
        View view = this.swipeRefresh;
        if (view != null) {
            ((SwipeRefreshLayout) view).setEnabled(false);
        }
        AppConfig.getInstance().getClass();
        // The "remove original sound" option is hidden, so its click branch in onClick fires only
        // if some other code shows it again.
        this.removeOriginalSoundLayout.setVisibility(View.GONE);

        // The label texts are set only while the fragment is attached, because getString needs a
        // host context.
        if (AppUtils.isValidActivity(this.activity) && isAdded()) {
            this.downloadText.setText(getString(R.string.obaudiopicker_downloaded));
            this.downloadButtonText.setText(getString(R.string.obaudiopicker_download_more_music));
        }
        ImageView imageView = this.musicImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.obaudiopicker_ic_dwd_music);
        }
        return inflate;
    }

    /**
     * Drops the view references so the panel helpers and later loads skip the views.
     * permissionLayout, noneLayout and the other click targets are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        View view = this.emptyView;
        if (view != null) {
            this.emptyView = null;
        }
        View view2 = this.recyclerView;
        if (view2 != null) {
            this.recyclerView = null;
        }
        View view3 = this.swipeRefresh;
        if (view3 != null) {
            this.swipeRefresh = null;
        }
        ViewGroup viewGroup = this.searchLayout;
        if (viewGroup != null) {
            this.searchLayout = null;
        }
        ImageView imageView = this.musicImage;
        if (imageView != null) {
            this.musicImage = null;
        }
    }

    /**
     * Reloads the library each time the fragment returns to the foreground. This picks up tracks
     * added while it was paused and swaps out the permission panel once access is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log();
        // Each SDK branch checks the same permissions as onClick. A missing permission shows the
        // permission panel and skips the load.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                showPermissionView();
                DebugLog.log();
                return;
            }
            DebugLog.log();
            // Starts as an empty list, so a null DAO leads to the empty view further down.
            ArrayList arrayList = new ArrayList();
            AudioDao musicRepository = this.musicRepository;
            if (musicRepository != null) {
                arrayList = musicRepository.getValidAudioList();
                if (arrayList.size() == 0) {
                    DebugLog.log();
                    showEmptyView();
                }
            }

            // The DAO result is copied before musicList is cleared and refilled. When the copy is
            // empty or there is no adapter, the method returns early and musicList keeps its
            // previous rows.
            ArrayList popArrayListResult = new ArrayList<>(arrayList);
            if (popArrayListResult.size() <= 0 || this.adapter == null) {
                DebugLog.log();
                showEmptyView();
                return;
            }
            popArrayListResult.toString();
            DebugLog.log();
            DebugLog.log();
            // The list panel is shown before the data changes, and the adapter is notified after
            // musicList holds the new rows.
            showMusicList();
            this.musicList.clear();
            this.musicList.addAll(popArrayListResult);

            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (Build.VERSION.SDK_INT < 29) {
            // Below SDK 29 the same load runs after both read and write storage access are
            // confirmed.
            if (!AppUtils.hasPermissions(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionView();
                DebugLog.log();
                return;
            }
            DebugLog.log();
            ArrayList arrayList2 = new ArrayList();
            AudioDao musicRepository2 = this.musicRepository;
            if (musicRepository2 != null) {
                arrayList2 = musicRepository2.getValidAudioList();
                if (arrayList2.size() == 0) {
                    DebugLog.log();
                    showEmptyView();
                }
            }

            ArrayList popArrayListResult2 = new ArrayList<>(arrayList2);
            if (popArrayListResult2.size() <= 0 || this.adapter == null) {
                DebugLog.log();
                showEmptyView();
                return;
            }
            popArrayListResult2.toString();
            DebugLog.log();
            DebugLog.log();
            showMusicList();
            this.musicList.clear();
            this.musicList.addAll(popArrayListResult2);

            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        } else if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // SDK 29 to 32 needs only READ_EXTERNAL_STORAGE.
            showPermissionView();
            DebugLog.log();
        } else {
            DebugLog.log();
            ArrayList arrayList3 = new ArrayList();
            AudioDao musicRepository3 = this.musicRepository;
            if (musicRepository3 != null) {
                arrayList3 = musicRepository3.getValidAudioList();
                if (arrayList3.size() == 0) {
                    DebugLog.log();
                    showEmptyView();
                }
            }

            ArrayList popArrayListResult3 = new ArrayList<>(arrayList3);
            if (popArrayListResult3.size() <= 0 || this.adapter == null) {
                DebugLog.log();
                showEmptyView();
                return;
            }
            popArrayListResult3.toString();
            DebugLog.log();
            DebugLog.log();
            showMusicList();
            this.musicList.clear();
            this.musicList.addAll(popArrayListResult3);


            RecyclerView.Adapter adapter3 = this.adapter;
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wires the click targets, builds the adapter and swipe handling, then does the first
     * permission check and load. It runs after onCreateView, so every view field used here is
     * already bound.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.emptyView.setOnClickListener(this);
        this.noneLayout.setOnClickListener(this);
        this.removeOriginalSoundLayout.setOnClickListener(this);
        this.pickMusicButton.setOnClickListener(this);
        this.permissionLayout.setOnClickListener(this);

        DebugLog.log();

        // The adapter wraps musicList itself, with mode 0, and reports picks back to this
        // fragment. If the list is null, a new one is created first so that the adapter and the
        // fragment share one instance.
        try {
            if (this.recyclerView != null) {
                ArrayList arrayList = this.musicList;
                if (arrayList != null) {
                    this.adapter = new TtsListAdapter(arrayList, 0);
                    this.adapter.listener = this;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                    this.recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(this.adapter);
                } else {
                    this.musicList = new ArrayList();
                    this.adapter = new TtsListAdapter(this.musicList, 0);
                    this.adapter.listener = this;
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                    this.recyclerView.setLayoutManager(linearLayoutManager2);
                    this.recyclerView.setAdapter(this.adapter);
                    DebugLog.log();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        DebugLog.log();
        // Swipe and drag on rows go through an ItemTouchHelper. The helper is configured by
        // ItemTouchConfig(0), which holds a PickerCallback bound to this fragment.
        PickerCallback callback = new PickerCallback(this, 0);
        ItemTouchConfig buildTouchConfig = new ItemTouchConfig(0);
        buildTouchConfig.holder = callback;
        ItemTouchHelper simpleClass = new ItemTouchHelper(buildTouchConfig);
        simpleClass.attachToRecyclerView(this.recyclerView);

        // Unlike onResume, this first load clears musicList before it reads the DAO. The list
        // panel is shown first and changes to the empty view if nothing comes back.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                showPermissionView();
                DebugLog.log();
            } else {
                DebugLog.log();
                showMusicList();
                this.musicList.toString();
                DebugLog.log();
                // Clearing the list before the read means an empty result leaves no rows behind in
                // the adapter.
                this.musicList.clear();
                ArrayList arrayList2 = new ArrayList();
                AudioDao musicRepository = this.musicRepository;
                if (musicRepository != null) {
                    arrayList2 = musicRepository.getValidAudioList();
                    if (arrayList2.size() == 0) {
                        DebugLog.log();
                        showEmptyView();
                    }
                }

                ArrayList popArrayListResult = new ArrayList<>(arrayList2);
                if (popArrayListResult.size() <= 0 || this.adapter == null) {
                    DebugLog.log();
                    showEmptyView();
                } else {
                    this.musicList.addAll(popArrayListResult);

                    RecyclerView.Adapter adapter = this.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT < 29) {
            if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionView();
                DebugLog.log();
            } else {
                DebugLog.log();
                showMusicList();
                this.musicList.toString();
                DebugLog.log();
                this.musicList.clear();
                ArrayList arrayList3 = new ArrayList();
                AudioDao musicRepository2 = this.musicRepository;
                if (musicRepository2 != null) {
                    arrayList3 = musicRepository2.getValidAudioList();
                    if (arrayList3.size() == 0) {
                        DebugLog.log();
                        showEmptyView();
                    }
                }

                ArrayList popArrayListResult2 = new ArrayList<>(arrayList3);
                if (popArrayListResult2.size() <= 0 || this.adapter == null) {
                    DebugLog.log();
                    showEmptyView();
                } else {
                    this.musicList.addAll(popArrayListResult2);
                    RecyclerView.Adapter adapter2 = this.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
            }
        } else if (!AppUtils.hasPermissions(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionView();
            DebugLog.log();
        } else {
            DebugLog.log();
            showMusicList();
            this.musicList.toString();
            DebugLog.log();
            this.musicList.clear();
            ArrayList arrayList4 = new ArrayList();
            AudioDao musicRepository3 = this.musicRepository;
            if (musicRepository3 != null) {
                arrayList4 = musicRepository3.getValidAudioList();
                if (arrayList4.size() == 0) {
                    DebugLog.log();
                    showEmptyView();
                }
            }

            ArrayList popArrayListResult3 = new ArrayList<>(arrayList4);
            if (popArrayListResult3.size() <= 0 || this.adapter == null) {
                DebugLog.log();
                showEmptyView();
            } else {
                this.musicList.addAll(popArrayListResult3);
                RecyclerView.Adapter adapter3 = this.adapter;
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Shows the empty view when resultCode is 1 and the list panel for any other value. The path
     * and message are ignored.
     */
    @Override
    public void onTtsPicked(String path, long resultCode, String message) {
        if (resultCode == 1) {
            showEmptyView();
        } else {
            showMusicList();
        }
    }
}
