package unnamed

import androidx.lifecycle.ViewModel
import com.example.jellyclient2025.api.BackendApi
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.FamilyMember
import com.example.jellyclient2025.api.UserAccountResponse
import kotlinx.coroutines.flow.MutableStateFlow

/** The profile screen's state: account and subscription, family members, loading. */
data class ProfileUiState(
    val account: UserAccountResponse? = null,
    val isLoading: Boolean = false,
    val family: List<FamilyMember>? = null
) {
    /**
     * Example: keep = 160 (32 + 128) keeps the state's account and family and takes isLoading from
     * the argument; keep = 0 takes all three arguments.
     */
    companion object {
        /**
         * A copy with the given values, except where a bit of keep is set, as the generated copy
         * reads its mask: bit 5 keeps the account, bit 6 the loading flag, bit 7 the family.
         */
        fun copyWith(state: ProfileUiState, account: UserAccountResponse?, isLoading: Boolean, family: List<FamilyMember>?, keep: Int) =
            ProfileUiState(
                if (keep and 32 != 0) state.account else account,
                if (keep and 64 != 0) state.isLoading else isLoading,
                if (keep and 128 != 0) state.family else family
            )
    }
}

/** The backend's data of the profile: account, family, and where an item's resume point comes from. */
class BackendRepository(val api: BackendApi = BackendRetrofitClient.api) : ViewModel() {
    /**
     * Starts with no account, not loading and no family list.
     */
    val uiState = MutableStateFlow(ProfileUiState())

    /** Per item: whether its resume point is taken from the backend (else the media server). */
    val resumeSources = HashMap<String, Boolean>()

    /** The item whose resume point was last kept. */
    val resumeItem = MutableStateFlow<String?>(null)

    /**
     * A later call for the same item replaces the earlier source.
     */
    fun setResumeSource(fromBackend: Boolean, itemId: String) {
        resumeSources[itemId] = fromBackend
    }

    /**
     * Only the last item is held; persisting the same id twice emits once.
     */
    fun persistResumeItem(itemId: String) {
        resumeItem.value = itemId
    }
}
