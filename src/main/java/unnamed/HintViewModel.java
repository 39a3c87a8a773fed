/*
 * View model that holds snapshot state starting at StateDefaults.INITIAL, exposes that state as a
 * StateFlow, and keeps a Boolean flag that starts false. Construction launches a coroutine in the
 * view model's own scope.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class HintViewModel extends ViewModelBase2 {
   public final SnapshotMutableStateImpl state = CoreUtils.mutableStateOf(StateDefaults.INITIAL);
   public final StateFlow stateFlow = AsyncRunner.asStateFlow(this.state);
   public final SnapshotMutableStateImpl flag = CoreUtils.mutableStateOf(Boolean.FALSE);

   public HintViewModel() {
      // The continuation receives this instance, so the launched work can reach the state fields
      // above.
      LaunchHelper.launch(CoreUtils.viewModelScope(this), null, null, new MovieCategoryContinuation(10, null, this), 3);
   }
}
