package unnamed

import okio.Source

/** okio's [Source]. */
class ByteSource(real: Source) : Source by real
