/*
 * Holder whose items object is a different collection depending on use. The no-argument
 * constructor makes it a deque of at most 20 callbacks. getItems, isComplete and toString treat it
 * as a list of keyframe values, and transform hands it on as an ArrayPoolConfig. Callers must use
 * only the methods that match what items holds, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCollectionHolder implements ViewBinder, Transformer2 {
   public final Object items;
   public final int kind;
   public BaseCollectionHolder(Object items, int kind){
        this.kind = kind;
       this.items = items;
   }

    /**
     * Offers are ignored once 20 callbacks are queued, so the 21st is dropped.
     */
    public void enqueue(Callback callback) {
      if(((ArrayDeque)items).size() < 20) {
         ((ArrayDeque)items).offer(callback);
      }

   }

    @Override
    public List getItems() {
        return (List) items;
    }

    @Override
    public boolean isComplete() {
        // An empty list counts as complete, as does a single entry whose isStatic is true; two or
        // more entries never do.
        List keyframes = (List) items;
        return keyframes.isEmpty() || keyframes.size() == 1 && ((KeyframeValues)keyframes.get(0)).isStatic();
    }

    @Override
    public ModelLoader transform(ImageLoader2 dynamicColorScheme) {
        return new KeyframeAnimation((ArrayPoolConfig) items, 2);
    }

    @Override
    public String toString() {
        switch (kind){
            case 0:
                StringBuilder sb = new StringBuilder();
                List animatable = (List) items;
                if (!animatable.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(animatable.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BaseCollectionHolder() {
       this.kind = 1;
       // reading the field makes sure HexUtils is initialized
       char[] hexChars = HexUtils.HEX_CHARS;
          this.items = new ArrayDeque<>(20);
   }
}
