package unnamed

import okhttp3.internal.http2.Huffman
import okio.Buffer
import okio.ByteString.Companion.toByteString

/**
 * The HPACK Huffman code (RFC 7541 appendix B) as a tree for decoding. The codes are read from
 * OkHttp's encoder: eight copies of a byte take exactly as many bytes as the byte's code has bits.
 */
object HuffmanTable {

    @JvmField
    val codes = IntArray(256)

    @JvmField
    val root = HuffmanNode()

    init {
        for (symbol in 0 until 256) {
            // Eight copies of an n-bit code take 8n bits, which is exactly n bytes. So
            // encodedLength in bytes equals the code's bit count.
            val run = ByteArray(8) { symbol.toByte() }.toByteString()
            val bitCount = Huffman.encodedLength(run)
            val encoded = Buffer().also { Huffman.encode(run, it) }.readByteArray()
            var code = 0
            for (bit in 0 until bitCount) {
                // The first copy's code fills the leading bitCount bits, which are read most
                // significant bit first. For example, a 5-bit code is the top 5 bits of
                // encoded[0].
                code = (code shl 1) or ((encoded[bit / 8].toInt() shr (7 - bit % 8)) and 1)
            }
            codes[symbol] = code
            addCode(symbol, code, bitCount)
        }
    }

    private fun addCode(symbol: Int, code: Int, bitCount: Int) {
        val leaf = HuffmanNode(symbol, bitCount)
        var rest = bitCount
        var node = root
        // Each level consumes 8 bits of the code. An inner node is created only when needed; codes
        // are prefix-free, so a leaf never sits on such a path.
        while (rest > 8) {
            rest -= 8
            val children = node.children!!
            val index = (code ushr rest) and 0xff
            node = children[index] ?: HuffmanNode().also { children[index] = it }
        }
        val shift = 8 - rest
        val start = (code shl shift) and 0xff
        // Every byte whose top rest bits match the code's remaining bits decodes to this leaf,
        // because the lower bits belong to the next code. For example, 5 bits fill 2^3 = 8 slots.
        node.children!!.fill(leaf, start, start + (1 shl shift))
    }
}
