/*
 * Pairs a context with a raw list; iterating an ItemList walks that list through its own iterator,
 * so removals through the iterator change the list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList implements Iterable
{

    public final Context context;

    public final ArrayList items = new ArrayList();

    public ItemList(Context fragment)
    {
        context = fragment;
    }

    @Override
    public final Iterator iterator()
    {
        return items.iterator();
    }
}
