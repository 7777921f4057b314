/*
 * Holds a list of TrackEntry items and a running total; addBonus raises the total by 1000 per
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

final public class TrackList {

    public ArrayList items = null;
    public int total = 0;

    public final void addBonus() {
        this.total += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // items starts null, so it must be assigned before toString, which iterates it directly
        // and writes each entry followed by a space.
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            sb.append((TrackEntry) it.next());
            sb.append(' ');
        }
        return FormatHelper.appendAndBuild(sb.append('['), this.total, ']');
    }

}
