/*
 * Compiles a list of distinct, non-empty byte strings into a flat int-array trie whose slots hold
 * each option's original index, and exposes the options as a read-only list in the caller's order.
 * of sorts a copy of the options, records each one's original position, and drops longer options
 * shadowed by a prefix listed earlier. It then calls buildTrie, which writes nodes recursively
 * into a Buffer2 that is read back as ints. A slot holds either an option index (non-negative) or
 * a negated int offset to a child node, and -1 as a node value means no option ends there.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.RandomAccess;

public final class ByteStringTrie extends AbstractList implements RandomAccess {
    public final ByteSequence[] byteStrings;
    public final int[] trie;

    public ByteStringTrie(ByteSequence[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    /**
     * Writes the node for the options from optionsFromIndex up to optionsToIndex, which all share
     * their first byteStringOffset bytes. position is the array index where buffer's first int
     * will land, so child offsets come out absolute. Children are built in a separate Buffer2 and
     * appended after the node, which is why each offset adds the node's own size.
     */
    public static void buildTrie(long position, Buffer2 buffer, int byteStringOffset, ArrayList options,
                                 int optionsFromIndex, int optionsToIndex, ArrayList values) {
        int prefixLength;
        int value;

        if (optionsFromIndex >= optionsToIndex) {
            throw new AssertionError();
        } else {
            int key;
            for(key = optionsFromIndex; key < optionsToIndex; ++key) {
                if (((ByteSequence)options.get(key)).size() < byteStringOffset) {
                    throw new AssertionError();
                }
            }

            ByteSequence from = (ByteSequence)options.get(optionsFromIndex);
            ByteSequence to = (ByteSequence)options.get(optionsToIndex - 1);
            // an option that ends exactly here becomes the node's own value
            if (byteStringOffset == from.size()) {
                value = (Integer)values.get(optionsFromIndex);
                // Because the options are sorted, only the first one can end here. It is skipped,
                // so the byte tests below look at the next option.
                key = optionsFromIndex + 1;
                from = (ByteSequence)options.get(key);
            } else {
                key = optionsFromIndex;
                value = -1;
            }

            // In sorted order, if the first and last options agree at this byte, every option
            // between them agrees too.
            if (from.getByte(byteStringOffset) == to.getByte(byteStringOffset)) {
                // all options share the next bytes: write a scan node
                long nextBufferOffset;
                int prefixIndex = Math.min(from.size(), to.size());
                prefixLength = 0;

                for(int i = byteStringOffset; i < prefixIndex && from.getByte(i) == to.getByte(i); ++i) {
                    ++prefixLength;
                }

                // A scan node holds -prefixLength, the value, prefixLength byte values, then one
                // slot. Its child starts right after, at position plus the ints already in the
                // buffer plus 2 plus prefixLength plus 1.
                nextBufferOffset = position + 2 + (int)(buffer.size / 4L) + prefixLength + 1;
                buffer.writeInt(-prefixLength);
                buffer.writeInt(value);

                prefixIndex = byteStringOffset;
                prefixIndex += prefixLength;

                while(true) {
                    while(byteStringOffset < prefixIndex) {
                        buffer.writeInt(from.getByte(byteStringOffset) & 255);
                        ++byteStringOffset;
                    }

                    // If one option remains, it must end exactly after the prefix, and its index
                    // fills the last slot. Otherwise that slot holds the negated offset of a child
                    // built from the remaining options.
                    if (key + 1 == optionsToIndex) {
                        if (prefixIndex != ((ByteSequence)options.get(key)).size()) {
                            throw new AssertionError();
                        }

                        buffer.writeInt((Integer)values.get(key));
                        return;
                    }

                    Buffer2 subBuffer = new Buffer2();
                    buffer.writeInt((int)(-1L * (nextBufferOffset + (int)(subBuffer.size / 4L))));
                    buildTrie(nextBufferOffset, subBuffer, prefixIndex, options, key, optionsToIndex, values);
                    buffer.write(subBuffer, subBuffer.size);
                    return;
                }
            } else {
                // options differ at this byte: write a select node with one range per distinct byte
                int rangeCount = 1;
                int rangeFrom;
                int rangeTo;
                for(int i = key + 1; i < optionsToIndex; ++i) {
                    if (((ByteSequence)options.get(i - 1)).getByte(byteStringOffset) != ((ByteSequence)options.get(i)).getByte(byteStringOffset)) {
                        ++rangeCount;
                    }
                }

                // A select node holds rangeCount, the value, the distinct bytes in ascending
                // order, then one slot per byte. The children for all bytes share one subBuffer
                // appended after the node, so each child's offset adds the ints already in it.
                long childOffset = position + 2 + (int)(buffer.size / 4L) + rangeCount * 2;
                buffer.writeInt(rangeCount);
                buffer.writeInt(value);

                for(int i = key; i < optionsToIndex; ++i) {
                    byte rangeByte = ((ByteSequence)options.get(i)).getByte(byteStringOffset);
                    if (i == key || rangeByte != ((ByteSequence)options.get(i - 1)).getByte(byteStringOffset)) {
                        buffer.writeInt(rangeByte & 255);
                    }
                }

                Buffer2 subBuffer = new Buffer2();

                for(rangeFrom = key; rangeFrom < optionsToIndex; rangeFrom = rangeTo) {
                    byte rangeByte = ((ByteSequence)options.get(rangeFrom)).getByte(byteStringOffset);

                    rangeTo = optionsToIndex;
                    for(int j = rangeFrom + 1; j < optionsToIndex; ++j) {
                        if (rangeByte != ((ByteSequence)options.get(j)).getByte(byteStringOffset)) {
                            rangeTo = j;
                            break;
                        }
                    }

                    // A range with a single option that ends on this byte stores that option's
                    // index directly instead of pointing to a child node.
                    if (rangeFrom + 1 == rangeTo && byteStringOffset + 1 == ((ByteSequence)options.get(rangeFrom)).size()) {
                        buffer.writeInt((Integer)values.get(rangeFrom));
                    } else {
                        buffer.writeInt((int)(-1L * (childOffset + (int)(subBuffer.size / 4L))));
                        buildTrie(childOffset, subBuffer, byteStringOffset + 1, options, rangeFrom, rangeTo, values);
                    }
                }

                buffer.write(subBuffer, subBuffer.size);
            }

        }
    }

    /**
     * Example: of("ab", "ac") sorts to ab, ac with values 0 and 1. The root is a scan node [-1,
     * -1, 97, -4] whose slot points to offset 4, where a select node [2, -1, 98, 99, 0, 1] holds
     * both indexes, giving ten ints. An empty call returns {0, -1}: a select node with no ranges
     * and no value.
     */
    public static ByteStringTrie of(ByteSequence... options) {
        int optionsLength = options.length;
        if (optionsLength == 0) {
            return new ByteStringTrie(new ByteSequence[0], new int[]{0, -1});
        } else {
            // Sorting groups options by shared prefix, which buildTrie relies on. values keeps,
            // for each sorted entry, its position in the caller's argument order.
            ArrayList optionsList = new ArrayList(Arrays.asList(options));
            Collections.sort(optionsList);
            ArrayList values = new ArrayList();

            int buildId;
            int i;
            for(buildId = 0; buildId < optionsList.size(); ++buildId) {
                values.add(-1);
            }

            for(buildId = 0; buildId < optionsList.size(); ++buildId) {
                i = Collections.binarySearch(optionsList, options[buildId]);
                values.set(i, buildId);
            }

            int firstMatchIndex;
            if (((ByteSequence)optionsList.get(0)).size() == 0) {
                throw new IllegalArgumentException("the empty byte string is not a supported option");
            } else {
                // drop longer options that can never match because a prefix listed earlier wins
                for(firstMatchIndex = 0; firstMatchIndex < optionsList.size(); ++firstMatchIndex) {
                    ByteSequence query = (ByteSequence)optionsList.get(firstMatchIndex);

                    for(i = firstMatchIndex + 1; i < optionsList.size(); ++i) {
                        ByteSequence option = (ByteSequence)optionsList.get(i);
                        if (!option.startsWith(query)) {
                            break;
                        }

                        // An option that starts with query and has the same length equals it, so
                        // duplicates are rejected here.
                        if (option.size() == query.size()) {
                            throw new IllegalArgumentException("duplicate option: " + option);
                        }

                        // Only options whose original index is higher than the prefix's are
                        // removed. i is stepped back because the list has shifted left.
                        if ((Integer)values.get(i) > (Integer)values.get(firstMatchIndex)) {
                            optionsList.remove(i);
                            values.remove(i);
                            --i;
                        }
                    }
                }

                Buffer2 trieBuffer = new Buffer2();
                buildTrie(0L, trieBuffer, 0, optionsList, 0, optionsList.size(), values);
                // The buffer holds 4-byte ints, so the count is size / 4.
                buildId = (int)(trieBuffer.size / 4L);
                int[] trieInts = new int[buildId];

                for(i = 0; i < buildId; ++i) {
                    trieInts[i] = trieBuffer.readInt();
                }

                if (!trieBuffer.exhausted()) {
                    throw new AssertionError();
                } else {
                    // The list view keeps the caller's original order, so an index stored in the
                    // trie selects the matching element through get.
                    return new ByteStringTrie((ByteSequence[])options.clone(), trieInts);
                }
            }
        }
    }

    @Override
    public Object get(int index) {
        return this.byteStrings[index];
    }

    @Override
    public int size() {
        return this.byteStrings.length;
    }
}
