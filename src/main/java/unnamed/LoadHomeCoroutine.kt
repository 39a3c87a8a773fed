/*
 * Builds the home screen's repositories, stores and view models, reads the user id, that user's
 * item ids and a setting from the ApiClientHolder, then publishes every object into the given
 * state holders. After publishing it restores and refreshes the item store, starts tasks on
 * several models' viewModelScope, attaches the settings controller and waits on a startup task.
 * The loading flag is cleared only after that wait.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadHomeCoroutine(
    receiver: ApiClientHolder,
    context: Context,
    repoState: MutableState2<MovieRepository?>,
    prefsState: MutableState2<ItemsStore?>,
    syncManagerState: MutableState2<ComposeH?>,
    catalogState: MutableState2<CatalogViewModel?>,
    appPrefsState: MutableState2<AppPreferences?>,
    feedbackState: MutableState2<FeedbackManager?>,
    backendState: MutableState2<BackendRepository?>,
    cacheManagerState: MutableState2<UiHelpers?>,
    settingsState: MutableState2<SettingsController?>,
    libraryState: MutableState2<LibraryModel?>,
    detailState: MutableState2<DetailModel?>,
    userModelState: MutableState2<UserScopedModel?>,
    mediaState: MutableState2<MediaViewModel?>,
    readyState: MutableState2<Boolean>,
    loadingState: MutableState2<Boolean>
) {
    val repo = MovieRepository(MovieApiSource(RetrofitClient.api()), receiver)
    val prefs = ItemsStore()
    val appPrefs = AppPreferences()
    val feedbackManager = FeedbackManager()
    val backendRepo = BackendRepository(BackendRetrofitClient.api, receiver)
    val cacheManager = UiHelpers()
    val syncManager = ComposeH()
    val catalogModel = CatalogViewModel()
    val settingsController = SettingsController(receiver)
    val libraryModel = LibraryModel()
    val detailModel = DetailModel()
    val userModel = UserScopedModel()
    val mediaModel = MediaViewModel()

    // Launched before the suspending reads below, so this task runs alongside them rather than
    // after them.
    launch(block = ScopedTask(receiver, appPrefs, null, 1))

    // Each first() suspends until the flow emits once; a null user id falls back to an empty
    // string, which is then used for the item ids, restore and refresh.
    val userId = receiver.userId.first() ?: ""
    val itemIds = receiver.itemIdsFor(userId).first()
    val settingEnabled = receiver.settingFlow.first()
    // The setting is applied before the repository is published, so observers of repoState never
    // see it without the setting.
    repo.applySetting(settingEnabled)

    repoState.value = repo
    prefsState.value = prefs
    syncManagerState.value = syncManager
    catalogState.value = catalogModel
    appPrefsState.value = appPrefs
    feedbackState.value = feedbackManager
    backendState.value = backendRepo
    cacheManagerState.value = cacheManager
    settingsState.value = settingsController
    libraryState.value = libraryModel
    detailState.value = detailModel
    userModelState.value = userModel
    mediaState.value = mediaModel
    // Set only after every other state holder has its value.
    readyState.value = true

    // The same item id list is passed for both list arguments.
    prefs.restore(userId, itemIds, itemIds)
    prefs.refresh(userId)
    syncManager.viewModelScope.launch(block = ViewModelTask(9, null, syncManager))
    catalogModel.viewModelScope.launch(block = ViewModelTask(14, null, catalogModel))
    // Reload only when nothing is loaded yet or it was loaded for another user
    if (!userModel.loaded || userModel.loadedFor != userId) {
        userModel.viewModelScope.launch(block = LoadTask(userModel, userId, null, 8))
    }
    mediaModel.viewModelScope.launch(block = ViewModelTask(8, null, mediaModel))
    settingsController.attach(context)
    repo.setBusy(false)
    run {
        // A failing token lookup just skips the follow-up task
        val token = try {
            repo.currentToken()
        } catch (e: Exception) {
            return@run
        }
        // Reached only when currentToken returned normally.
        repo.viewModelScope.launch(block = ScopedTask(repo, token, null, 16))
    }
    // Runs whether or not the token lookup failed.
    repo.setFailed(false)
    launch(block = StartupTask(0, null, feedbackManager))

    // Waits at most 5000 ms for the startup task, then a further 300 ms passes before loading is
    // cleared and the initialized flag is set.
    runWithTimeout(5000L, StartupWaitTask(context, settingEnabled, prefs, repo, null))
    delay(300L)
    loadingState.value = false
    MainActivity.initialized = true
}
