package emojidata;

import java.nio.ByteBuffer;

/**
 * Table of one emoji in the metadata flatbuffer: buffer holds the data and base is the table's
 * position in it.
 */
public final class EmojiMetadata {
    public final ByteBuffer buffer;
    public final int base;

    public EmojiMetadata(ByteBuffer buffer, int base) {
        this.buffer = buffer;
        this.base = base;
    }

    /**
     * Offset of the field at vtable slot vtableOffset from base, 0 when the field is absent.
     */
    public final int offset(int vtableOffset) {
        int vtable = this.base - this.buffer.getInt(this.base);
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }

    /**
     * The code point at index of the emoji's code point vector (slot 16), 0 when absent.
     */
    public final int codepoint(int index) {
        int offset = offset(16);
        if (offset == 0) {
            return 0;
        }
        int position = offset + this.base;
        int vector = position + this.buffer.getInt(position) + 4;
        return this.buffer.getInt(vector + index * 4);
    }
}
