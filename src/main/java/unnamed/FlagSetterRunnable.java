package unnamed;

/**
 * Runnable that turns clicks back on for the target; every index has the same effect.
 */
public final class FlagSetterRunnable implements Runnable {
    public final int index;
    public final ItemClickListener target;

    public FlagSetterRunnable(ItemClickListener itemClickListener, int i) {
        this.index = i;
        this.target = itemClickListener;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
              this.target.clickEnabled = true;
              return;
            default:
                this.target.clickEnabled = true;
        }
    }
}
