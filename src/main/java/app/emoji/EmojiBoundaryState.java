/*
 * Holds the state for one walk through a tree of EmojiNode entries: the root, the node reached so
 * far, a depth counter, the last code point seen and a state number that starts at 1. reset
 * returns the walk to the root. shouldBreak uses the current node's metadata, the last code point
 * and an optional exception list to decide whether the current match should end.
 */
package app.emoji;

import emojidata.EmojiMetadata;

import java.util.Arrays;

public final class EmojiBoundaryState {
    public final EmojiNode rootNode;
    public final int[] exceptions;
    public EmojiNode currentNode;
    public final boolean variationAware;
    public EmojiNode pendingNode;
    public int depth;
    public int lastCodePoint;
    public int state = 1;

    public EmojiBoundaryState(EmojiNode emojiNode, boolean z, int[] iArr) {
        this.rootNode = emojiNode;
        this.currentNode = emojiNode;
        this.variationAware = z;
        this.exceptions = iArr;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.depth = 0;
    }

    public final boolean shouldBreak() {
        EmojiMetadata metadata = this.currentNode.data.metadata();
        // An offset of 0 skips this check; otherwise a nonzero byte stored at field 6 of the
        // metadata forces a break.
        int offset = metadata.offset(6);
        if (offset != 0 && metadata.buffer.get(offset + metadata.base) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation selector
        if (this.lastCodePoint == 65039) {
            return true;
        }
        // When variationAware is set and exceptions is null, every match breaks here.
        if (this.variationAware) {
            int[] exceptions = this.exceptions;
            if (exceptions == null) {
                return true;
            }
            // binarySearch only works if exceptions is sorted ascending. A negative result means
            // the node's first code point is not in the list, so the match breaks.
            if (Arrays.binarySearch(exceptions, this.currentNode.data.codePointAt(0)) < 0) {
                return true;
            }
        }
        return false;
    }
}
