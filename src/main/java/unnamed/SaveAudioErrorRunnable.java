/*
 * Runs after an audio save fails. It dismisses the owning TextToSpeechFragment2's save dialog and,
 * if the fragment is attached to a valid activity, shows an error snack bar. Mode 0 picks the
 * text-to-speech save message, and any other mode the general save message.
 */
package unnamed;

import com.invitationcardmaker.videomaker.R;

public final class SaveAudioErrorRunnable implements Runnable {
    public final TtsProgressListener host;
   	public final int mode; // 0 -> TTS save audio error, otherwise save audio error
    public SaveAudioErrorRunnable(TtsProgressListener owner,int x) { 
        super();
		mode = x;
        this.host = owner;
        
    }

    @Override
    public final void run() {
		switch(mode) {
			case 0: {

				// The dialog is dismissed before the validity check, so it closes even when no
				// message can be shown.
				final TextToSpeechFragment2 host = this.host.owner;
				host.dismissSaveDialog();
				if (AppUtils.isValidActivity(host.baseActivity) && host.isAdded()) {
					String errMsg = host.getString(R.string.obaudiopicker_err_tts_save_audio);
					host.showSnackbar(errMsg);
				}
				return;
			}
			default: {

				final TextToSpeechFragment2 host = this.host.owner;
				host.dismissSaveDialog();
				if (AppUtils.isValidActivity(host.baseActivity) && host.isAdded()) {
					String errMsg = host.getString(R.string.obaudiopicker_err_save_audio);
					host.showSnackbar(errMsg);
				}
				return;
			}


		}
    }
}
