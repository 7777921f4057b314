/*
 * Creates named threads in one of two modes fixed by the constructor. In mode 0 each thread gets a
 * counter-numbered name whose prefix depends on the daemon flag. In mode 1 every thread gets the
 * same given name and the daemon flag is applied to it. setDaemon is called only in mode 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
   // Mode 0 numbers threads with a counter; mode 1 uses a fixed name.
   public final int mode;
   /**
    * Holds an AtomicInteger counter in mode 0 and the name String in mode 1. newThread casts it
    * according to mode.
    */
   public final Serializable namePrefix;
   public final boolean daemon;

   public NamedThreadFactory2(boolean daemon) {
      this.mode = 0;
      this.daemon = daemon;
      this.namePrefix = new AtomicInteger(0);
   }

   public NamedThreadFactory2(String name, boolean daemon) {
      this.mode = 1;
      this.namePrefix = name;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread;
      boolean daemon;
      switch (this.mode) {
         case 0:
            String prefix;
            if (this.daemon) {
               prefix = "WM.task-";
            } else {
               prefix = "androidx.work-";
            }

            StringBuilder name = new StringBuilder(prefix);
            AtomicInteger counter = (AtomicInteger)this.namePrefix;
            // incrementAndGet makes the first name end in 1 and keeps numbers unique across
            // concurrent callers, for example WM.task-1 and then WM.task-2.
            name.append(counter.incrementAndGet());
            thread = new Thread(runnable, name.toString());
            break;
         default:
            // Every thread from this factory gets the identical name.
            thread = new Thread(runnable, (String)this.namePrefix);
            daemon = this.daemon;
            thread.setDaemon(daemon);
      }

      return thread;
   }
}
