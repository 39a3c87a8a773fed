/*
 * Picks one of three ways to start a load from variant: handing a coordinator to
 * DeviceUtils.runScoped, running a LoadBlock, or wrapping several source callbacks into one
 * StartupSyncLambda. The last two both go through RunActionIfNotStartedUseCase.runBlock with
 * loader.
 */
package unnamed

class MediaLoadTask(
    private val loader: ApiSource,
    private val source: Source,
    private val variant: Int
) {
    suspend fun run() {
        // Any variant other than 0 or 1, negatives included, takes the else branch.
        when (variant) {
            0 -> DeviceUtils.runScoped(SyncLoadCoordinator(loader, source, null, 1))
            1 -> RunActionIfNotStartedUseCase.runBlock(loader, LoadBlock(1, null, source))
            else -> {
                val onReady = StartupCallback(source, 0)
                val onPreloadReady = SourceLambdaB(source, 0)
                val onLog = SourceLambdaB(source, 1)
                val onSync = SourceLambdaA(4, source)
                val threshold = Defaults.threshold
                val readyAdapter = ReadyCallbackAdapter(onReady, 1)
                val preloadAdapter = PreloadCallbackAdapter(7, onPreloadReady)
                val handler = DefaultHandler(9)
                // The handler, both adapters and two raw callbacks go in as one lambda, with a
                // trailing null.
                RunActionIfNotStartedUseCase.runBlock(
                    loader, StartupSyncLambda(handler, readyAdapter, onSync, onLog, preloadAdapter, null)
                )
            }
        }
    }
}
