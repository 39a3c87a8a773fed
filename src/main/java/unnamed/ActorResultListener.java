/*
 * Callback contract receiving a target, an event and a list of results.
 */
package unnamed;

import java.util.List;

public interface ActorResultListener {
    void handleResult(ResultTarget target, ResultEvent event, List list);
}
