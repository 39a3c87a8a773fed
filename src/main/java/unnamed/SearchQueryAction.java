/*
 * Two click actions on a search-query state, chosen by mode. Mode 0 launches a task in the
 * preferences' view-model scope when the query passes the not-blank check. Any other mode clears
 * the query, resets the preferences cache to null and shows the keyboard.
 */
package unnamed;

import kotlin.Unit;

public final class SearchQueryAction implements ActionCallback {
   public final int mode;
   public final PlayerPreferences this$0;
   public final MutableState2 $searchQuery$delegate;
   public final MutableState2 $showKeyboard$delegate;

   public SearchQueryAction(PlayerPreferences preferences, MutableState2 searchQuery, MutableState2 showKeyboard, int mode) {
      this.mode = mode;
      this.this$0 = preferences;
      this.$searchQuery$delegate = searchQuery;
      this.$showKeyboard$delegate = showKeyboard;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      MutableState2 showKeyboard = this.$showKeyboard$delegate;
      MutableState2 searchQuery = this.$searchQuery$delegate;
      switch(mode) {
      case 0:
         // If StringChecks.isNotBlank rejects the query, nothing is launched and the action just
         // returns Unit.
         if(StringChecks.isNotBlank((String)searchQuery.getValue())) {
            String query = (String)searchQuery.getValue();
            ScopeBuilder scopeBuilder = new ScopeBuilder(7);
            GenreFilter filter = new GenreFilter(showKeyboard, 19);
            query.getClass();
            PlayerPreferences preferences = this.this$0;
            // The task captures the query text as it was at click time.
            LaunchHelper.createStateFlow(TextUtils2.getViewModelScope(preferences), null, null, new PasswordCheckTask(preferences, query, scopeBuilder, filter, null, 6), 3);
         }

         return unit;
      default:
         // The query is emptied before the cache is cleared, and only then is the keyboard shown.
         searchQuery.setValue("");
         this.this$0.cache.set(null);
         showKeyboard.setValue(Boolean.TRUE);
         return unit;
      }
   }
}
