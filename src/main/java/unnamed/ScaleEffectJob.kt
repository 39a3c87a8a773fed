package unnamed

class ScaleEffectJob(private val holder: ScaleHolder, private val targetScale: Float, private val variant: Int) {

    suspend fun run() {
        // variant 0 animates the primary sizer, any other value the secondary one
        val sizer = if (variant == 0) holder.primarySizer else holder.secondarySizer
        // When the chosen sizer is null, the job stops without measuring.
        sizer ?: return
        // useCropScale overrides the holder's own scaleType.
        val contentScale = if (holder.useCropScale) ScaleSpecs.crop else holder.scaleType
        ImageSizer.measure(sizer, targetScale, contentScale)
    }
}
