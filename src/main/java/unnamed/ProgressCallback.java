/*
 * One class serving two roles. Built with no arguments (mode 1), it is a chain of 64-bit words
 * used as a growable bitset: bit i lives in data when i is below 64, otherwise as bit i-64 of the
 * next word held in target. Inserts and removes shift bits across word boundaries. Built with a
 * fragment, its onResult callbacks cast target to a TextToSpeechFragment2 or a MusicPreviewDialog
 * and pass data as an item id.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import com.invitationcardmaker.videomaker.R;

public final class ProgressCallback implements ResultListener3, ResultCallback3 {
    /**
     * Set to 1 only by the no-argument constructor; toString prints bits only in mode 1.
     */
    public final int mode;
    /**
     * The 64 bits of this word in bitset use, or the id handed to onItemChosen in callback use.
     */
    public long data;
    /**
     * Either the next word of the chain (null until needed) or the fragment or dialog that
     * receives results.
     */
    public Object target;

    public ProgressCallback() {
        mode = 1;
        data = 0L;
    }

    public ProgressCallback(Fragment fragment, long data, int mode) {
        this.mode = mode;
        this.target = fragment;
        this.data = data;
    }

    public final void clearBit(int i) {
        // Clearing past the end of the chain does nothing and allocates no words, unlike setBit
        // and getBit.
        if (i >= 64) {
            ProgressCallback next = (ProgressCallback) this.target;
            if (next != null) {
                next.clearBit(i - 64);
                return;
            }
            return;
        }
        // For example, clearBit(3) on 0b1111 gives 0b0111.
        this.data &= ~(1L << i);
    }

    @Override
    public final void onResult(int returnCode) {
        DebugLog.log();
        // target must be a TextToSpeechFragment2 here, or the cast throws.
        TextToSpeechFragment2 audioCropFragment = (TextToSpeechFragment2) this.target;

        // A code of 0 is success. Progress is reported as 100, the failure flag is reset, the
        // destFileName file is removed, and the output path and title go to the listener with data
        // as the id.
        if (returnCode == 0) {

            try {
                TextToSpeechFragment2.logConversionProgress(audioCropFragment, 100);
                audioCropFragment.isFail = false;

                // The file is deleted only when the name is non-empty and the file is present.
                if (audioCropFragment.destFileName != null && audioCropFragment.destFileName.length() > 0
                        && new File(audioCropFragment.destFileName).exists()) {
                    AppUtils.deleteFile(audioCropFragment.destFileName);
                }

                String title = audioCropFragment.title;
                DebugLog.log();
                String outputFilepath = audioCropFragment.outputFilepath;
                DebugLog.log();
                DebugLog.log();

                if (audioCropFragment.obAudioPickerListener != null) {
                    // The listener is called only while the host activity is alive and the
                    // fragment is added, so no result reaches a detached screen.
                    if (AppUtils.isContextAlive(audioCropFragment.baseActivity) && audioCropFragment.isAdded()) {
                        AppConfig.getInstance().getClass();
                        ExportCallback listener = audioCropFragment.obAudioPickerListener;
                        String path = audioCropFragment.outputFilepath;
                        listener.onItemChosen((int) data, path, audioCropFragment.title);
                    }
                } else {
                    DebugLog.log();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            DebugLog.log();

            // endTime marks completion before the save dialog is dismissed.
            audioCropFragment.endTime = System.currentTimeMillis();
            audioCropFragment.dismissSaveDialog();

            try {
                DebugLog.log();
            } catch (Throwable th) {
                th.printStackTrace();
                if (AppUtils.isContextAlive(audioCropFragment.baseActivity) && audioCropFragment.isAdded()) {
                    audioCropFragment.showSnackbar(audioCropFragment.getString(R.string.obaudiopicker_please_try_again));
                }
            }
            long endTime = audioCropFragment.endTime;
            long startTime = audioCropFragment.startTime;
            DebugLog.log();

        } else {

            // Codes other than 0 and 255 are failures. Saving stops and isFail is set; the dialog
            // is dismissed and the error snackbar shown only if the screen is still attached.
            if (returnCode != 255) {
                audioCropFragment.saveing = false;
                audioCropFragment.isFail = true;
                if (AppUtils.isContextAlive(audioCropFragment.baseActivity) && audioCropFragment.isAdded()) {
                    audioCropFragment.dismissSaveDialog();
                    audioCropFragment.showSnackbar(audioCropFragment.getString(R.string.obaudiopicker_err_fail_to_save));
                }
                return;
            }

            // A return code of 255 changes no fragment state and only calls nativeFFmpegCancel
            // with 0.
            AtomicLong atomicLong = TaskCounter.counter;
            Config.nativeFFmpegCancel(0L);
        }
    }

    /**
     * Counts set bits strictly below index i across the chain. For example, data 0b1011 with i 2
     * masks to 0b11 and gives 2. At the last word, an index of 64 or more counts the whole word.
     * Otherwise the count adds this word's total and recurses into the next word with i-64.
     */
    public final int countOnesBefore(int i) {
        ProgressCallback next = (ProgressCallback) this.target;
        if (next == null) {
            if (i >= 64) {
                return Long.bitCount(this.data);
            }
            // (1L << i) - 1 masks bits 0..i-1; at i 0 the mask is 0 and the result is 0.
            return Long.bitCount(this.data & ((1L << i) - 1L));
        } else if (i < 64) {
            return Long.bitCount(this.data & ((1L << i) - 1L));
        } else {
            return next.countOnesBefore(i - 64) + Long.bitCount(this.data);
        }
    }

    /**
     * Lazily appends a fresh all-zero mode-1 word so that indices past 63 have storage.
     */
    public final void ensureNext() {
        if (((ProgressCallback) this.target) == null) {
            this.target = new ProgressCallback();
        }
    }

    public final boolean getBit(int i) {
        // Reading beyond the chain allocates empty words and returns false for them.
        if (i >= 64) {
            ensureNext();
            return ((ProgressCallback) this.target).getBit(i - 64);
        }
        return (this.data & (1L << i)) != 0;
    }

    /**
     * Inserts value at index i and moves bits i and above up by one. The old top bit is carried
     * into index 0 of the next word.
     */
    public final void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureNext();
            ((ProgressCallback) this.target).insertBit(i - 64, value);
            return;
        }
        long word = this.data;
        // Bit 63 is about to be shifted out, so it is saved as the carry.
        boolean carry = (Long.MIN_VALUE & word) != 0;
        long lowMask = (1L << i) - 1L;
        // Bits at i and above move up one place while bits below i stay, which frees position i.
        // For example, word 0b101 with i 1: the high part 0b100 becomes 0b1000 and the low bit 1
        // stays, giving 0b1001 before bit 1 is written.
        this.data = (((word & (lowMask ^ -1L)) << 1) | (word & lowMask));
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // Even a false carry is pushed whenever a next word exists, because that word's bits must
        // also shift up by one.
        if (carry || ((ProgressCallback) this.target) != null) {
            ensureNext();
            ((ProgressCallback) this.target).insertBit(0, carry);
        }
    }

    /**
     * Removes the bit at i and returns its old value. Higher bits shift down, and bit 0 of the
     * next word fills bit 63.
     */
    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((ProgressCallback) this.target).removeBit(i - 64);
        }
        long mask = 1L << i;
        long word = this.data;
        boolean oldValue = (word & mask) != 0;
        long cleared = word & (mask ^ -1L);
        this.data = cleared;
        long lowMask = mask - 1L;
        // rotateRight moves the bits above i down one place, and the bit that wraps into position
        // 63 is 0 because bit i was cleared first. For example, data 0b1101 with i 2 clears to
        // 0b1001; the low part 0b01 stays and the high part 0b1000 becomes 0b100, giving 0b101.
        this.data = cleared & lowMask | Long.rotateRight(cleared & (lowMask ^ -1L), 1);
        ProgressCallback next = (ProgressCallback) this.target;
        if (next != null) {
            // Bit 0 of the next word becomes this word's top bit. The removeBit(0) call that
            // follows pulls from that word's own successor in turn.
            if (next.getBit(0)) {
                setBit(63);
            }
            ((ProgressCallback) this.target).removeBit(0);
        }
        return oldValue;
    }

    /**
     * Zeroes every word but keeps the length of the chain.
     */
    public final void reset() {
        this.data = 0L;
        ProgressCallback next = (ProgressCallback) this.target;
        if (next != null) {
            next.reset();
        }
    }

    public final void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            ((ProgressCallback) this.target).setBit(i - 64);
            return;
        }
        // Indices past 63 allocate words as needed; for example, setBit(70) sets bit 6 of the
        // second word.
        this.data = (1L << i) | this.data;
    }

    @Override
    public final void onResult(ExportListener exportListener) {

        MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) this.target;

        // The export listener is passed to the UI thread only while the dialog's activity is alive
        // and the dialog is added; otherwise the result is dropped.
        if (AppUtils.isContextAlive(musicPreviewDialog.activity)) {
            if (musicPreviewDialog.isAdded()) {
                musicPreviewDialog.activity.runOnUiThread(new TaskRunnable(20, this, exportListener));
            }
        }
    }

    @Override
    public final String toString() {
        // Mode 1 prints the chain as binary words, highest word first, separated by xx, with
        // leading zeros dropped: data 5 followed by a next word of 1 prints 1xx101. Other modes
        // use the default Object string.
        switch (mode) {
            case 1:
                if (((ProgressCallback) this.target) == null) {
                    return Long.toBinaryString(this.data);
                }
                return ((ProgressCallback) this.target).toString() + "xx" + Long.toBinaryString(this.data);
            default:
                return super.toString();
        }
    }
}
