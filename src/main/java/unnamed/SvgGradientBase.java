/*
 * Base for SVG gradient elements: it holds the shared gradient attributes and accepts only
 * GradientStop children, rejecting any other node with a parse error.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class SvgGradientBase extends SvgElementNode implements SvgChildContainer {
   public FillSource fillSource;
   public Boolean isVisible;
   public Matrix transform;
   public String href;
   /**
    * getChildren returns this live list, so callers see the stops in the order they were added.
    */
   public List children = new ArrayList();

   @Override
   public final List getChildren() {
      return this.children;
   }

   @Override
   public final void addChild(SvgNode elem) throws SvgParseException {
      if (elem instanceof GradientStop) {
         this.children.add(elem);
      } else {
         throw new SvgParseException("Gradient elements cannot contain " + elem + " elements.");
      }
   }
}
