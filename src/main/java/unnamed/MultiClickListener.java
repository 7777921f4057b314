/*
 * One click listener whose behavior is picked by the constructor used and stored in mode. Mode 0
 * saves a text-to-speech text under the file name typed in a dialog, mode 1 calls a named method
 * on the view's context the way an android:onClick attribute does, and mode 2 reports a tag click
 * to the FontTagAdapter's listener. owner and extra hold different objects in each mode, so
 * onClick casts them according to mode.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.invitationcardmaker.videomaker.R;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object view;
    public final String tag;
    public Object owner;
    public Object extra;


    /**
     * Mode 0: tag is the text to save, view is the file name field and extra is the dialog to
     * close after saving.
     */
    public MultiClickListener(TextToSpeechFragment2 ttsFragment, EditText editText,
                              String str, Dialog dialog) {
        this.mode = 0;
        this.owner = ttsFragment;
        this.view = editText;
        this.tag = str;
        this.extra = dialog;
    }

    /**
     * Mode 1: tag is the method name; owner and extra stay null until the first click resolves and
     * caches the context and Method.
     */
    public MultiClickListener(View view, String str) {
        this.mode = 1;
        this.view = view;
        this.tag = str;
    }

    public MultiClickListener(FontTagAdapter tagAdapter, TagItem tagItem,
                              TagViewHolder tagHolder, String str) {
        this.mode = 2;
        this.owner = tagAdapter;
        this.view = tagItem;
        this.extra = tagHolder;
        this.tag = str;
    }


    @Override
    public final void onClick(View clickedView) {
        String text = this.tag;
        Object target = this.view;
        switch (mode) {
            case 0:
                TextToSpeechFragment2 ttsFragment = (TextToSpeechFragment2) this.owner;
                if (AppUtils.isActivityAlive(ttsFragment.baseActivity) && ttsFragment.isAdded()) {
                    EditText fileNameText = (EditText) target;
                    // An empty file name shows a hint and leaves the dialog open.
                    if (fileNameText.getText().length() == 0) {
                        ttsFragment.showSnackbar(ttsFragment.getString(R.string.obaudiopicker_msg_enter_filename));
                    } else {
                        ttsFragment.textToSpeechTextFile.setData(text);
                        // The characters ; / : * ? " < > | & and ' in the title become
                        // underscores, so "a/b:c" is saved as "a_b_c".
                        ttsFragment.textToSpeechTextFile.setTitle(fileNameText.getText().toString().replaceAll("[;\\/:*?\"<>|&']", "_"));
                        ttsFragment.textToSpeechDAO.insert(ttsFragment.textToSpeechTextFile);
                        DebugLog.trace();
                        if (AppUtils.isActivityAlive(ttsFragment.baseActivity) && ttsFragment.isAdded()) {
                            ttsFragment.showSnackbar(ttsFragment.getString(R.string.obaudiopicker_tts_err_save_text_file));
                        }

                        Dialog dialog = (Dialog) this.extra;
                        dialog.dismiss();
                    }
                }
                break;
            case 1:
                // Resolves the android:onClick handler once, walking up the context chain
                if (this.extra == null) {
                    View sourceView = (View) target;
                    Context context = sourceView.getContext();

                    while (context != null) {
                        try {
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod(text, new Class[]{View.class});
                                if (method != null) {
                                    this.extra = method;
                                    this.owner = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                        }

                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            context = null;
                        }
                    }

                    // No match anywhere throws, naming the view class and, when the view has an
                    // id, its resource entry name.
                    if (this.extra == null) {
                        int id = sourceView.getId();
                        String idText = id == -1 ? ""
                                : " with id '" + sourceView.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException("Could not find method " + text + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + sourceView.getClass() + idText);
                    }
                }


                // Later clicks skip the lookup and invoke the cached method on the cached context
                // with the clicked view; reflection failures are rethrown as
                // IllegalStateException.
                try {
                    Method handler = (Method) this.extra;
                    Context handlerContext = (Context) this.owner;
                    handler.invoke(handlerContext, clickedView);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
            // Any mode other than 0 and 1 lands here.
            default:
                TagItem tagItem = (TagItem) target;
                FontTagAdapter tagAdapter = (FontTagAdapter) this.owner;
                if (tagItem != null) {
                    tagAdapter.getClass();
                }

                if (tagAdapter.tagClickListener != null) {
                    RecyclerView.ViewHolder holder = (TagViewHolder) this.extra;
                    // A position of -1 means the holder is not bound to an adapter item; such
                    // clicks and an empty tag are ignored.
                    if (holder.getBindingAdapterPosition() != -1 && !text.isEmpty()) {
                        tagAdapter.tagClickListener.onTagItemClick(holder.getBindingAdapterPosition(), text);
                    }
                }
                break;
        }


    }
}
