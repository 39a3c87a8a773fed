/*
 * Composable lambda that dispatches to one of seven screen-content functions chosen by id. It
 * passes along the navigation host, the target view model cast to the type each screen expects,
 * and a long key. The first constructor fixes the id to 6, which reaches the filter screen; the
 * second accepts any id.
 */
package unnamed;

public final class SwitchedLambda implements ComposableLambda2 {
   public final int id;
   public final NavigationHost owner;
   public final long key;
   public final ViewModelBase2 target;

   public SwitchedLambda(NavigationHost owner, long key, FilterViewModel target) {
      // Id 6 falls to the default branch, which casts to FilterViewModel, the type this
      // constructor requires.
      this.id = 6;
      this.owner = owner;
      this.key = key;
      this.target = target;
   }

   @Override
   public final Object invoke(Object scope, Object item, Object composer, Object changed) {
      int id = this.id;
      kotlin.Unit unit = UnitValue.INSTANCE;
      ViewModelBase2 target = this.target;
      // Each case casts target to its own view model type, so a target built for another id throws
      // ClassCastException.
      switch(id) {
      case 0:
         ActorSection.overview(this.owner, (OverviewViewModel)target, this.key, (Composer)composer, 0);
         return unit;
      case 1:
         PanelSection.panelContent(this.owner, (PanelViewModel)target, this.key, (Composer)composer, 0);
         return unit;
      case 2:
         ListSection.listContent(this.owner, (ListViewModel)target, this.key, (Composer)composer, 0);
         return unit;
      case 3:
         AppUiUtils.optionsContent(this.owner, (OptionsViewModel)target, this.key, (Composer)composer, 0);
         return unit;
      case 4:
         HintSection.hintContent(this.owner, (HintViewModel)target, this.key, (Composer)composer, 0);
         return unit;
      case 5:
         ActorSection.details(this.owner, (DetailViewModel)target, this.key, (Composer)composer, 0);
         return unit;
      // Covers 6 and any other id not listed above.
      default:
         // The argument order differs here: the key comes before the view model.
         CoreUtils.filterContent(this.owner, this.key, (FilterViewModel)target, (Composer)composer, 0);
         return unit;
      }
   }

   public SwitchedLambda(NavigationHost owner, ViewModelBase2 target, long key, int id) {
      this.id = id;
      this.owner = owner;
      this.target = target;
      this.key = key;
   }
}
