/*
 * Runs one of two backend loads for a user and writes the outcome into the repository's UI state
 * through ProfileUiState.copyWith. The public constructor that is used decides which load runs.
 * Variant 0 loads account info, passing true to copyWith before the request and false afterward,
 * whether the request succeeds or fails. Variant 1 loads the family data.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.UserAccountResponse

class LoadUserDataTask private constructor(
    private val variant: Int,
    private val repository: BackendRepository,
    private val userId: String,
    private val token: String
) {

    /**
     * Passing the repository first selects variant 0, the account request; passing userId and
     * token first selects variant 1, the family request.
     */
    constructor(repository: BackendRepository, userId: String, token: String) : this(0, repository, userId, token)

    constructor(userId: String, token: String, repository: BackendRepository) : this(1, repository, userId, token)

    suspend fun run() {
        if (variant == 0) {
        repository.uiState.value = ProfileUiState.copyWith(repository.uiState.value, null, true, null, 191)
        try {
            val response: UserAccountResponse = BackendRetrofitClient.getApi().getUserAccountInfo(userId, token)
            repository.uiState.value = ProfileUiState.copyWith(repository.uiState.value, response, false, null, 159)
        } catch (e: Exception) {
            repository.uiState.value = ProfileUiState.copyWith(repository.uiState.value, null, false, null, 191)
        }
    } else {
        try {
            val family = BackendRetrofitClient.getApi().getUserFamily(userId, token)
            repository.uiState.value = ProfileUiState.copyWith(repository.uiState.value, null, false, family, 127)
        } catch (e: Exception) {
            // On failure the state is left unchanged
        }
    }
    }
}
