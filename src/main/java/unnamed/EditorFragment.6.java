package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Pair;
import android.view.View;
import com.example.hapticfeedback.HapticLinearLayout;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.ui.videcrop.VideoCropActivity;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public class EditorFragment extends BaseFragment4 implements
        View.OnClickListener, ClickListenerHost, EditorCallback, DialogListener,
        OnStickerChangeListener, LayerChangeListener, ViewClickCallback,
        VideoFrameMetadataListener, AdCallbacks {
    public ProgressDialog progressDialog;
    public HapticLinearLayout exportTab;
    public Activity activity;
    public int videoWidth, videoHeight;
    public float cropRatio;
    public String videoPath = "";
    public String audioUrl = "";
    public String videoPath2;
    public float designWidth;
    public float designHeight;

    /**
     * Reads the frame size of the resolved video file, then either shows an alert or opens
     * VideoCropActivity. Any read failure leaves the size at zero instead of throwing.
     */
    public final void cropVideo() {
        String path = FileUtils.resolveFile(videoPath).getAbsolutePath();
        int width = 0;
        int height = 0;

        MediaMetadataRetriever retriever = null;
        FileInputStream inputStream = null;
        try {
            retriever = new MediaMetadataRetriever();
            inputStream = new FileInputStream(path);
            retriever.setDataSource(inputStream.getFD());
            // grab a representative frame to read the video's dimensions
            Bitmap bitmap = retriever.getFrameAtTime();
             width = bitmap.getWidth();
             height = bitmap.getHeight();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            width =0;
            height=0;
        } catch (IOException e) {
            e.printStackTrace();
            width =0;
            height=0;
        }catch (RuntimeException e) {
            e.printStackTrace();
            width =0;
            height=0;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Pair<Integer,Integer> videoDimensions = new Pair<Integer,Integer>(width,height);
        // Zero means the frame could not be read, so the previously stored videoWidth and
        // videoHeight are kept and used for the size check below.
        if(videoDimensions.first!=0 && videoDimensions.second!=0) {
            Objects.toString(videoDimensions.first);
            Objects.toString(videoDimensions.second);
            videoWidth = videoDimensions.first;
            videoHeight = videoDimensions.second;
        }
        // videos smaller than 100px on either side cannot be cropped
        if( videoWidth < 100 || videoHeight < 100){
            pausePlayback();
            // The alert is shown only while the context is valid and the fragment is attached;
            // otherwise nothing is shown.
            if(ShareUtils.isContextValid(context)) {
                if(isAdded()) {
                    ConfirmDialog dialog = ConfirmDialog.newInstance(" Alert", "You can't crop the video due to video resolution is down.", "OK", "");
                    dialog.clickListener = new FragmentActionCallback(this, 13);
                    Dialog alertDialog = dialog.createDialog(context);
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
            }
        }else{
            Activity activity = this.activity;
            // The arguments are passed as height, then width. The result comes back to the
            // activity under request code 200, not to this fragment.
            Intent intent = VideoCropActivity.createIntent(activity,videoPath,videoPath2,designHeight,designWidth);
            activity.startActivityForResult(intent, 200);
        }
    }

}
