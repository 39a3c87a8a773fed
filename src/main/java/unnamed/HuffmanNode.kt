package unnamed

/**
 * A node of the HPACK Huffman tree: an inner node has 256 children, one for each next byte; a
 * leaf has a symbol and the bits its code takes in its last byte (1 to 8).
 */
class HuffmanNode private constructor(
    @JvmField val children: Array<HuffmanNode?>?,
    @JvmField val symbol: Int,
    @JvmField val bits: Int,
) {
    constructor() : this(arrayOfNulls(256), 0, 0)

    /**
     * The bits in the code's last byte are codeBits mod 8, with 0 meaning a full byte. For
     * example, 13 bits gives 5 and 8 bits gives 8.
     */
    constructor(symbol: Int, codeBits: Int) : this(null, symbol, (codeBits and 7).let { if (it == 0) 8 else it })
}
