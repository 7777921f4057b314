/*
 * Runnable posted for an ExoPlayer PlayerControlView. Type 0 passes the view to the static
 * PlayerControlView.a, and any other type hides the controls.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable
{
    public final int type;
    public final PlayerControlView playerControlView;

    public PlayerControlRunnable(PlayerControlView playerControlView, int i)
    {
        this.type = i;
        this.playerControlView = playerControlView;
    }

    @Override // java.lang.Runnable
    public final void run()
    {
        switch (this.type)
        {
            case 0:
                PlayerControlView.a(this.playerControlView);
                return;
            default:
                this.playerControlView.hide();
                return;
        }
    }
}
