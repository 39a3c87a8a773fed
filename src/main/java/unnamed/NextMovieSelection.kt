/*
 * Moves the selection from a movie to its neighbour in the given list, then asks the backend to
 * update that movie. If the update fails, the selection goes back to the movie. A blank id shows a
 * toast and returns before the backend call; otherwise a toast always reports the result.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.example.jellyclient2025.api.MovieItem

suspend fun selectNextMovie(
    currentId: String,
    context: Context,
    alreadyWatchedMessage: String,
    backend: Backend,
    movie: MovieItem,
    noNextMovieMessage: String,
    failureMessage: String,
    selectedMovieNameProvider: State2,
    topLibraryState: SelectedCardState,
    recentLibraryState: rw2
) {
    if (currentId.isBlank()) {
        Toast.makeText(context, alreadyWatchedMessage, Toast.LENGTH_SHORT).show()
        return
    }

    val movies = selectedMovieNameProvider.value
    // Matches on jellyfin_id, not on currentId. The result is -1 when the movie isn't in the list,
    // so the selection stays as it is.
    val currentIndex = movies.indexOfFirst { it.jellyfin_id == movie.jellyfin_id }

    // Determine next to select
    val nextIdToSelect = if (currentIndex != -1) {
        // Picks the next movie first; the last movie falls back to the previous one, and a
        // one-item list gives null. For example, with three movies, index 2 selects index 1.
        if (currentIndex + 1 <= movies.lastIndex) {
            movies[currentIndex + 1].jellyfin_id
        } else if (currentIndex - 1 >= 0) {
            movies[currentIndex - 1].jellyfin_id
        } else {
            null
        }
    } else {
        null
    }

    // Select the neighbouring movie before the backend call
    if (nextIdToSelect != null) {
        topLibraryState.value = nextIdToSelect
        recentLibraryState.h(recentLibraryState.g() + 1)
    }

    val result = backend.updateMovie(currentId, movie)
    val failed = result.isFailure
    // On failure, select this movie again
    if (failed) {
        topLibraryState.value = movie.jellyfin_id
        recentLibraryState.h(recentLibraryState.g() + 1)
    }

    // Feedback toast depending on the backend result
    Toast.makeText(
        context,
        if (!failed) noNextMovieMessage else failureMessage,
        Toast.LENGTH_SHORT
    ).show()
}
