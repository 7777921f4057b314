package unnamed;

public final class DelayedTaskRunnable implements Action {
   public final int kind;
   public final PathDrawer target;
   public DelayedTaskRunnable(PathDrawer target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Kind 0 starts drawing; every other kind finishes it.
      switch (this.kind){
         case 0:
            target.startDrawing();
            return;
      }
      target.finishDrawing();
   }
}
