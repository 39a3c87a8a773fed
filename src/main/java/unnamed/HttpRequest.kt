/*
 * Wraps an OkHttp request, made from or reopened as a RequestBuilder.
 */
package unnamed

import okhttp3.Request

/** OkHttp's [Request]. */
class HttpRequest(@JvmField val real: Request) {

    constructor(builder: RequestBuilder) : this(builder.real.build())

    fun newBuilder() = RequestBuilder(real.newBuilder())
}
