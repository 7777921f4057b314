/*
 * Holder that pairs a name and a label with an AttributeOperator, all fixed at construction.
 */
package unnamed;

public final class NamedRef {
   public final String name;
   public final AttributeOperator ref;

   public final String label;

   public NamedRef(String name, AttributeOperator ref, String label) {
      this.name = name;
      this.ref = ref;
      this.label = label;
   }
}
