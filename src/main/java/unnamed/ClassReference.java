/*
 * Wraps a Java Class so that two wrappers are equal exactly when they hold equal classes and hash
 * like that class. It prints as the class plus a note that Kotlin reflection is unavailable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ReflectClass {
   public final Class jClass;

   public ClassReference(Class jClass) {
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      this.jClass = jClass;
   }

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      // Any other type, including null, is unequal.
      if (other instanceof ClassReference) {
         Class otherClass = ((ClassReference)other).jClass;
         if (Intrinsics.areEqual(this.jClass, otherClass)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
