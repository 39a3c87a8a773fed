/*
 * Holds one keyframe element, a vector value plus its easing curve, with value equality on both
 * fields.
 */
package unnamed;

public final class KeyframeSpecInfo {
    public final VectorValue vectorValue;
    public final EasingCurve easing;

    public KeyframeSpecInfo(VectorValue vectorValue, EasingCurve easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyframeSpecInfo)) {
            return false;
        }
        KeyframeSpecInfo keyframeSpecInfo = (KeyframeSpecInfo) obj;
        return ToolbarRenderer.areEqual(this.vectorValue, keyframeSpecInfo.vectorValue) && ToolbarRenderer.areEqual(this.easing, keyframeSpecInfo.easing);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the fields with factor 31: vector hash 1 and easing hash 2 give (2 + 31)
        // * 31 = 1023, and adding Integer.hashCode(0) leaves 1023.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
