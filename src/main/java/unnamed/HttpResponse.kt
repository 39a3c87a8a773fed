package unnamed

import okhttp3.Response

/** OkHttp's [Response] under its other name; every response the chain gives is one. */
class HttpResponse(real: Response) : CacheResponse(real)
