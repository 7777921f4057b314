/*
 * A single callback object plays many roles: it implements eleven listener, factory and supplier
 * interfaces, and each instance holds one target object and an integer kind. Constructors either
 * take the target directly or build it, such as a read-only map copy, an EditText wrapper, a pool
 * or an audio-attributes builder. Most callbacks cast target to the type their role needs. Methods
 * shared by several roles switch on kind to pick a branch, so kind and target must be paired
 * consistently or a ClassCastException follows. Neither field changes after construction.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.cjt2325.cameralibrary.CaptureLayout;
import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The two final fields are the whole state. Callbacks that serve different screens (dialog clicks,
 * item clicks, refresh, ad delivery) branch on kind, while single-role methods ignore kind and
 * only cast target.
 */
public class RefreshListener implements ResultCallback3, ChoiceListener, CaptureListener, ItemCheckListener, ViewModelProvider.Factory, RegistrySupplier, ProgressDialogHost, ViewClickCallback, ResultListener2, LoadMoreListener2, MenuPresenter.Callback {
	/**
	 * Branch selector for the switch-based callbacks; values tested include 6, 9, 10, 17, 18, 21,
	 * 23 and 25, and the dedicated constructors fix it at 10, 12, 16 or 19.
	 */
	public final int kind;
	/**
	 * Object that each method casts to the type its role needs; its runtime class must match the
	 * chosen kind, otherwise the cast throws ClassCastException.
	 */
	public final Object target;

	/**
	 * General constructor: the caller supplies both the target and the kind that selects its
	 * branches, and neither is checked.
	 */
	public RefreshListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void onUnusedB(int index, Object value) {
	}

