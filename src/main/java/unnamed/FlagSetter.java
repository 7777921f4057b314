/*
 * When run, sets one boolean field of a MyMusicFragment to true; which field depends on the fixed
 * flagIndex.
 */
package unnamed;

// Sets one of the fragment's flags, selected by flagIndex
public final class FlagSetter implements Runnable {
    public final int flagIndex;
    public final MyMusicFragment flags;

    public FlagSetter(MyMusicFragment fragment, int flagIndex) {
        this.flagIndex = flagIndex;
        this.flags = fragment;
    }

    @Override
    public final void run() {
        switch (this.flagIndex) {
            case 0:
                this.flags.clickHandled = true;
                return;
            case 1:
                this.flags.permissionRequested = true;
                return;
            // Any index other than 0 or 1, including negatives, sets firstLoad.
            default:
                this.flags.firstLoad = true;
        }
    }
}
