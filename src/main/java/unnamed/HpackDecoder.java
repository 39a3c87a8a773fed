/*
 * Decodes HPACK header blocks read from a buffered byte source: prefixed integers, plain or
 * Huffman-coded string literals, and lookups in the static table and a dynamic table of recent
 * headers. The dynamic table is an array filled from the end toward the front, so the newest entry
 * sits just after headEntryIndex and the oldest at the last slot. insertEntry records each decoded
 * header, evicts the oldest entries until the new one fits in maxTableSize bytes, and doubles the
 * array when every slot is used.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackDecoder {
    /**
     * Number of live dynamic entries, held in slots headEntryIndex + 1 through the end of the
     * array.
     */
    public int entryCount;
    public HeaderEntry[] dynamicTable;
    /**
     * Slot for the next insertion; it moves one slot toward the front per insert and toward the
     * end per eviction.
     */
    public int headEntryIndex;
    public int maxTableSize = 4096;
    public final ArrayList decodedHeaders = new ArrayList();
    public final RealBufferedSource source;
    /**
     * Sum of the size of every live dynamic entry, kept at or below maxTableSize.
     */
    public int tableSize;

    public HpackDecoder(ByteSource source) {
        this.source = new RealBufferedSource(source);
        this.dynamicTable = new HeaderEntry[8];
        // An empty table puts the insertion point at the last of the 8 slots.
        this.headEntryIndex = 7;
    }

    /**
     * Drops oldest entries from the end of the array until at least targetBytesToFree bytes are
     * freed, then slides the survivors toward the end so they stay contiguous, and returns how
     * many were dropped. Example: 8 slots, head 4, three entries and two dropped copies slot 5 to
     * slot 7 and moves head to 6. A target of zero or less changes nothing.
     */
    public final int evictEntries(int targetBytesToFree) {
        int result = 0;
        if (targetBytesToFree > 0) {
            for (int i = this.dynamicTable.length - 1; i >= this.headEntryIndex && targetBytesToFree > 0; i--) {
                HeaderEntry entry = this.dynamicTable[i];
                targetBytesToFree -= entry.size;
                this.tableSize -= entry.size;
                this.entryCount--;
                result++;
            }
            HeaderEntry[] table = this.dynamicTable;
            int head = this.headEntryIndex;
            System.arraycopy(table, head + 1, table, head + 1 + result, this.entryCount);
            this.headEntryIndex += result;
        }
        return result;
    }

    /**
     * Indexes below the static table length return a static name; higher ones count into the
     * dynamic table from the newest entry, so the first index past the static table maps to
     * headEntryIndex + 1.
     */
    public final ByteString headerAt(int index) throws IOException {
        if (index >= 0 && index <= HpackStaticTable.staticTable.length - 1) {
            return HpackStaticTable.staticTable[index].name;
        }
        int dynamicIndex = (this.headEntryIndex + 1) + (index - HpackStaticTable.staticTable.length);
        if (dynamicIndex >= 0 && dynamicIndex < this.dynamicTable.length) {
            HeaderEntry entry = this.dynamicTable[dynamicIndex];
            return entry.name;
        }
        throw new IOException("Header index too large " + (index + 1));
    }

    /**
     * Every header is added to decodedHeaders, even one too large to keep. An entry bigger than
     * maxTableSize empties the whole table instead of being stored.
     */
    public final void insertEntry(HeaderEntry entry) {
        decodedHeaders.add(entry);
        int entrySize = entry.size;
        int maxSize = this.maxTableSize;
        if (entrySize > maxSize) {
            ObjectUtils.fillAll(this.dynamicTable, null);
            this.headEntryIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Frees just enough bytes for the new entry: with tableSize 4000, an entry of 200 and a
        // max of 4096, at least 104 bytes are evicted.
        evictEntries((this.tableSize + entrySize) - maxSize);
        int entryCount = this.entryCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        // Growth only happens when the array is full, so the old entries fill the upper half of
        // the doubled array and the insertion point becomes the last slot of the lower half.
        if (entryCount > table.length) {
            HeaderEntry[] newTable = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, newTable, table.length, table.length);
            this.headEntryIndex = this.dynamicTable.length - 1;
            this.dynamicTable = newTable;
        }
        int nextEntryIndex = this.headEntryIndex;
        this.headEntryIndex = nextEntryIndex - 1;
        this.dynamicTable[nextEntryIndex] = entry;
        this.entryCount++;
        this.tableSize += entrySize;
    }

    /**
     * The top bit of the first byte marks Huffman coding, and the low 7 bits begin the length in
     * bytes.
     */
    public final ByteString readStringLiteral() {
        RealBufferedSource bufferedSource = this.source;
        byte firstByte = bufferedSource.readByte();
        byte[] emptyBytes = ByteArrays.EMPTY;
        int bits = 0;
        boolean huffmanEncoded = (firstByte & 128) == 128;
        long length = readPrefixedInt(firstByte & 255, 127);
        if (!huffmanEncoded) {
            return bufferedSource.readByteString(length);
        }
        ByteBuilder decoded = new ByteBuilder();
        int[] codes = HuffmanTable.codes;
        bufferedSource.getClass();
        HuffmanNode root = HuffmanTable.root;
        HuffmanNode huffmanNode = root;
        int bitCount = 0;
        long bytesRead = 0;
        while (bytesRead < length) {
            byte nextByte = bufferedSource.readByte();
            byte[] emptyBytes2 = ByteArrays.EMPTY;
            // Bits accumulate in an int, but only the lowest bitCount bits are read, and bitCount
            // stays below 16.
            bits = (bits << 8) | (nextByte & 255);
            bitCount += 8;
            // Each step looks up 8 bits in the current node's child table; a leaf emits its symbol
            // and consumes only its own code length, while an inner node consumes all 8 bits and
            // becomes the current node.
            while (bitCount >= 8) {
                HuffmanNode[] children = (HuffmanNode[]) huffmanNode.children;
                HuffmanNode child = children[(bits >>> (bitCount - 8)) & 255];
                huffmanNode = child;
                if ((HuffmanNode[]) child.children == null) {
                    decoded.writeByte(child.symbol);
                    bitCount -= huffmanNode.bits;
                    huffmanNode = root;
                } else {
                    bitCount -= 8;
                }
            }
            bytesRead++;
        }
        // Leftover bits are shifted up to fill an 8-bit index; decoding stops at an inner node or
        // at a leaf needing more bits than remain, so trailing padding emits nothing.
        while (bitCount > 0) {
            HuffmanNode[] children = (HuffmanNode[]) huffmanNode.children;
            HuffmanNode child = children[(bits << (8 - bitCount)) & 255];
            int childBits = child.bits;
            if ((HuffmanNode[]) child.children != null || childBits > bitCount) {
                break;
            }
            decoded.writeByte(child.symbol);
            bitCount -= childBits;
            huffmanNode = root;
        }
        return decoded.readByteString(decoded.size);
    }

    /**
     * Reads an integer whose first bits fill prefixMask; a prefix below the mask is the whole
     * value. Otherwise each further byte adds 7 bits, least significant group first, until a byte
     * has a clear top bit. Example: mask 31 with bytes 0x9A and 0x0A gives 31 + 26 + 1280 = 1337.
     * prefixMask doubles as the running total.
     */
    public final int readPrefixedInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            byte nextByte = this.source.readByte();
            byte[] emptyBytes = ByteArrays.EMPTY;
            long increment = ((long) (nextByte & 127)) << shift;
            // Rejects values that would need more than about 35 bits or exceed Integer.MAX_VALUE.
            if (shift > 28 || prefixMask + increment > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("HPACK integer too large");
            }
            if ((nextByte & 128) == 0) {
                return prefixMask + (int) increment;
            }
            prefixMask += (int) increment;
            shift += 7;
        }
    }
}
