/*
 * Gathers many unrelated callback roles in one class: Room table creation and schema checking, a
 * colour-picker delete action, a bounded object pool, a Konfetti Party builder, RecyclerView
 * bounds queries, dialog and click handlers, font-catalog JSON merging and a WebView message
 * bridge. Two fields carry all instance state. kind picks the branch in onDialogButtonClick,
 * onClick and invalidate. target holds the object a role acts on and is cast to the needed type at
 * each use. Each constructor fixes kind and fills target, so which methods work depends on how the
 * instance was built. The Party setters replace target with a modified copy on every call, and
 * createAllTables and validateSchema must describe the same schema for validation to pass.
 */
package unnamed;

import androidx.room.util.TableInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.invitationcardmaker.videomaker.R;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.ui.activity.PreviewActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;
import androidx.webkit.internal.WebViewFeatureInternal;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every role reads the same two fields, so an instance can only be used through the methods that
 * match the object its constructor put in target; calling getContentEnd on an instance built
 * around a Party, for example, fails at the cast with ClassCastException.
 */
public final class InfoDialogCallback
implements Invalidatable, Callable<Boolean>, BoundsCallback, ProgressDialogHost, DialogButtonListener, RefreshCallback, ViewClickCallback, Transformer2, FontDownloadListener, WebMessageListenerBoundaryInterface {
    /**
     * Chooses the branch in onDialogButtonClick (5 or anything else), onClick (9, 16 or anything
     * else) and invalidate (0, 1 or anything else). The no-argument constructor sets 15, the
     * EmitterConfig one 7 and the PickerCallback one 10, and none of those switches tests these
     * values explicitly.
     */
    public final int kind;
    /**
     * Holds the object the current role acts on, typed as Object and cast at each use: a dialog,
     * fragment, activity, LayoutManager, Resources, ArrayDeque pool, String, WebMessageListener or
     * Party. The Party setters swap in a new Party on each call, so the field cannot be final.
     */
    public Object target;
    
    /**
     * Uses IF NOT EXISTS for every table and index, so running it on a database that already has
     * them changes nothing except the master-table row. Each child table's work_spec_id references
     * WorkSpec.id with ON UPDATE and ON DELETE CASCADE, so changing or deleting a WorkSpec id
     * carries over to its dependency, tag, system id, name and progress rows, provided SQLite
     * foreign-key enforcement is on for the connection.
     */
    public static void createAllTables(final SupportSQLiteDatabase db) {
        // Both Dependency columns form the composite primary key, so the same pair of ids cannot
        // be stored twice; each column also gets its own index so lookups work from either side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // WorkSpec has 25 columns, and only input_merger_class_name, required_network_type and
        // content_uri_triggers may be NULL. validateSchema rebuilds this exact list, so adding,
        // renaming or retyping a column here without the same change there makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // room_master_table keeps a single row with id 42 that holds the schema identity hash;
        // INSERT OR REPLACE overwrites that row on each call instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }
    
    /**
     * Compares an expected description of each table, built in code, against what TableInfo.read
     * finds in the open database. The order is fixed: Dependency, WorkSpec, WorkTag, SystemIdInfo,
     * WorkName, WorkProgress, Preference. The first mismatch returns ItemActionListener(false,
     * message) with the expected and found descriptions; only when all seven match does it return
     * ItemActionListener(true, null). It writes nothing.
     */
    public static ItemActionListener validateSchema(final SupportSQLiteDatabase dbSession) {
        final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(2);
        // The fourth Column argument is the column's position in the primary key, 0 for none:
        // work_spec_id is 1 and prerequisite_id is 2, matching PRIMARY KEY(`work_spec_id`,
        // `prerequisite_id`) in createAllTables. The HashMap sizes are only initial capacities.
        columns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        columns.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> set = new HashSet<TableInfo.ForeignKey>(2);
        set.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        set.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> set2 = new HashSet<TableInfo.Index>(2);
        set2.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        set2.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        final TableInfo dependency = new TableInfo("Dependency", columns, set, set2);
        final TableInfo found = TableInfo.read(dbSession, "Dependency");
        // A mismatch returns at once, so later tables are never checked and the message describes
        // only this table.
        if (!dependency.equals(found)) {
            return new ItemActionListener(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependency + "\n Found:\n" + found);
        }
        final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(25);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        hashMap.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
        hashMap.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        hashMap.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
        hashMap.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
        hashMap.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
        hashMap.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
        hashMap.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
        hashMap.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
        hashMap.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        hashMap.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        hashMap.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
        hashMap.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        hashMap.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        hashMap.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        hashMap.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        hashMap.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
        hashMap.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
        hashMap.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        hashMap.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        hashMap.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        hashMap.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        hashMap.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        hashMap.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
        // WorkSpec references no other table, hence the empty foreign-key set, while its two
        // expected indices must match the CREATE INDEX statements on schedule_requested_at and
        // period_start_time.
        final HashSet<TableInfo.ForeignKey> set3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> set4 = new HashSet<TableInfo.Index>(2);
        set4.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        set4.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        final TableInfo dependency2 = new TableInfo("WorkSpec", hashMap, set3, set4);
        final TableInfo found2 = TableInfo.read(dbSession, "WorkSpec");
        if (!dependency2.equals(found2)) {
            return new ItemActionListener(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + dependency2 + "\n Found:\n" + found2);
        }
        final HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(2);
        hashMap2.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        hashMap2.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> set5 = new HashSet<TableInfo.ForeignKey>(1);
        set5.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> set6 = new HashSet<TableInfo.Index>(1);
        set6.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        final TableInfo dependency3 = new TableInfo("WorkTag", hashMap2, set5, set6);
        final TableInfo found3 = TableInfo.read(dbSession, "WorkTag");
        if (!dependency3.equals(found3)) {
            return new ItemActionListener(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + dependency3 + "\n Found:\n" + found3);
        }
        final HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(2);
        hashMap3.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap3.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> set7 = new HashSet<TableInfo.ForeignKey>(1);
        set7.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo declares no index, and WorkProgress below likewise, so an empty index set
        // is expected for both.
        final TableInfo dependency4 = new TableInfo("SystemIdInfo", hashMap3, set7, new HashSet<TableInfo.Index>(0));
        final TableInfo found4 = TableInfo.read(dbSession, "SystemIdInfo");
        if (!dependency4.equals(found4)) {
            return new ItemActionListener(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + dependency4 + "\n Found:\n" + found4);
        }
        final HashMap<String, TableInfo.Column> hashMap4 = new HashMap<String, TableInfo.Column>(2);
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap4.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> set8 = new HashSet<TableInfo.ForeignKey>(1);
        set8.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> set9 = new HashSet<TableInfo.Index>(1);
        set9.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        final TableInfo dependency5 = new TableInfo("WorkName", hashMap4, set8, set9);
        final TableInfo found5 = TableInfo.read(dbSession, "WorkName");
        if (!dependency5.equals(found5)) {
            return new ItemActionListener(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + dependency5 + "\n Found:\n" + found5);
        }
        final HashMap<String, TableInfo.Column> hashMap5 = new HashMap<String, TableInfo.Column>(2);
        hashMap5.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap5.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> set10 = new HashSet<TableInfo.ForeignKey>(1);
        set10.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final TableInfo dependency6 = new TableInfo("WorkProgress", hashMap5, set10, new HashSet<TableInfo.Index>(0));
        final TableInfo found6 = TableInfo.read(dbSession, "WorkProgress");
        if (!dependency6.equals(found6)) {
            return new ItemActionListener(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + dependency6 + "\n Found:\n" + found6);
        }
        final HashMap<String, TableInfo.Column> hashMap6 = new HashMap<String, TableInfo.Column>(2);
        hashMap6.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        hashMap6.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
        // Preference expects key as a NOT NULL TEXT primary key and a nullable long_value, with no
        // foreign keys or indices.
        final TableInfo dependency7 = new TableInfo("Preference", hashMap6, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo found7 = TableInfo.read(dbSession, "Preference");
        if (!dependency7.equals(found7)) {
            return new ItemActionListener(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + dependency7 + "\n Found:\n" + found7);
        }
        // This point is reached only when all seven tables matched; the null message goes with the
        // success flag.
        return new ItemActionListener(true, null);
    }
    
	/**
	 * Acts only on the result code -1; any other code and the Object argument are ignored. With
	 * target as a ColorPickerDialog, it deletes the selected gradient colour from both colorItems
	 * and the colorContainer views and moves the selection to the entry before it.
	 */
	@Override
	public void onResult(final int i, final Object o) {
		if (i == -1) {
			final ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
			final int index = colorPickerDialog.colorItems.indexOf(colorPickerDialog.gradientColors);
			// Removal is allowed only while the list keeps at least minColorCount entries
			// afterwards. With 3 items and minColorCount 2, 3 - 1 = 2 passes; with 2 items the
			// check fails and nothing changes. The bounds checks on both the list and the
			// container guard the removals below.
			if (index < colorPickerDialog.colorItems.size() && index < colorPickerDialog.colorContainer.getChildCount() && colorPickerDialog.colorItems.size() - 1 >= colorPickerDialog.minColorCount) {
				// The list entry and the child view are removed at the same index, which keeps
				// colorItems and colorContainer in step; removing only one would pair later views
				// with the wrong colours.
				colorPickerDialog.colorItems.remove(index);
				colorPickerDialog.colorContainer.removeViewAt(index);
				// Selects the previous entry, or the first one if the deleted entry was first.
				// Deleting index 2 selects index 1; deleting index 0 selects the entry that moved
				// into index 0.
				colorPickerDialog.gradientColors = (MultipleGradientColors) colorPickerDialog.colorItems.get((index - 1 < 0) ? 0 : (index - 1));
				// Both updates run after the new selection is set, so they see the shortened list.
				colorPickerDialog.updateSelection();
				colorPickerDialog.updatePreview();
			}
		}
	}

	/**
	 * Each call builds a fresh PoolEntry with this instance passed in; it does not take an entry
	 * from the deque in target.
	 */
	public PoolEntry create() {
		return new PoolEntry(this);
	}

	/**
	 * Returns an entry to the pool in target, the ArrayDeque from the no-argument constructor. The
	 * pool is capped at 20: once it holds 20, a further entry is dropped instead of queued, so the
	 * deque never grows past the capacity it was created with.
	 */
	public void addToPool(final PoolEntry o) {
		final ArrayDeque<PoolEntry> arrayDeque = (ArrayDeque<PoolEntry>) this.target;
		if (arrayDeque.size() < 20) {
			arrayDeque.offer(o);
		}
	}

	@Override
	public ModelLoader transform(final ImageLoader2 imageLoader) {
		// Asks the ImageLoader2 for the loader that turns a Uri into an AssetFileDescriptor, then
		// pairs it with the Resources held in target; the returned ResourceLoader holds both.
		final ModelLoader modelLoader = imageLoader.resolveCall(Uri.class, AssetFileDescriptor.class);
		final Resources resources = (Resources) this.target;
		return new ResourceLoader(resources, modelLoader);
	}

	/**
	 * This method and the four bounds methods further down read target as a
	 * RecyclerView.LayoutManager and report child views and horizontal edges from it.
	 */
	@Override
	public View getChildAt(final int n) {
		return ((RecyclerView.LayoutManager) this.target).getChildAt(n);
	}

	public void disableReset() {
		// Mask 15871 is 16383 - 512, so only bit 9 is clear: fadeOutEnabled is set to true and
		// every other field keeps its value.
		this.target = copyParty(0, 0.0f, 0.0f, null, null, null, 0L, true, null, 15871);
	}

	/**
	 * n follows the DialogInterface button constants, where -1 is BUTTON_POSITIVE and -2 is
	 * BUTTON_NEGATIVE; any other value does nothing in either branch.
	 */
	@Override
	public void onDialogButtonClick(final DialogInterface dialogInterface, final int n) {
		switch (this.kind) {
			default:
				if (n == -2) {
					dialogInterface.cancel();
					return;
				}
				if (n == -1) {
					// The dialog is cancelled before the settings screen is opened, and it is
					// cancelled even when the activity check below fails.
					dialogInterface.cancel();
					final ObStockVidPreviewLandscapeActivity obStockVidPreviewLandscapeActivity = (ObStockVidPreviewLandscapeActivity) this.target;
					try {
						// The settings intent starts only while ActivityChecks accepts the
						// activity; any Throwable from building or starting it is printed and not
						// rethrown.
						if (ActivityChecks.isActivityValid(obStockVidPreviewLandscapeActivity)) {
							final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
							// Uri.fromParts("package", name, null) builds a package: URI naming
							// this app, so APPLICATION_DETAILS_SETTINGS opens this app's own
							// details page. The result returns under request code 123.
							intent.setData(Uri.fromParts("package", obStockVidPreviewLandscapeActivity.getPackageName(), null));
							obStockVidPreviewLandscapeActivity.startActivityForResult(intent, 123);
						}
					} catch (final Throwable t) {
						t.printStackTrace();
					}
				}
				return;
			case 5:
				// Kind 5 acts only on the positive button and does not cancel the dialog itself.
				// The link is read from the OB_STOCK_VIDEO_INFO string resource, parsed as a Uri
				// and opened with ACTION_VIEW.
				if (n == -1) {
					final int infoUrlRes = com.invitationcardmaker.videomaker.R.string.OB_STOCK_VIDEO_INFO;
					final Fragment stockVideoListFragment = (StockVideoListFragment) this.target;
					final Uri uri = Uri.parse(stockVideoListFragment.getString(infoUrlRes));
					stockVideoListFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
					DebugLog.log();
				}
				return;
		}
	}

	@Override
	public void onClick(final View view) {
		// kind picks the retry action: 9 reloads a PreviewActivity, 16 refetches stickers, and any
		// other kind passes the click to a VideoTrimmerView.
		switch (this.kind) {
			case 9: {
				final PreviewActivity previewActivity = (PreviewActivity) this.target;
				final View progressLayout = previewActivity.progressLayout;
				// The visibility changes need all three views; if any of them is null they are
				// skipped, but loadPreview still runs with the current preview.
				if (progressLayout != null && previewActivity.progressBar != null && previewActivity.errorLayout != null) {
					progressLayout.setVisibility(View.VISIBLE);
					previewActivity.progressBar.setVisibility(View.VISIBLE);
					previewActivity.errorLayout.setVisibility(View.GONE);
				}
				previewActivity.loadPreview(previewActivity.currentPreview);
				return;
			}
			case 16: {
				final StickerListFragment stickerListFragment = (StickerListFragment) this.target;
				final View errorProgressBar = stickerListFragment.errorProgressBar;
				if (errorProgressBar != null) {
					errorProgressBar.setVisibility(View.VISIBLE);
				}
				// fetchStickers runs whether or not errorProgressBar exists; only the spinner
				// depends on it.
				stickerListFragment.fetchStickers();
				return;
			}
			default:
				((VideoTrimmerView) this.target).handleClick();
				return;
		}
	}

	@Override
	public void onRefresh() {
		final SearchFragment searchFragment = (SearchFragment) this.target;
		final SwipeRefreshLayout swipeRefresh = searchFragment.swipeRefresh;
		// Shows the spinner, when the layout exists, before loadAudioFiles starts; the load runs
		// either way.
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(true);
		}
		searchFragment.loadAudioFiles();
	}

	/** The font task as TypefaceLoader runs it: the JSON/typeface work, then true for the callback. */
	@Override
	public Boolean call() {
		// The result does not depend on invalidate: it is TRUE whether the JSON was saved, skipped
		// by a guard, or its pruning step caught an error.
		invalidate();
		return Boolean.TRUE;
	}

	@Override
	public void invalidate() {
		// Saves the selected font catalog into the font JSON kept by PremiumManager, with one
		// branch per fragment: 0 FreeFontFragment, 1 ObFontCategoryFragment, anything else
		// FontSearchFragment. Each branch rebuilds the catalog's font list, parses the stored
		// JSON, prunes moved files from the misc catalog, merges the catalog in by id and writes
		// the JSON back. A failed guard returns without writing.
		switch (this.kind) {
			case 0: {
				final FreeFontFragment freeFontFragment = (FreeFontFragment) this.target;
				// Nothing happens unless a catalog is selected and pendingList is non-empty.
				if (freeFontFragment.selectedCatalog != null) {
					final ArrayList selectedFontList = freeFontFragment.pendingList;
					if (selectedFontList != null && selectedFontList.size() > 0) {
						final FontCatalog selectedFontFamily = freeFontFragment.selectedCatalog;
						final int catalogId = selectedFontFamily.getCatalogId();
						final ArrayList<FontVariant> list = new ArrayList<FontVariant>();
						for (final FontVariant fontVariant : (ArrayList<FontVariant>) freeFontFragment.pendingList) {
							// Variants with a null or empty font URL are dropped. Each kept
							// variant's URL is replaced by a file URI for
							// fontBaseUrl/catalogId/fontFile; catalog 12 with file a.ttf, for
							// example, gives toFileUri(fontBaseUrl + "/12/a.ttf"). The variants
							// are changed in place, so pendingList sees the new URLs too.
							if (fontVariant.getFontUrl() != null && !fontVariant.getFontUrl().equals("")) {
								final String fontFile = fontVariant.getFontFile();
								fontVariant.setFontUrl(FileUriUtils.toFileUri(FontManager.fontBaseUrl + "/" + catalogId + "/" + fontFile));
								list.add(fontVariant);
							}
						}
						// The catalog's list is replaced by the kept variants only. This happens
						// before the JSON is read, so the copy merged below already holds them.
						selectedFontFamily.setFontList(list);
						final String fontListJson = PremiumManager.getInstance().getFontListJson();
						final FontResponse fontResponse = FontManager.getInstance().getGson().fromJson(fontListJson, FontResponse.class);
						// If parsing yields null, or a response without data or families, or
						// FontListUtils counts no families, the method returns without saving.
						if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && FontListUtils.getFontFamilySize(fontResponse) > 0) {
							try {
								final ArrayList moveFiles = freeFontFragment.tempList;
								// Pruning runs only when tempList holds moved file URLs. It sits
								// inside the try, so any failure is printed and the merge and save
								// below still go ahead.
								if (moveFiles != null && moveFiles.size() > 0) {
									Logger3.debug(FreeFontFragment.TAG, "updateFontFamilyJson: moveFiles size :" + freeFontFragment.tempList.size());
									// Only the first catalog carrying the misc id is examined; the
									// break after it ends the search.
									for (final FontCatalog fontCatalog : fontResponse.getData().getFontFamily()) {
										// 17122018 is the id of the misc fonts catalog
										if (fontCatalog.getCatalogId().intValue() != 17122018) {
											continue;
										}
										Logger3.debug(FreeFontFragment.TAG, "updateFontFamilyJson: Is Misc Found :true");
										if (fontCatalog.getFontList() != null && fontCatalog.getFontList().size() > 0) {
											for (final String s : (ArrayList<String>) freeFontFragment.tempList) {
												Logger3.debug(FreeFontFragment.TAG, "updateFontFamilyJson: moved url :" + s);
												for (int i = 0; i < fontCatalog.getFontList().size(); ++i) {
													Logger3.debug(FreeFontFragment.TAG, "updateFontFamilyJson: Misc url :" + ((FontVariant) fontCatalog.getFontList().get(i)).getFontUrl());
													// For each moved URL, only the first variant with an
													// equal URL is removed. Breaking right after
													// remove(i) keeps the loop from stepping over the
													// element that shifts into position i.
													if (((FontVariant) fontCatalog.getFontList().get(i)).getFontUrl().equals(s)) {
														fontCatalog.getFontList().remove(i);
														Logger3.debug(FreeFontFragment.TAG, "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
														break;
													}
												}
											}
										}
										break;
									}
									// After pruning, the first misc catalog is dropped from the
									// family list if its font list is null or empty and kept
									// otherwise; either way the loop stops at it.
									for (int j = 0; j < fontResponse.getData().getFontFamily().size(); ++j) {
										if (((FontCatalog) fontResponse.getData().getFontFamily().get(j)).getCatalogId().intValue() == 17122018) {
											if (((FontCatalog) fontResponse.getData().getFontFamily().get(j)).getFontList() != null && ((FontCatalog) fontResponse.getData().getFontFamily().get(j)).getFontList().size() != 0) {
												break;
											}
											fontResponse.getData().getFontFamily().remove(j);
											Logger3.debug(FreeFontFragment.TAG, "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
											break;
										}
									}
								}
							}
							catch (final Throwable t) {
								t.printStackTrace();
							}
							// Merges by catalog id: a stored catalog with the same id is filled
							// with all values of the selected one through setAllValues, after the
							// selected one is marked not corrupted, and n records whether a match
							// was found. With stored ids [5, 9], selecting 9 updates the second
							// entry; selecting 12 inserts it at the front, giving [12, 5, 9].
							final Iterator<FontCatalog> iterator = fontResponse.getData().getFontFamily().iterator();
							int n = 1;
							while (iterator.hasNext()) {
								final FontCatalog fontCatalog2 = iterator.next();
								// Null entries in the family list are skipped. getCatalogId is
								// compared with equals, so catalogs match by value and not by
								// reference.
								if (fontCatalog2 != null && fontCatalog2.getCatalogId().equals(freeFontFragment.selectedCatalog.getCatalogId())) {
									Logger3.debug(FreeFontFragment.TAG, "doAsync: *********** isMatch!! ");
									freeFontFragment.selectedCatalog.setCorruptedCatalog(Boolean.FALSE);
									fontCatalog2.setAllValues(freeFontFragment.selectedCatalog);
									n = 0;
									break;
								}
							}
							if (n != 0) {
								// An unmatched catalog goes in at index 0, and its corrupted flag
								// is left as it was, since only the matched path clears it.
								fontResponse.getData().getFontFamily().add(0, freeFontFragment.selectedCatalog);
							}
							// The whole response, with pruning and merge applied, is serialized
							// with the same Gson and replaces the stored JSON.
							PremiumManager.getInstance().setFontListJson(FontManager.getInstance().getGson().toJson(fontResponse));
							return;
						}
					}
				}
				return;
			}
			case 1: {
				// Same steps as kind 0 using the ObFontCategoryFragment fields: selectedCategory
				// as the catalog, fontFamilyList as the variants to rewrite and fontList as the
				// moved URLs.
				final ObFontCategoryFragment obFontCategoryFragment = (ObFontCategoryFragment) this.target;
				if (obFontCategoryFragment.selectedCategory != null) {
					final ArrayList fontFamilyList = obFontCategoryFragment.fontFamilyList;
					if (fontFamilyList != null && fontFamilyList.size() > 0) {
						final FontCatalog selectedCategory = obFontCategoryFragment.selectedCategory;
						final int catalogId = selectedCategory.getCatalogId();
						final ArrayList<FontVariant> list = new ArrayList<FontVariant>();
						for (final FontVariant fontVariant : (ArrayList<FontVariant>) (ArrayList) obFontCategoryFragment.fontFamilyList) {
							if (fontVariant.getFontUrl() != null && !fontVariant.getFontUrl().equals("")) {
								final String fontFile = fontVariant.getFontFile();
								fontVariant.setFontUrl(FileUriUtils.toFileUri(FontManager.fontBaseUrl + "/" + catalogId + "/" + fontFile));
								list.add(fontVariant);
							}
						}
						selectedCategory.setFontList(list);
						final String fontListJson = PremiumManager.getInstance().getFontListJson();
						final FontResponse fontResponse = FontManager.getInstance().getGson().fromJson(fontListJson, FontResponse.class);
						// As in kind 0, stored JSON that parses to nothing usable, or that holds
						// no families, ends the method without writing.
						if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && FontListUtils.getFontFamilySize(fontResponse) > 0) {
							try {
								final ArrayList fontList = obFontCategoryFragment.fontList;
								if (fontList != null && fontList.size() > 0) {
									Logger3.debug(ObFontCategoryFragment.TAG, "updateFontFamilyJson: moveFiles size :" + obFontCategoryFragment.fontList.size());
									for (final FontCatalog fontCatalog3 : fontResponse.getData().getFontFamily()) {
										if (fontCatalog3.getCatalogId().intValue() != 17122018) {
											continue;
										}
										Logger3.debug(ObFontCategoryFragment.TAG, "updateFontFamilyJson: Is Misc Found :true");
										if (fontCatalog3.getFontList() != null && fontCatalog3.getFontList().size() > 0) {
											for (final String s4 : (ArrayList<String>) obFontCategoryFragment.fontList) {
												Logger3.debug(ObFontCategoryFragment.TAG, "updateFontFamilyJson: moved url :" + s4);
												for (int l = 0; l < fontCatalog3.getFontList().size(); ++l) {
													Logger3.debug(ObFontCategoryFragment.TAG, "updateFontFamilyJson: Misc url :" + ((FontVariant) fontCatalog3.getFontList().get(l)).getFontUrl());
													// Removes the first variant that matches each moved
													// URL and breaks at once, for the same index reason
													// as in kind 0.
													if (((FontVariant) fontCatalog3.getFontList().get(l)).getFontUrl().equals(s4)) {
														fontCatalog3.getFontList().remove(l);
														Logger3.debug(ObFontCategoryFragment.TAG, "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
														break;
													}
												}
											}
										}
										break;
									}
									for (int n2 = 0; n2 < fontResponse.getData().getFontFamily().size(); ++n2) {
										if (((FontCatalog) fontResponse.getData().getFontFamily().get(n2)).getCatalogId().intValue() == 17122018) {
											if (((FontCatalog) fontResponse.getData().getFontFamily().get(n2)).getFontList() != null && ((FontCatalog) fontResponse.getData().getFontFamily().get(n2)).getFontList().size() != 0) {
												break;
											}
											fontResponse.getData().getFontFamily().remove(n2);
											Logger3.debug(ObFontCategoryFragment.TAG, "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
											break;
										}
									}
								}
							}
							catch (final Throwable t2) {
								t2.printStackTrace();
							}
							// Merges by id and inserts at the front when there is no match, as in
							// kind 0; here nothing is logged on a match.
							final Iterator<FontCatalog> iterator5 = fontResponse.getData().getFontFamily().iterator();
							int n3 = 1;
							while (iterator5.hasNext()) {
								final FontCatalog fontCatalog4 = iterator5.next();
								if (fontCatalog4 != null && fontCatalog4.getCatalogId().equals(obFontCategoryFragment.selectedCategory.getCatalogId())) {
									obFontCategoryFragment.selectedCategory.setCorruptedCatalog(Boolean.FALSE);
									fontCatalog4.setAllValues(obFontCategoryFragment.selectedCategory);
									n3 = 0;
									break;
								}
							}
							if (n3 != 0) {
								fontResponse.getData().getFontFamily().add(0, obFontCategoryFragment.selectedCategory);
							}
							PremiumManager.getInstance().setFontListJson(FontManager.getInstance().getGson().toJson(fontResponse));
							return;
						}
					}
				}
				return;
			}
			default: {
				final FontSearchFragment fontSearchFragment = (FontSearchFragment) this.target;
				// Any other kind works on FontSearchFragment. It needs selectedFontFamily and a
				// non-empty selectedFontList, but the family's new list comes from
				// getDownloadedFontList for its catalog id instead of being rebuilt here.
				if (fontSearchFragment.selectedFontFamily != null && fontSearchFragment.selectedFontList != null && fontSearchFragment.selectedFontList.size() > 0) {
					fontSearchFragment.selectedFontFamily.setFontList(FontSearchFragment.getDownloadedFontList(fontSearchFragment, fontSearchFragment.selectedFontFamily.getCatalogId()));
					// Reading goes through parseFontResponse and writing through saveFontResponse
					// instead of the direct Gson calls the other branches use, so a change to how
					// this branch handles the JSON belongs in those helpers.
					final FontResponse parseFontResponse = FontSearchFragment.parseFontResponse(fontSearchFragment, PremiumManager.getInstance().getFontListJson());
					if (parseFontResponse != null && parseFontResponse.getData() != null && parseFontResponse.getData().getFontFamily() != null && FontListUtils.getFontFamilySize(parseFontResponse) > 0) {
						try {
							// moveFiles plays the part of tempList in kind 0: its URLs are pruned
							// from the misc catalog, and an emptied misc catalog is dropped.
							if (fontSearchFragment.moveFiles != null && fontSearchFragment.moveFiles.size() > 0) {
								Logger3.debug(FontSearchFragment.getLogTag(), "updateFontFamilyJson: moveFiles size :" + fontSearchFragment.moveFiles.size());
								for (final FontCatalog fontCatalog : parseFontResponse.getData().getFontFamily()) {
									if (fontCatalog.getCatalogId().intValue() != 17122018) {
										continue;
									}
									Logger3.debug(FontSearchFragment.getLogTag(), "updateFontFamilyJson: Is Misc Found :true");
									if (fontCatalog.getFontList() != null && fontCatalog.getFontList().size() > 0) {
										for (final String s : fontSearchFragment.moveFiles) {
											Logger3.debug(FontSearchFragment.getLogTag(), "updateFontFamilyJson: moved url :" + s);
											for (int i = 0; i < fontCatalog.getFontList().size(); ++i) {
												Logger3.debug(FontSearchFragment.getLogTag(), "updateFontFamilyJson: Misc url :" + ((FontVariant) fontCatalog.getFontList().get(i)).getFontUrl());
												if (((FontVariant) fontCatalog.getFontList().get(i)).getFontUrl().equals(s)) {
													fontCatalog.getFontList().remove(i);
													Logger3.debug(FontSearchFragment.getLogTag(), "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
													break;
												}
											}
										}
									}
									break;
								}
								for (int j = 0; j < parseFontResponse.getData().getFontFamily().size(); ++j) {
									if (((FontCatalog) parseFontResponse.getData().getFontFamily().get(j)).getCatalogId().intValue() == 17122018) {
										if (((FontCatalog) parseFontResponse.getData().getFontFamily().get(j)).getFontList() != null && ((FontCatalog) parseFontResponse.getData().getFontFamily().get(j)).getFontList().size() != 0) {
											break;
										}
										parseFontResponse.getData().getFontFamily().remove(j);
										Logger3.debug(FontSearchFragment.getLogTag(), "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
										break;
									}
								}
							}
						}
						catch (final Throwable t) {
							t.printStackTrace();
						}
						// The same id merge as the other branches, followed by saving through
						// saveFontResponse.
						final Iterator<FontCatalog> iterator2 = parseFontResponse.getData().getFontFamily().iterator();
						int n = 1;
						while (iterator2.hasNext()) {
							final FontCatalog fontCatalog2 = iterator2.next();
							if (fontCatalog2 != null && fontCatalog2.getCatalogId().equals(fontSearchFragment.selectedFontFamily.getCatalogId())) {
								fontSearchFragment.selectedFontFamily.setCorruptedCatalog(Boolean.FALSE);
								fontCatalog2.setAllValues(fontSearchFragment.selectedFontFamily);
								n = 0;
								break;
							}
						}
						if (n != 0) {
							parseFontResponse.getData().getFontFamily().add(0, fontSearchFragment.selectedFontFamily);
						}
						FontSearchFragment.saveFontResponse(fontSearchFragment, parseFontResponse);
						return;
					}
				}
				return;
			}
		}
	}

	/**
	 * This method, onRetry and onStart have empty bodies, so finish, retry and start events are
	 * ignored here.
	 */
	@Override
	public void onFinish() {
	}

	@Override
	public void onRetry() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError2(final String s) {
		// Calls ShareUtils.sendEmail with the activity, the text "FeedBack (" plus the app_name
		// string plus ")", and the error text s.
		final ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
		ShareUtils.sendEmail(shareImgActivity, "FeedBack (" + shareImgActivity.getString(R.string.app_name) + ")", s);
	}

	/**
	 * Reports to the WebView side the features this listener supports; WEB_MESSAGE_ARRAY_BUFFER
	 * goes with the typed-payload branch in onPostMessage.
	 */
	@Override
	public String[] getSupportedFeatures() {
		return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
	}

	@Override
	public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean b, final InvocationHandler invocationHandler2) {
		final WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
		final InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
		// Each transferred port is wrapped one to one, so the array keeps the ports' order and
		// length and is empty when no ports were sent.
		final WebMessagePortCompat[] array = new WebMessagePortCompat[ports.length];
		for (int i = 0; i < ports.length; ++i) {
			// The port wraps the port's boundary interface (WebMessagePortBoundaryInterface).
			array[i] = new WebMessagePortImpl(ports[i]);
		}
		WebMessageCompat message;
		// When the WebView supports array-buffer messages, the content comes from the typed
		// payload: type 0 is read as a string, type 1 as an array buffer, and any other type
		// leaves message null. Otherwise only getData is available, and its value is wrapped as a
		// string message.
		if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
			final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
			final int type = webMessagePayloadBoundaryInterface.getType();
			if (type != 0) {
				if (type != 1) {
					message = null;
				} else {
					message = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), array);
				}
			}
			else {
				message = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString(), array);
			}
		}
		else {
			message = new WebMessageCompat(webMessageBoundaryInterface.getData(), array);
		}
		// A payload of any other type is dropped here without calling the listener or using the
		// reply channel.
		if (message != null) {
			// forInvocationHandler hands back the reply proxy already attached to this boundary
			// object (getOrCreatePeer) when one exists, so repeated messages on the same reply
			// channel share one JavaScriptReplyProxy.
			final JavaScriptReplyProxy replyProxy = JavaScriptReplyProxyImpl.forInvocationHandler(invocationHandler2);
			((WebViewCompat.WebMessageListener) this.target).onPostMessage(webView, message, uri, b, replyProxy);
		}
	}

	// Builder-style updates: the last argument of copy() marks the fields that keep their current value.
	public void reset() {
		// 16382 clears only bit 0, so the angle becomes 0 and every other field, including spread,
		// keeps its value.
		this.target = copyParty(0, 0.0f, 0.0f, null, null, null, 0L, false, null, 16382);
	}
	
	@Override
	public int getContentEnd() {
		final RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
		// The content ends at the width minus the right padding: width 1080 with paddingRight 24
		// gives 1056.
		return layoutManager.getWidth() - layoutManager.getPaddingRight();
	}
	
	@Override
	public int getItemLeft(final View view) {
		final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
		// The decorated left edge includes item-decoration insets, and subtracting leftMargin
		// gives the outer edge with the margin; decorated left 100 with margin 8 gives 92.
		return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
	}

	@Override
	public int getItemRight(final View view) {
		final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
		// Mirrors getItemLeft on the other side: decorated right 500 plus rightMargin 8 gives 508.
		return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + layoutParams.rightMargin;
	}
	
	@Override
	public int getStartPadding() {
		// The start padding is always the left padding, whatever the layout direction.
		return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
	}
	
	public InfoDialogCallback(final int kind) {
		// target stays null, so until the public target field is assigned, only methods that never
		// read target, such as create and the empty callbacks, can be used.
		this.kind = kind;
	}

	public InfoDialogCallback(final Object target, final int kind) {
		// General constructor: the caller pairs a kind with its matching target object, and
		// nothing checks that they agree; a mismatch shows up as ClassCastException at the first
		// cast.
		this.kind = kind;
		this.target = target;
	}
	
	public InfoDialogCallback(final EmitterConfig callback) {
		// kind 7. The starting values, in copy order, are angle 0, spread 360, speed 30, maxSpeed
		// 0, damping 0.9, three sizes, four colours, square and circle shapes, timeToLive 2000,
		// fade-out on and delay 0, with callback as the emitter.
		this.kind = 7;
		// Konfetti's default party: centred (relative 0.5, 0.5), default rotation.
		this.target = new Party(0, 360, 30.0f, 0.0f, 0.9f, CollectionsKt.listOf(new Size[] { Size.Companion.getSMALL(), Size.Companion.getMEDIUM(), Size.Companion.getLARGE() }), CollectionsKt.listOf(new Integer[] { 16572810, 16740973, 16003181, 11832815 }), CollectionsKt.listOf(new Shape[] { Shape.Square.INSTANCE, Shape.Circle.INSTANCE }), 2000L, true, new Position.Relative(0.5, 0.5), 0, new nl.dionsegijn.konfetti.core.Rotation(), callback);
	}

	/**
	 * Konfetti's Party copy: mask bits mark the fields that keep their current value (bit 0 angle,
	 * 1 spread, 2 speed, 3 maxSpeed, 5 size, 6 colors, 7 shapes, 8 timeToLive, 9 fadeOutEnabled,
	 * 10 position); the int value goes to whichever of angle and spread is unmarked.
	 */
	private Party copyParty(final int value, final float speed, final float maxSpeed, final List sizes, final List colors, final List shapes, final long timeToLive, final boolean fadeOut, final Position position, final int mask) {
		// target must already hold a Party, as it does after the EmitterConfig constructor;
		// otherwise this cast throws.
		final Party p = (Party) this.target;
		// Each call builds a new Party from the current one, and damping, delay, rotation and
		// emitter are always kept. Bits 4 and 11 to 13 are never read, and every mask used here is
		// 16383 minus the bits of the fields to replace: setSpeed's 16371 is 16383 - 4 - 8, which
		// replaces speed and maxSpeed only.
		return p.copy((mask & 1) != 0 ? p.getAngle() : value, (mask & 2) != 0 ? p.getSpread() : value,
				(mask & 4) != 0 ? p.getSpeed() : speed, (mask & 8) != 0 ? p.getMaxSpeed() : maxSpeed, p.getDamping(),
				(mask & 32) != 0 ? p.getSize() : sizes, (mask & 64) != 0 ? p.getColors() : colors,
				(mask & 128) != 0 ? p.getShapes() : shapes, (mask & 256) != 0 ? p.getTimeToLive() : timeToLive,
				(mask & 512) != 0 ? p.getFadeOutEnabled() : fadeOut, (mask & 1024) != 0 ? p.getPosition() : position,
				p.getDelay(), p.getRotation(), p.getEmitter());
	}

	public InfoDialogCallback() {
		this.kind = 15;
		// kind 15, with an empty ArrayDeque of initial capacity 20 as the pool that addToPool
		// fills.
		this.target = new ArrayDeque(20);
	}
	
	public void setColors(final ArrayList list) {
		// 16319 is 16383 - 64, so only the colours are replaced, by list.
		this.target = copyParty(0, 0.0f, 0.0f, null, list, null, 0L, false, null, 16319);
	}
	
	public void setFilter(final Position position) {
		// 15359 is 16383 - 1024, so only the position changes.
		this.target = copyParty(0, 0.0f, 0.0f, null, null, null, 0L, false, position, 15359);
	}
	
	public void setFilters(final Shape... array) {
		// 16255 is 16383 - 128, so only the shapes change, to the array's elements in order.
		this.target = copyParty(0, 0.0f, 0.0f, null, null, ArraysKt.toList(array), 0L, false, null, 16255);
	}
	
	public void setGradients(final Size... array) {
		// 16351 is 16383 - 32, so only the sizes change, to the given ones in order.
		this.target = copyParty(0, 0.0f, 0.0f, ArraysKt.toList(array), null, null, 0L, false, null, 16351);
	}
	
	public void setRotation() {
		// 16381 is 16383 - 2, so the value 360 goes to spread, not to angle.
		this.target = copyParty(360, 0.0f, 0.0f, null, null, null, 0L, false, null, 16381);
	}
	
	public void setSpeed() {
		// 16371 is 16383 - 12, which replaces speed with 1 and maxSpeed with 5 while angle and
		// spread keep their values.
		this.target = copyParty(0, 1.0f, 5.0f, null, null, null, 0L, false, null, 16371);
	}

    public void setDuration(long value) {
        // 16127 is 16383 - 256, so only timeToLive is replaced by value.
        this.target = copyParty(0, 0.0f, 0.0f, null, null, null, value, false, null, 16127);
    }

	public InfoDialogCallback(final PickerCallback o) {
		this.kind = 10;
		// kind 10, with the picker's productType, cast to String, as target.
		this.target = (String) o.productType;
	}
}
