/*
 * Callback interface that receives a single ResultEvent through onResult.
 */
package unnamed;

public interface StateListener {
    void onResult(ResultEvent value);
}
