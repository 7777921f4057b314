/*
 * Glide lifecycle listener that fans onStart, onStop and onDestroy out to each LifecycleTarget in
 * its set. The set is backed by a WeakHashMap, so targets are held weakly and can drop out once
 * nothing else references them. Each callback iterates the list that DrawUtils.getSnapshot returns
 * for the set, not the set itself. Every element must be a LifecycleTarget, or the cast throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;

public final class TargetTracker implements LifecycleListener {
   public final Set lifecycleListeners = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void onDestroy() {
      Iterator iterator = ((ArrayList)DrawUtils.getSnapshot(this.lifecycleListeners)).iterator();

      while(iterator.hasNext()) {
         ((LifecycleTarget)iterator.next()).onDestroy();
      }

   }

   @Override
   public final void onStart() {
      Iterator iterator = ((ArrayList)DrawUtils.getSnapshot(this.lifecycleListeners)).iterator();

      while(iterator.hasNext()) {
         ((LifecycleTarget)iterator.next()).onStart();
      }

   }

   @Override
   public final void onStop() {
      Iterator iterator = ((ArrayList)DrawUtils.getSnapshot(this.lifecycleListeners)).iterator();

      while(iterator.hasNext()) {
         ((LifecycleTarget)iterator.next()).onStop();
      }

   }
}
