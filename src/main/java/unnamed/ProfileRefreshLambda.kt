/*
 * Loads profile data through ProfileApi, then asks the session repository to refresh the given
 * user, passing the optional force flag unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProfileRefreshLambda(
    val api: ProfileApi,
    val sessionRepository: SessionRepository,
    val userId: String,
    val forceRefresh: Boolean?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ProfileApi.load(api, 0)
        sessionRepository.refreshUser(userId, forceRefresh)
    }
}