	/**
	 * Arguments arrive as (rows, columns, selectionMode, hierarchical), but CollectionInfo.obtain
	 * takes the hierarchical flag before the selection mode, so they are passed reordered; the
	 * result is stored with kind 2.
	 */
	public static RefreshListener fromCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean isHierarchical) {
		return new RefreshListener(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, isHierarchical, selectionMode), 2);
	}

	@Override
	public void onLoadMore(int index, Boolean checked) {
	}

	private final void onUnusedW(int index, View view) {
	}

	private final void onUnusedX(int index, String text) {
	}

	private final void onUnusedY(int index, View view) {
	}

	private final void onUnusedZ(int index, String text) {
	}

	public void onTextChanged(String str) {
	}

	/**
	 * Forwards the start event to the listener stored in a before touching the layout, so even
	 * with a null a the visibility changes and slide animation still run.
	 */
	public void onRecordStart(long recordTime) {
		CaptureLayout obj = (CaptureLayout) target;
		if (obj.a != null) {
			CaptureListener listener = obj.a;
			((RefreshListener) listener).onRecordStart(recordTime);
		}
		obj.a();
		// setVisibility(8) is GONE and 0 is VISIBLE: f and b are hidden while d and c appear.
		obj.f.setVisibility(8);
		obj.b.setVisibility(8);
		obj.d.setVisibility(0);
		obj.c.setVisibility(0);
		// d and c stay unclickable while they slide in; the animator set's listener is built from
		// the layout with kind 2.
		obj.d.setClickable(false);
		obj.c.setClickable(false);
		// d starts a quarter of o to one side and c the same distance to the other, both ending at
		// zero translation, played together over 200 ms.
		ObjectAnimator firstSlide = ObjectAnimator.ofFloat(obj.d, "translationX", obj.o / 4, 0.0f);
		ObjectAnimator secondSlide = ObjectAnimator.ofFloat(obj.c, "translationX", (-obj.o) / 4, 0.0f);
		AnimatorSet slideSet = new AnimatorSet();
		slideSet.playTogether(firstSlide, secondSlide);
		slideSet.addListener(new CaptureAnimatorListener(obj, 2));
		slideSet.setDuration(200L);
		slideSet.start();
	}

	/**
	 * Only forwards the event; unlike start, progress and finish, it makes no a() call on the
	 * layout. The stored listener must itself be a RefreshListener or the cast throws.
	 */
	public void onRecordCancel() {
		if (((CaptureLayout) target).a != null) {
			CaptureListener listener = ((CaptureLayout) target).a;
			((RefreshListener) listener).onRecordCancel();
		}
	}

	/**
	 * Progress is forwarded first, then a() runs on every call whether or not a listener is set.
	 */
	public void onRecordProgress(long recordTime) {
		CaptureLayout obj = (CaptureLayout) target;
		if (obj.a != null) {
			CaptureListener listener = obj.a;
			((RefreshListener) listener).onRecordProgress(recordTime);
		}
		obj.a();
	}

	public void onRecordFinish() {
		CaptureLayout obj = (CaptureLayout) target;
		if (obj.a != null) {
			CaptureListener listener = obj.a;
			((RefreshListener) listener).onRecordFinish();
		}
		obj.a();
	}

	/**
	 * Zoom and pause are pure pass-throughs and do nothing when no listener is stored.
	 */
	public void onZoom(float zoom) {
		if (((CaptureLayout) target).a != null) {
			CaptureListener listener = ((CaptureLayout) target).a;
			((RefreshListener) listener).onZoom(zoom);
		}
	}

	public void onRecordPause() {
		if (((CaptureLayout) target).a != null) {
			CaptureListener listener = ((CaptureLayout) target).a;
			((RefreshListener) listener).onRecordPause();
		}
	}

	/**
	 * Kind 6 targets BackgroundPickYourOwnFragment, kind 23 NEWBusinessCardMainActivity, and every
	 * other kind ObCShapeMainActivity; each branch returns, so nothing runs after the switch.
	 */
	@Override
	public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
		// 根据kind的值进行不同的操作，对应不同的功能
		switch (kind) {
			case 6:
				// 当点击了“确定”按钮
				if (which == -1) {
					// Cancelling comes before the liveness check, so the dialog closes even when
					// the settings page cannot be opened.
					dialogInterface.cancel(); // 取消对话框
					BackgroundPickYourOwnFragment fragment = (BackgroundPickYourOwnFragment) target; // 获取对应的Fragment
					try { // 尝试执行以下代码
						if (!ShareUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) { // 如果Activity不活跃或Fragment未添加
							return; // 返回，不执行后面的代码
						}
						Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS"); // 创建一个新的Intent
						intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null)); // 设置Intent的数据
						// The outcome returns to the activity's onActivityResult under request
						// code 456; any failure building or starting the intent is only printed.
						fragment.activity.startActivityForResult(intent, 456); // 开始新的Activity
					} catch (Throwable t) { // 捕获任何Throwable
						t.printStackTrace(); // 打印堆栈跟踪
					}
				}
				// Any other button returns without touching the dialog.
				return; // 返回，不执行后面的代码

			case 23:
				{
					// 获取当前活动和响应的按键
					NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) target;
					// Negative handles the saved re-edit record, positive opens the editor, and
					// any other button only returns.
					if (which != DialogInterface.BUTTON_NEGATIVE) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							// 当按下的是肯定（确定）按钮时
							if (dialogInterface != null) {
								// 关闭对话框
								dialogInterface.dismiss();
							}
							// 获取当前选择的模板
							TemplateJson selectedTemplate = activity.selectedTemplate;
							// With no selected template, the positive button only dismisses.
							if (selectedTemplate != null) {
								// The first matching rule wins. An offline template with a free
								// flag opens in mode 1 with json id 0, its full JSON and its
								// re-edit id or -1. Otherwise a re-edit id other than -1 reopens
								// that draft in mode 0. Otherwise the editor loads by json id with
								// empty JSON and re-edit id -1. A null free flag skips all three.
								// Example: offline 0, reEdit 7, free 1 takes the second rule.
								if (selectedTemplate.getIsOffline().intValue() == 1 && selectedTemplate.getIsFree() != null) {
									// 如果是离线模板并且免费标记不为空
									activity.openEditor(1, 0, activity.getGson().toJson(selectedTemplate, TemplateJson.class), selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), selectedTemplate.getReEdit_Id() != null ? selectedTemplate.getReEdit_Id().intValue() : -1, selectedTemplate.getIsFree());
								} else if (selectedTemplate.getReEdit_Id() != null && selectedTemplate.getReEdit_Id().intValue() != -1 && selectedTemplate.getIsFree() != null) {
									// 再编辑的id不为空并且不等于-1并且免费标记不为空
									activity.openEditor(0, 0, activity.getGson().toJson(selectedTemplate, TemplateJson.class), selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), selectedTemplate.getReEdit_Id(), selectedTemplate.getIsFree());
								} else if (selectedTemplate.getIsFree() != null) {
									// 免费标记不为空
									activity.openEditor(0, selectedTemplate.getJsonId(), "", selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), -1, selectedTemplate.getIsFree());
								}
							}
						}
					} else {
						// 当按下的是否定（取消）按钮时
						TemplateJson selectedTemplate = activity.selectedTemplate;
						// Template, query helper and DAO must all exist, otherwise the negative
						// button does nothing.
						if (selectedTemplate != null && activity.queryHelper != null && activity.reEditDAO != null) {
							// 如果有这个模板，且有对应的查询辅助对象和DAO
							if (activity.queryHelper.recordExists(BusinessCardContentProvider.RE_EDIT_URI, "id", selectedTemplate.getReEdit_Id().intValue())) {
								// 取消显示上次编辑对话框，并保存更新
								activity.selectedTemplate.setShowLastEditDialog(false);
								// When a stored re-edit row exists, the flag is cleared on the
								// in-memory template and the same object is rewritten as JSON
								// under its re-edit id.
								activity.reEditDAO.updateTemplate(activity.selectedTemplate.getReEdit_Id(), activity.getGson().toJson(activity.selectedTemplate));
							}
							// 创建并显示提示对话框
							ConfirmDialog dialog = ConfirmDialog.newInstance("Info", "You can re-edit the template in My Design.", "OK", "");
							// The info dialog gets a fresh GenericHandler with kind 2 and is shown
							// only while the activity is alive and a dialog could be built.
							dialog.listener = new GenericHandler(2);
							if (ShareUtils.isContextAlive(activity)) {
								Dialog dialogInstance = dialog.createDialog(activity);
								if (dialogInstance != null) {
									dialogInstance.show();
								}
							}
						}
					}
					return;
				}

			// Default kind: negative cancels the dialog, positive cancels it and opens the app's
			// system settings page, and other buttons do nothing.
			default:
				if (which != DialogInterface.BUTTON_NEGATIVE) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						// 当按下的是肯定（确定）按钮时
						if (dialogInterface != null) {
							// 取消对话框
							dialogInterface.cancel();
						}
						// 获取当前活动
						ObCShapeMainActivity mainActivity = (ObCShapeMainActivity) target;
						// 尝试打开应用详情设置页
						try {
							if (ContextUtils2.isContextAlive(mainActivity)) {
								Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
								intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
								// The outcome arrives under request code 123; any Throwable from
								// building or starting the intent is printed and swallowed.
								mainActivity.startActivityForResult(intent, 123);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
				} else if (dialogInterface != null) {
					// 当按下的是否定（取消）按钮时，取消对话框
					dialogInterface.cancel();
				}
				return;
		}
	}

	/**
	 * Returns target itself; the cast only checks that it is an ActivityResultRegistry and throws
	 * ClassCastException otherwise.
	 */
	@Override
	// 声明这是一个覆写的方法
	public Object apply() {
		// 重写apply方法，返回一个类型为Object的对象
		return (androidx.activity.result.ActivityResultRegistry) target;
		// 返回成员变量target，强制转换为ActivityResultRegistry类型
	}

	// 声明这是一个覆写的方法
	public void onScrollTo(int position) {
		// 重写onScrollTo方法，参数是一个int值
		// Posting to the view runs the scroll on its UI queue. Nothing is scheduled while
		// contentView is null.
		View view = ((ObCShapeListActivity) target).contentView; // View类型的变量，指向某个View
		// The runnable carries position, its own kind 6 and this instance, so the scroll position
		// is fixed at call time.
		if (view != null) {
			// 判断view是否不为null
			view.post(new UiTaskRunnable2(position, 6, this));
			// 将position传入构造的UiTaskRunnable2类并用view的post方法发送
		}
	}

	// 声明这是一个覆写的方法
	public void setVisible(boolean visible) {
		// 重写setVisible方法，参数是一个布尔值
		ObCShapeListActivity activity = (ObCShapeListActivity) target; // Activity类型的变量，指向某个Activity
		// Visibility changes only when it differs from the requested state: true maps to VISIBLE
		// and false to GONE, never INVISIBLE. A null progress view makes the call a no-op.
		View progressBar = activity.progressView; // View类型的变量，指向activity的进度视图
		if (progressBar != null) {
			// 判断progressBar是否不为null
			if (visible) {
				// 如果visible为true
				if (progressBar.getVisibility() != View.VISIBLE) {
					// 如果progressBar的可见性不等于VISIBLE
					activity.progressView.setVisibility(View.VISIBLE);
					// 将progressBar的可见性设置为可见
				}
			} else if (progressBar.getVisibility() != View.GONE) {
				// 否则，如果progressBar的可见性不等于GONE
				activity.progressView.setVisibility(View.GONE);
				// 将progressBar的可见性设置为不可见
			}
		}
	}

	// 表示此方法已经重写父类的方法
	public void onDataLoaded(Object data) {
		// The cast still throws ClassCastException for a non-Boolean argument.
		Boolean isDataReady = (Boolean) data;
		// 注意：isDataReady变量未被使用过，因此可能为不必要的步骤。
		FontFragment fontFragment = (FontFragment) target;
		// 强制转换target到FontFragment类型
		FontPanelAdapter adapter = fontFragment.adapter;
		// 获取adapter变量
		if (adapter != null) {
			// 检查adapter是否为null
			YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeIn).duration(700L).repeat(0);
			// The list fades in over 700 ms with no repeats while its contents refresh; both
			// target positions come from AbstractHelper's static selection fields.
			RecyclerView recyclerView = fontFragment.recyclerView;
			composer.playOn(recyclerView);
			// Right after notifyDataSetChanged, the holder lookup can return null until the next
			// layout pass, and then the inner list is not scrolled; a sub position of -1 also
			// skips it.
			adapter.notifyDataSetChanged();
			// 通知数据集已经改变
			recyclerView.scrollToPosition(AbstractHelper.selectedPosition);
			// 滚动到特定位置
			RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(AbstractHelper.selectedPosition);
			// 获取viewHolder
			if (viewHolder != null && (viewHolder instanceof TabViewHolder)) {
				// 检查viewHolder是否非null，并且是TabViewHolder的实例
				TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
				// 强制转换到TabViewHolder类型
				int subPosition = AbstractHelper.selectedSubPosition;
				// 获取子列表中选中的位置
				if (subPosition != -1) {
					// 如果位置不是-1
					tabViewHolder.innerRecyclerView.smoothScrollToPosition(subPosition);
					// 平滑滚动到特定位置
				}
			}
		}
	}

	/**
	 * The one-argument create always throws, so this factory works only through the CreationExtras
	 * overload.
	 */
	@Override
	public ViewModel create(Class modelClass) {
		throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
	}

	/**
	 * getClip2, getFlags, getSource and getContentInfo need a ContentInfo target, as the kind 10
	 * constructor stores, and simply delegate to it.
	 */
	public ClipData getClip2() {
		return ((ContentInfo) target).getClip();
	}

	/**
	 * Only the first pick is used, and an empty list shows the failed-to-pick snackbar. The
	 * element is cast to ChosenVideo and handed to a kind 11 TaskRunnable on the UI thread. Any
	 * Throwable, including a null list or a wrong element type, is printed and swallowed.
	 */
	public void onImagesPicked(List list) {
		try {
			int size = list.size();
			EditActivity editActivity = (EditActivity) target;
			if (size == 0) { // If no video was chosen
				ShareUtils.showSnackbar(editActivity, editActivity.rootView, R.string.err_failed_to_pick_img);
			} else {
				ChosenVideo chosenVideo = (ChosenVideo) list.get(0);

				editActivity.runOnUiThread(new TaskRunnable(11, this, chosenVideo));

			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public int getFlags() {
		return ((ContentInfo) target).getFlags();
	}

	public int getSource() {
		return ((ContentInfo) target).getSource();
	}

	/**
	 * Copies the builder's seven fields into a ComposedSpec, reordered to the constructor's order
	 * (size, start, end, controlPoint, minLine, axis, animation); only animation is cast, so a
	 * wrong type there throws.
	 */
	public Object buildState() {
		SpecBuilder obj = (SpecBuilder) target;
		Object size = obj.size;
		Object minLine = obj.minLine;
		Object axis = obj.axis;
		Object start = obj.start;
		Object end = obj.end;
		Object controlPoint = obj.controlPoint;
		AnimationContext animation = (AnimationContext) obj.animation;
		return new ComposedSpec(size, start, end, controlPoint, minLine, axis, animation);
	}

	/**
	 * Scans every binding without stopping, passing extras to each one whose type equals
	 * modelClass, so the last match decides. A match whose result is not a ViewModel resets the
	 * result to null. A null at the end, from no match or a non-ViewModel result, throws
	 * IllegalArgumentException naming the class. Example: bindings [A to vm1, A to vm2] return
	 * vm2.
	 */
	@Override
	public ViewModel create(Class modelClass, CreationExtras extras) {
		ClassBinding[] classInitializerArray = (ClassBinding[]) target;
		ViewModel viewModel = null;
		int length = classInitializerArray.length;
		for (int i = 0; i < length; i++) {
			ClassBinding classBinding = classInitializerArray[i];
			if (kotlin.jvm.internal.Intrinsics.areEqual(classBinding.type, modelClass)) {
				Object invoke = classBinding.binding.invoke(extras);
				viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
			}
		}
		if (viewModel != null) {
			return viewModel;
		}
		throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
	}

	/**
	 * The export listener argument is ignored; a kind 2 MainThreadTask is posted to the UI thread
	 * only while the hosting activity is alive and the fragment is added.
	 */
	@Override
	public void onResult(ExportListener exportListener) {
		TextToSpeechFragment2 textToSpeechFragment2 = (TextToSpeechFragment2) target;
		if (AppUtils.isActivityAlive(textToSpeechFragment2.baseActivity) && textToSpeechFragment2.isAdded()) {
			textToSpeechFragment2.baseActivity.runOnUiThread(new MainThreadTask(2));
		}
	}

	public ContentInfo getContentInfo() {
		return (ContentInfo) target;
	}

	/**
	 * target must be a List; it is passed to wrap as is.
	 */
	public Object createListState() {
		List items = (List) target;
		// Lottie's keyframe wrapper for the list (BaseKeyframeAnimation.wrap is private in lottie
		// 6.6.0): a single keyframe gets the single wrapper, more get the searching one.
		return LibraryCalls.invoke(BaseKeyframeAnimation.class, "wrap", items);
	}

	/**
	 * Kind 25 opens the ad with target as the Context; other kinds use a BaseSwipeFragment's
	 * context. An ad needs an id and a URL longer than one character. ActivityNotFoundException
	 * only shows a long toast, and the install analytics event is still recorded afterwards, so a
	 * failed open counts too; other exceptions propagate.
	 */
	@Override
	public void deliver(AdsAdvertise adContent) {
		switch (kind) {
			case 25:
				Context obj = (Context) target;
				if (adContent.getAdsId() != null && adContent.getUrl() != null && adContent.getUrl().length() > 1) {
					try {
						AppUtils.openUrl(obj, adContent.getUrl());
					} catch (ActivityNotFoundException e) {
						Toast.makeText(obj, R.string.err_no_app_found, 1).show();
					}
					AdManager.getInstance().addAnalyticsForAppInstall(adContent.getAdsId(), 7, true);
				}
				break;
			default:
				BaseSwipeFragment baseSwipeFragment = (BaseSwipeFragment) target;
				if (adContent.getAdsId() == null || adContent.getUrl() == null || adContent.getUrl().length() <= 1) {
					return;
				}
				try {
					AppUtils.openUrl(baseSwipeFragment.getContext(), adContent.getUrl());
				} catch (ActivityNotFoundException e) {
					Toast.makeText(baseSwipeFragment.getContext(), R.string.err_no_app_found, 1).show();
				}
				AdManager.getInstance().addAnalyticsForAppInstall(adContent.getAdsId(), 7, true);
				break;
		}
	}

	public List getItems() {
		return (List) target;
	}

	/**
	 * Any click reloads the app list through the fragment, regardless of kind or which view was
	 * clicked.
	 */
	@Override
	public void onClick(View view) {
		((RecommendedAppsFragment) target).loadApps();
	}

	@Override
	public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
		// AppCompatDelegateImpl's action-menu callback: its checkCloseActionMenu is package-private.
		LibraryCalls.invoke(target, "checkCloseActionMenu", menuBuilder);
	}

	/**
	 * Kind 9 ignores the event, kind 18 opens the My Design action sheet for the item, and every
	 * other kind asks to delete an image behind a 500 ms tap guard.
	 */
	@Override
	public void onItemChecked(int position, Boolean isChecked) {
		switch (kind) {
			case 9:
				break;
			case 18:
				{
					SampleImgListFragment fragment = (SampleImgListFragment) target;
					// Position -1 skips selection, so the sheet acts on whatever selectedItem
					// already holds. An out-of-range position throws inside the try and is only
					// printed; the sheet still opens.
					if (position != -1) {
						try {
							ArrayList templates = fragment.items;
							if (templates != null && templates.size() > 0 && fragment.items.get(position) != null) {
								fragment.selectedItem = ((TemplateJson) fragment.items.get(position)).clone();
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					View view = fragment.getLayoutInflater().inflate(R.layout.bottom_sheet_my_design, null);
					ImageView btnShare = view.findViewById(R.id.btnShare);
					ImageView btnDelete = view.findViewById(R.id.btnDelete);
					ImageView btnDuplicate = view.findViewById(R.id.btnDuplicate);
					ImageView btnPreview = view.findViewById(R.id.btnPreview);
					ImageView btnReEdit = view.findViewById(R.id.btnReEdit);
					BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
					dialog.setContentView(view);
					dialog.show();
					// Each button gets its own listener sharing the fragment and dialog; indices 0
					// to 4 go to the re-edit, delete, duplicate, share and preview buttons
					// respectively.
					btnReEdit.setOnClickListener(new MyDesignOptionClickListener(fragment, dialog, 0));
					btnDelete.setOnClickListener(new MyDesignOptionClickListener(fragment, dialog, 1));
					btnDuplicate.setOnClickListener(new MyDesignOptionClickListener(fragment, dialog, 2));
					btnShare.setOnClickListener(new MyDesignOptionClickListener(fragment, dialog, 3));
					btnPreview.setOnClickListener(new MyDesignOptionClickListener(fragment, dialog, 4));
					break;
				}
			default:
				ImagePresenterBase imagePresenterBase = (ImagePresenterBase) target;
				// isClicked acts as a debounce: the first tap sets it and schedules
				// resetClickRunnable 500 ms later, and taps while it is set return at once.
				if (!imagePresenterBase.isClicked) {
					imagePresenterBase.isClicked = true;
					Handler handler = imagePresenterBase.handler;
					if (handler != null && imagePresenterBase.resetClickRunnable != null) {
						handler.postDelayed(imagePresenterBase.resetClickRunnable, 500L);
					}
					try {
						ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Delete !!", "Are you sure you want to delete this image? ", "Yes", "No");
						// The confirm dialog's listener carries the tapped position with kind 5
						// and this instance, so the position travels with the user's answer.
						confirmDialog.listener = new ActionDispatcher(position, 5, this);
						if (ShareUtils.isContextAlive(imagePresenterBase.activity) && imagePresenterBase.isAdded()) {
							Dialog dialog = confirmDialog.createDialog(imagePresenterBase.activity);
							if (dialog != null) {
								dialog.show();
							}
						}
						// The break sits inside the try, so a shown dialog ends the switch; any
						// Throwable is printed and the method returns.
						break;
					} catch (Throwable t) {
						t.printStackTrace();
						return;
					}
				} else {
					return;
				}
		}

	}

	/**
	 * Kinds 9 and 18 ignore string clicks. Otherwise the picked file is copied into the
	 * presenter's image folder, which is created on demand. It is then applied at once for premium
	 * users, or routed through an interstitial with the presenter passed along.
	 */
	@Override
	public void onItemClick(int position, String selectedItem) {
		// 根据kind的值选择不同的流程
		switch (kind) {
			case 9:
			case 18:
				// kind为9或18的情况下，不做任何操作，直接跳出
				break;

			default:
				// 获取当前的ImagePresenterBase实例
				ImagePresenterBase presenter = (ImagePresenterBase) target;

				// 用ActivityHelper创建一个新的文件夹
				presenter.getStorageHelper();
				if (!ActivityHelper.dirExists(presenter.imageDirPath)) {
					presenter.getStorageHelper();
					ActivityHelper.createDir(presenter.imageDirPath);
				}

				// 从选定项获取文件名
				String fileName = FileUtils.getFileName(selectedItem);
				// 创建新的文件全路径
				String newFilePath = FontListUtils.appendTwoStrings(new StringBuilder().append(presenter.imageDirPath), File.separator, fileName);

				// 如果新的文件路径不存在，则复制文件
				presenter.getStorageHelper();
				// A file with the same name already in the folder is reused, not overwritten:
				// picking /a/pic.jpg and then /b/pic.jpg both resolve to imageDirPath/pic.jpg, and
				// only the first is copied.
				if (!ActivityHelper.fileExists(newFilePath)) {
					presenter.getStorageHelper();
					ActivityHelper.copyFile(FileUtils.uriStringToFile(selectedItem).getAbsolutePath(), newFilePath);
				}
				// 更新目标文件路径为新的文件路径
				presenter.selectedImageUri = FileUtils.addFileScheme(newFilePath);

				// 检查是否为高级用户
				if (PremiumManager.getInstance().isPremium()) {
					// 高级用户直接应用图片
					presenter.applyImage(presenter.selectedImageUri);
				} else {
					// 否则展示插页广告
					if (ShareUtils.isContextAlive(presenter.activity)) {
						// For non-premium users nothing further happens once the activity is no
						// longer alive, though selectedImageUri has already been updated.
						AdManager2.getInstance().showInterstitialAd(presenter.activity, presenter, AdPlacement.INSIDE_EDITOR, false);
					}
				}
				break;
		}
	}

	/**
	 * True only for a list of exactly one element that is a static Keyframe; the size test
	 * short-circuits, so an empty list returns false without calling get(0).
	 */
	public boolean isSingleFreeItem() {
		List items = (List) target;
		return items.size() == 1 && ((Keyframe) items.get(0)).isStatic();
	}

	@Override
	public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
		// Reads the target's mWindow field by name and forwards the submenu to that window's
		// callback; the method reports true whether or not a callback exists.
		Window.Callback callback = ((Window) LibraryCalls.get(target, "mWindow")).getCallback();
		if (callback == null) {
			return true;
		}
		callback.onMenuOpened(108, menuBuilder);
		return true;
	}


	public AudioAttributesImpl createAudioAttributes() {
		// 用AudioAttributes.Builder构建AudioAttributes，并包装为AudioAttributesImplApi21对象
		// The (AudioAttributes) constructor is package-private; it sets mAudioAttributes and leaves
		// the legacy stream type unset (-1).
		AudioAttributesImplApi21 impl = new AudioAttributesImplApi21();
		// target must be the AudioAttributes.Builder that the one-int constructor creates for
		// kinds other than 21; each call builds a new AudioAttributes from its current state.
		impl.mAudioAttributes = ((AudioAttributes.Builder) target).build();
		impl.mLegacyStreamType = -1;
		return impl;
	}


	// 用于获取并映射一个唯一的工作ID
	public int allocateJobId(int workSpecId) {
		// Read, increment and write happen in one database transaction, and the class lock
		// serialises callers across all instances in the process. workSpecId acts as the inclusive
		// upper bound of the returned id. Example: stored 5 with bound 10 returns 5 and stores 6;
		// no stored value returns 0 and stores 1; stored 11 stores 12, then falls out of range, so
		// 1 is stored and 0 returned.
		int jobId = 0; // 工作ID，初始值为0
		synchronized (RefreshListener.class) {
			// 以下代码块根据RefreshListener.class进行同步，防止并发问题出现
			WorkDatabase workDatabase = (WorkDatabase) target; // 获取工作数据库
			workDatabase.beginTransaction();
			try {
				// 尝试获取与'next_job_scheduler_id'对应的ID
				Long nextId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
				if (nextId != null) {
					jobId = nextId.intValue(); // 将long型值转化为int型
				}
				int nextJobId;
				// At Integer.MAX_VALUE the counter wraps to 0 instead of overflowing into a
				// negative int.
				if (jobId == Integer.MAX_VALUE) {
					nextJobId = 0; // 若ID达到最大值，重置为0
				} else {
					nextJobId = jobId + 1; // 否则，ID自增
				}
				workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) nextJobId)); // 更新数据库中的ID
				workDatabase.setTransactionSuccessful();
			} finally {
				workDatabase.endTransaction();
			}
			// 如果ID不在0和指定的上限之间，则将下一个ID重置为1并返回0
			if (jobId < 0 || jobId > workSpecId) {
				((WorkDatabase) target).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
				// The reset write runs after the transaction has ended, outside it, but still
				// under the class lock.
				jobId = 0;
			}
		}
		return jobId;
	}

	/**
	 * Kind 10 wraps the ContentInfo's own text in a ContentInfoCompat{...} label; other kinds fall
	 * back to Object's class name and hash.
	 */
	@Override
	public String toString() {
		switch (kind) {
			case 10:
				return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
			default:
				return super.toString();
		}
	}

	/**
	 * Kind 17 refreshes a SampleImageListFragment; any other kind assumes a FontDownloadFragment
	 * target.
	 */
	@Override
	public void onRefresh() {
		switch (kind) {
			case 17:
				((SampleImageListFragment) target).refreshList();
				break;
			default:
				((FontDownloadFragment) target).refreshFontList();
				break;
		}
	}

	/**
	 * Kind 16: the wrapper's map is copied into a new HashMap and wrapped read-only, so later
	 * changes to the wrapper's map are not seen and callers cannot modify this copy. The copy is
	 * shallow, so the values are shared.
	 */
	public RefreshListener(MessageInfoFactoryWrapper messageInfoFactoryWrapper) {
		this.kind = 16;
		this.target = Collections.unmodifiableMap(new HashMap((HashMap) messageInfoFactoryWrapper.target));
	}

	/**
	 * Kind 19 backs the ViewModel factory: a null array is rejected before it is stored, and
	 * create with extras later searches it.
	 */
	public RefreshListener(ClassBinding[] classInitializerArray) {

		this.kind = 19;


		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classInitializerArray, "initializers");
		this.target = classInitializerArray;
	}

	/**
	 * Kind 12 stores a CompleteListener around the EditText rather than the EditText itself; a
	 * null EditText throws NullPointerException with the given message.
	 */
	public RefreshListener(EditText editText) {
		this.kind = 12;
		androidx.core.util.Preconditions.checkNotNull(editText, "editText cannot be null");
		this.target = new CompleteListener(editText);
	}

	/**
	 * Kind 21 gets an ObjectPool created with 500L; any other kind gets a fresh
	 * AudioAttributes.Builder for createAudioAttributes.
	 */
	public RefreshListener(int kind) {
		this.kind = kind;
		switch (kind) {
			case 21:
				target = new ObjectPool(500L);
				break;
			default:
				target = new AudioAttributes.Builder();
				break;
		}
	}

	/**
	 * @param contentInfo 用于创建 RefreshListener 对象的 ContentInfo 对象
	 **/
	public RefreshListener(ContentInfo contentInfo) {
		// Kind 10 pairs with toString and the ContentInfo accessors; a null argument throws
		// NullPointerException before anything is stored.
		this.kind = 10;
		Objects.requireNonNull(contentInfo);
		// 保存传入的 ContentInfo 对象到 target 字段
		this.target = contentInfo;
	}

	/**
	 * Kind 9 opens a business card behind a 500 ms loading guard, kind 18 selects a template and
	 * asks the fragment to show its ad, and other kinds ignore the click.
	 */
	@Override
	public void onItemClick(int position, Object item) {
		switch (kind) {
			case 9:
				SampleImageListFragment2 fragment = (SampleImageListFragment2) target;

				try {
					// isLoading is set before the item is checked, so even a click on a non-card
					// item blocks further clicks until refreshTask runs; that task is only
					// scheduled when both handler and task exist.
					if (!fragment.isLoading) {
						fragment.isLoading = true;

						Handler handler = fragment.handler;
						if (handler != null) {
							RefreshRunnable refreshRunnable = fragment.refreshTask;
							if (refreshRunnable != null) {
								handler.postDelayed(refreshRunnable, 500L);
							}
						}

						if (item != null && (item instanceof CardObj)) {
							item.toString();
							CardObj cardObj = (CardObj) item;
							fragment.selectedItem = cardObj;

							if (ShareUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
								// A paid card (isFree 0) for a non-premium user, whose json id is
								// missing from a non-null cachedItems, goes straight to
								// onCardSelected. Every other case also reaches onCardSelected for
								// premium users, and otherwise goes through a card-click
								// interstitial. Example: a free card and a non-premium user show
								// the interstitial.
								if (cardObj.getIsFree().intValue() == 0
										&& !PremiumManager.getInstance().isPremium()
										&& (fragment.cachedItems != null && !fragment.cachedItems.contains(cardObj.getJsonId()))) {
									((BusinessCardMainActivity) fragment.activity).onCardSelected();
								} else {
									BusinessCardMainActivity activity = (BusinessCardMainActivity) fragment.activity;
									if (PremiumManager.getInstance().isPremium()) {
										activity.onCardSelected();
									} else if (ShareUtils.isContextAlive(activity)) {
										AdManager2.getInstance().showInterstitialAd(activity, activity, AdPlacement.CARD_CLICK, true);
									}
								}
							}
						}
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
				break;

			case 18:
				try {
					// instanceof already rejects null, and any Throwable from showAd is printed
					// and swallowed.
					if (item != null && (item instanceof TemplateJson)) {
						item.toString();
						TemplateJson templateJson = (TemplateJson) item;
						SampleImgListFragment sampleImgListFragment = (SampleImgListFragment) target;
						sampleImgListFragment.selectedItem = templateJson;
						sampleImgListFragment.showAd();
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
				break;

			default:
				// 处理默认情况
				break;
		}
	}


	/**
	 * Kinds 9 and 18 ignore view clicks. Other kinds need a non-null view, then call openSignup on
	 * the presenter target for non-premium users and requestStoragePermission for premium ones.
	 */
	@Override
	public void onItemClick(View view, int position) {
		// 根据 kind 的值执行相应的操作
		switch (kind) {
			case 9:
				// 如果 kind 是 9，不执行任何操作
				break;
			case 18:
				// 如果 kind 是 18，不执行任何操作
				break;
			default:
				if (view != null) { // 检查 view 是否为空
					boolean isPremium = PremiumManager.getInstance().isPremium();// 检查用户是否是高级用户
					if (!isPremium) { // 如果不是高级用户
						// 调用 ImagePresenterBase 的 openWithAd 方法
						ImagePresenterBase.openSignup((ImagePresenterBase) target);
					} else {
						// 如果是高级用户，调用 ImagePresenterBase 的 openDirectly 方法
						ImagePresenterBase.requestStoragePermission((ImagePresenterBase) target);
					}
				}
				break;
		}
	}

}
