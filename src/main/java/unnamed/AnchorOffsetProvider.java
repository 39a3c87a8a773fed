/*
 * Supplies a popup position from an anchor: computeOffset combines the anchor's current state
 * value with the fixed offset through the given density object, and getPosition unpacks that
 * result into a Rect. Asking before the anchor has a value raises an illegal-state error.
 */
package unnamed;

public final class AnchorOffsetProvider implements AnchorProvider {
    public final SettingsHost anchor;
    public final long offset;

    public AnchorOffsetProvider(SettingsHost anchor, long offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    @Override
    public final PositionProvider getPositionProvider() {
        return FlowRunner.positionProviderOf(anchor);
    }

    @Override
    public final long computeOffset(k33 density) {
        // The anchor state holds null until the anchor has been placed; that case falls through to
        // the error below.
        k33 anchorPosition = (k33) anchor.state.getValue();
        if (anchorPosition != null) {
            return density.positionOf(anchorPosition, this.offset);
        }
        ErrorUtils.throwIllegalState("Tried to open context menu before the anchor was placed.");
        Unreachable.fail();
        return 0L;
    }

    @Override
    public final Rect getPosition(k33 density) {
        long packed = computeOffset(density);
        return PosterCardHelper.unpackRectOffsets(packed, 0L);
    }
}
