/*
 * Runnable that, when run, sets useDefaultMatrix to true on the given ItemActionListener; the
 * stored index picks a switch branch, but every index has the same effect.
 */
package unnamed;

public final class FlagSetterRunnable implements Runnable {
    public final int index;
    public final ItemActionListener target;

    public FlagSetterRunnable(ItemActionListener itemClickListener, int i) {
        this.index = i;
        this.target = itemClickListener;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
              this.target.useDefaultMatrix = true;
              return;
            default:
                this.target.useDefaultMatrix = true;
        }
    }
}
