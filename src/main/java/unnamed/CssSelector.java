/*
 * Holds one step of a CSS selector: an optional tag name, the combinator linking it to the
 * previous step, and lazily created lists of attribute conditions and pseudo-classes. toString
 * renders the step back as selector text, where a missing tag becomes "*".
 */
package unnamed;

import java.util.ArrayList;

public final class CssSelector {
  public final String tagName;
  public final Combinator combinator;
  public ArrayList<NamedRef> attributes = null;
  public ArrayList<BoundsFilter> pseudoClasses = null;

  public CssSelector(Combinator combinator, String tagName) {
    // A null combinator defaults to DESCENDANT, which prints no prefix.
    this.combinator = combinator == null ? Combinator.DESCENDANT : combinator;
    this.tagName = tagName;
  }

  public final void addAttribute(String key, AttributeOperator op, String value) {
    if (attributes == null) {
      attributes = new ArrayList<>();
    }
    attributes.add(new NamedRef(key, op, value));
  }

  @Override
  public final String toString() {
    final StringBuilder out = new StringBuilder();
    if (combinator == Combinator.CHILD) {
      out.append("> ");
    } else if (combinator == Combinator.FOLLOWS) {
      out.append("+ ");
    }
    out.append(tagName != null ? tagName : "*");

    if (attributes != null) {
      for (NamedRef entry : attributes) {
        out.append('[').append(entry.name);
        // Operators are chosen by enum position. Ordinals 1 to 3 print =, ~= and |= followed by
        // the value, and any other ordinal prints only the name, as in [href].
        switch (entry.ref.ordinal()) {
          case 1:
            out.append('=').append(entry.label);
            break;
          case 2:
            out.append("~=").append(entry.label);
            break;
          case 3:
            out.append("|=").append(entry.label);
            break;
          default:
            break;
        }
        out.append(']');
      }
    }

    if (pseudoClasses != null) {
      for (BoundsFilter pseudoClass : pseudoClasses) {
        out.append(':').append(pseudoClass);
      }
    }

    return out.toString();
  }
}
