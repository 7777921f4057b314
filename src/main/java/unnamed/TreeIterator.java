/*
 * One iterator class runs in one of two modes, chosen by the constructor. Mode 1 pulls items from
 * a MappedIterable's source sequence and returns each one passed through its transform. Mode 0
 * walks the leaves of a binary tree of ByteSourceInput nodes from left to right. It keeps a stack
 * of nodes whose right subtrees are still unvisited, and after the first leaf it skips empty
 * leaves. Both modes refuse removal.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

public final class TreeIterator implements Iterator {
    public final int mode;
    /**
     * In mode 0 this is the next leaf to return, or null when done; in mode 1 it is the
     * MappedIterable whose transform is applied.
     */
    public Object current;
    /**
     * In mode 0 this is the stack of pending nodes, or null for a single-leaf tree; in mode 1 it
     * is the source's iterator.
     */
    public final Object iterator;

    public TreeIterator(MappedIterable mappedIterable){
        mode = 1;
        this.current = mappedIterable;
        this.iterator = ((Sequence) mappedIterable.source).iterator();
    }

    public TreeIterator(ByteSequence root) {
        // The stack is sized by tree depth, the root and each left child on the way down are
        // pushed, and the leftmost leaf becomes current even if it is empty.
        mode = 0;
        if (root instanceof ByteSourceInput) {
            this.iterator =  new ArrayDeque<ByteSourceInput>(((ByteSourceInput) root).getTreeDepth());
            ((ArrayDeque)((ArrayDeque<ByteSourceInput>) iterator)).push((ByteSourceInput) root);
            var left = ((ByteSourceInput) root).left;
            while (left instanceof ByteSourceInput) {
                ((ArrayDeque)((ArrayDeque<ByteSourceInput>) iterator)).push((ByteSourceInput) left);
                left = ((ByteSourceInput) left).left;
            }
            current = (TreeLeaf) left;
        } else {
            iterator = null;
            current = (TreeLeaf) root;
        }
    }

    /**
     * Returns the current leaf and looks ahead: it pops a node, follows its right child down the
     * left links while pushing nodes, and stops at a leaf, popping again if that leaf is empty.
     * For root(A, B), the first call returns A and finds B; the second returns B with an empty
     * stack, so current becomes null.
     */
    public TreeLeaf advance() {
        TreeLeaf prev = (TreeLeaf) current;
        if (prev == null) {
            throw new NoSuchElementException();
        }
        ByteSequence next = null;
        // A null stack skips the loop, so a single-leaf tree yields exactly one element.
        while ((((ArrayDeque)((ArrayDeque<ByteSourceInput>) iterator)) != null) && !(((ArrayDeque)((ArrayDeque<ByteSourceInput>) iterator)).isEmpty())) {
            var top = (ByteSourceInput) ((ArrayDeque)((ArrayDeque<ByteSourceInput>) iterator)).pop();
            var right = top.right;
            while (right instanceof ByteSourceInput) {
                ((ArrayDeque)((ArrayDeque<ByteSourceInput>) iterator)).push((ByteSourceInput) right);
                right = ((ByteSourceInput) right).left;
            }
            next = (TreeLeaf) right;
            if (!(next.isEmpty())) {
                break;
            }
            else next = null;
        }
        current = next;
        return prev;
    }

    @Override
    public final boolean hasNext() {
        switch (mode){
            case 0:
                return ((TreeLeaf) current) != null;
            case 1:
            default:
                return ((java.util.Iterator) iterator).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode){
            case 0:
                return advance();
            case 1:
            default:
                return ((MappedIterable) current).transform.invoke(((java.util.Iterator) iterator).next());
        }
    }

    @Override
    public final void remove() {
        switch (mode){
            case 0:
                throw new UnsupportedOperationException();
            case 1:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
