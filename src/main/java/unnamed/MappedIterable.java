package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The elements of a source sequence, each passed through transform when it is reached.
 */
public final class MappedIterable implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public MappedIterable(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        // Each call returns a new iterator, so walks of the sequence do not share state.
        return new TreeIterator(this);
    }
}
