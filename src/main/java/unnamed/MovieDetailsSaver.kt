/*
 * Writes one movie's details as a fixed series of field requests, each handed to Coroutines.runOn
 * with a dispatcher derived from clientHolder.client. save first calls db.load(0), then uses type
 * to choose one of two id sets. It sends year, rating, votes, cast, certificate, runtime, audio
 * codec, subtitles and bandwidth in that order.
 */
package unnamed

// type selects which set of field ids the values are written under
class MovieDetailsSaver(private val db: DetailsRepository, private val clientHolder: ApiClientHolder, private val title: String, private val year: String, private val rating: String, private val votes: Int?, private val cast: Int?, private val certificate: String, private val runtime: String, private val audioCodec: String, private val subtitles: String, private val bandwidth: String, private val type: Int) {

    suspend fun save() {
        // This runs before any title check, so it still happens when a blank title skips every
        // request below.
        db.load(0)
        // Only exactly 0 takes this branch. Any other type, such as 1 or -1, uses the else branch,
        // so year is written under id 8 instead of 2.
        if (type == 0) {
            // The dispatcher is looked up from clientHolder.client again for every request, so
            // each call uses whatever client the holder returns at that point. A title made only
            // of whitespace counts as blank and skips the request.
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 2, value = year))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 6, value = rating))
            // votes and cast are nullable and are passed on unchanged, so MovieIntFieldRequest
            // handles the null case.
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieIntFieldRequest(value = votes, title = title, field = 1))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieIntFieldRequest(value = cast, title = title, field = 0))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 3, value = certificate))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 5, value = runtime))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 1, value = audioCodec))
            // Subtitles go through TaglineRequest, which also receives clientHolder itself; the
            // field is 1 here and 2 in the other branch.
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), TaglineRequest(clientHolder, title, subtitles, field = 1))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 4, value = bandwidth))

        } else {
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 8, value = year))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 11, value = rating))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieIntFieldRequest(votes, title, field = 3))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieIntFieldRequest(cast, title, field = 2))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 12, value = certificate))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 9, value = runtime))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 10, value = audioCodec))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), TaglineRequest(clientHolder, title, subtitles, field = 2))
            if (title.isNotBlank()) Coroutines.runOn(ClientSupplier.dispatcherOf(clientHolder.client), MovieFieldRequest(title, type = 7, value = bandwidth))
        }

    }
}
