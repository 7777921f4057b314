package unnamed;

import java.util.Iterator;

/**
 * Iterator whose elements come from nextElement.
 */
public interface ByteCursor extends Iterator {
    Object nextElement();
}
