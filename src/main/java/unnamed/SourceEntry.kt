package unnamed

import okhttp3.Response

/** OkHttp's [Response]; [CacheResponse] and [HttpResponse] are the same under other names. */
open class SourceEntry(@JvmField val real: Response)
