/*
 * Finds which text-to-speech locales the host fragment can use, off the main thread, and fills the
 * host's locale and language-name lists. onPreExecute shows a progress bar, and doInBackground
 * probes the engine and writes into the host's lists. onPostExecute then either reveals the
 * spinner and refreshes the language list, or hides the spinner and shows a not-supported
 * snackbar. Probing changes the engine's current language as a side effect.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import java.util.Collections;
import java.util.Locale;
import java.util.MissingResourceException;

import com.invitationcardmaker.videomaker.R;

public final class LoadLanguagesTask extends AsyncTask<Boolean, Void, Boolean> {
    /**
     * The fragment whose engine, lists and views this task reads and fills.
     */
    public final TextToSpeechFragment2 host;

    @Override
    public final Boolean doInBackground(Boolean... wasController) {
        Boolean result;
        // Only a true first argument starts probing. False or null goes straight to a false
        // result.
        Boolean flag = wasController[0];
        if (flag != null && flag) {
            TextToSpeechFragment2 host = this.host;
            // The result of setting the device default gates the whole probe.
            int setLanguage = host.tts.setLanguage(Locale.getDefault());
            // -1: missing language data, -2: language not supported
            if (setLanguage != -1 && setLanguage != -2) {
                for (Locale locale : Locale.getAvailableLocales()) {
                    try {
                        // Locales without a three-letter country or language code are skipped. The
                        // value 1 is TextToSpeech.LANG_COUNTRY_AVAILABLE, so only locales whose
                        // language and country both match are kept.
                        if (host.tts != null && locale != null && locale.getISO3Country() != null
                                && locale.getISO3Language() != null && !locale.getISO3Country().isEmpty()
                                && locale.getISO3Country().length() > 0 && !locale.getISO3Language().isEmpty()
                                && locale.getISO3Language().length() > 0 && host.tts.isLanguageAvailable(locale) == 1) {
                            if (host.available_locs != null) {
                                host.available_locs.add(locale);
                            }
                            // Switching the engine to each kept locale makes getVoice below
                            // describe that locale. The engine is left on the last locale kept.
                            host.tts.setLanguage(locale);
                            if (host.online_languages != null) {
                                host.online_languages.add(locale.getDisplayName());
                            }
                            // A voice whose features contain "notInstalled" goes into the online
                            // list only, not the offline list.
                            if (!host.tts.getVoice().getFeatures().contains("notInstalled") && host.offline_languages != null) {
                                host.offline_languages.add(locale.getDisplayName());
                            }
                        }
                    } catch (MissingResourceException e) {
                        // getISO3Country or getISO3Language throw this for a locale lacking a
                        // three-letter code, and only that locale is skipped.
                        e.printStackTrace();
                    } catch (Throwable e) {
                        // Any other failure abandons the rest of the loop and reports false.
                        e.printStackTrace();
                        e.getLocalizedMessage();
                        DebugLog.printTrace();
                        return Boolean.FALSE;
                    }
                }
                if (host.online_languages != null) {
                    Collections.sort(host.online_languages);
                }
                if (host.offline_languages != null) {
                    Collections.sort(host.offline_languages);
                    // Appended after sorting, so the other-language entry stays last.
                    host.offline_languages.add(host.getString(R.string.obaudiopicker_tts_select_other_language));
                }
                result = Boolean.TRUE;
            } else {
                DebugLog.printTrace();
                result = Boolean.FALSE;
            }
        } else {
            DebugLog.printTrace();
            result = Boolean.FALSE;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Boolean isLoadFragment) {

        super.onPostExecute(isLoadFragment);

        DebugLog.printTrace();

        if (isLoadFragment) {
            if (host.spinnerLanguage != null && host.linearSpinnerLay != null) {
                host.spinnerLanguage.setVisibility(View.VISIBLE);
                host.linearSpinnerLay.setVisibility(View.VISIBLE);
            }
            host.updateLanguageList(true, Logger3.isOnline());
            host.hideProgressBar();

        } else {
            host.hideProgressBar();
            if (host.spinnerLanguage != null && host.linearSpinnerLay != null) {
                host.spinnerLanguage.setVisibility(View.GONE);
                host.linearSpinnerLay.setVisibility(View.GONE);
            }
            // The snackbar appears only while the activity is alive and the fragment is still
            // attached.
            if (ActivityHelper.isActivityAlive(host.baseActivity) && host.isAdded()) {
                host.showSnackbar(host.getString(R.string.obaudiopicker_language_not_supported));
            }
        }

    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();


        host.showDefaultProgressBarWithoutHide(host.getString(R.string.obaudiopicker_tts_get_supported_language));
    }

    public LoadLanguagesTask(TextToSpeechFragment2 host) {

        this.host = host;
    }
}
