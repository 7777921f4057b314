package com.talrono.audiopicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import unnamed.AppUtils;
import unnamed.DownloadMoreMusicFragment;
import unnamed.ExportCallback;
import unnamed.MusicOptionFragment;
import unnamed.TextToSpeechFragment2;

/**
 * Host of one audio-picker screen, picked by the extra EXTRA_FRAGMENT_SIGNUP: 1 the music of a
 * category (MusicOptionFragment), 2 the downloadable music catalogs (DownloadMoreMusicFragment),
 * 4 create or edit a text-to-speech file (TextToSpeechFragment2). The extra "bundle" becomes the
 * fragment's arguments; results of screens started here are passed on to the fragments.
 */
public class ObBaseAudioActivity extends BaseFragmentActivity implements ExportCallback {
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because findViewById needs the content view to be set.
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra reads as 0. Like 3 or any other unlisted value, it yields no fragment.
        switch (getIntent().getIntExtra(EXTRA_FRAGMENT_SIGNUP, 0)) {
            case 1:
                return new MusicOptionFragment();
            case 2:
                return new DownloadMoreMusicFragment();
            case 4:
                return new TextToSpeechFragment2();
            default:
                return null;
        }
    }

    public void hideSoftKeyboard() {
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * The picked, trimmed, recorded or spoken audio file: the caller gets it with result 44444
     * (TRIM_FILE_PATH, TRIM_FILE_DURATION in seconds) and the picker closes.
     */
    @Override
    public void onItemChosen(int durationSeconds, String path, String title) {
        Intent data = new Intent();
        data.putExtra("TRIM_FILE_PATH", path);
        data.putExtra("TRIM_FILE_DURATION", durationSeconds);
        // This is the same result ObAudioPickerMainActivity waits for when it starts this screen
        // with request 44444. The title is dropped.
        setResult(44444, data);
        finish();
    }

    /** Ranges are only exchanged between the adjust dialog and the trim dialog. */
    @Override
    public void onRangeChanged(long min, long max) {
    }
}
