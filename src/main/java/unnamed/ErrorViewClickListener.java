/*
 * Handles clicks on MusicOptionFragment's error view, with the behaviour chosen by the action code
 * given at construction.
 */
package unnamed;

import android.view.View;

public final class ErrorViewClickListener implements View.OnClickListener {

    public final int action;
    public final MusicOptionFragment host;

    public ErrorViewClickListener(MusicOptionFragment musicOptionFragment,int action) {

        this.action = action;
        this.host = musicOptionFragment;
    }

    @Override
    public void onClick(View view) {

        // Action 0 closes the host activity when it is still valid; every other value shows the
        // progress bar and reloads the catalogs.
        switch (action) {
            case 0 : {

                MusicOptionFragment musicOptionFragment = this.host;
                if (ExceptionChecks.isActivityValid(musicOptionFragment.activity)) {
                    musicOptionFragment.activity.finish();
                }
                break;
            }


            default:{

                MusicOptionFragment musicOptionFragment2 = this.host;
                musicOptionFragment2.errorProgressBar.setVisibility(View.VISIBLE);
                musicOptionFragment2.refreshCatalogs();
            }
        }
    }
}
