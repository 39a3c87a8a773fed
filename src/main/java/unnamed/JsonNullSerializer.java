/*
 * Serializes kotlinx JsonNull: writing always emits null, and reading accepts only a null literal
 * and returns the JsonNull singleton. The descriptor is built once with SerialKind.ENUM, no
 * element descriptors and the serial name of JsonNull.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements KSerializer {

    /**
     * The shared instance. The class holds no state of its own.
     */
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();

    public static final SerialDescriptorImpl descriptor;

    static {
        final SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
        final String serialName = "kotlinx.serialization.json.JsonNull";
        final SerialKind kind = SerialKind.ENUM.INSTANCE;
        descriptor = SerialDescriptors.buildSerialDescriptor(serialName, kind, serialDescriptorArr);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        ((JsonNull) obj).getClass();
        // The encoder is checked through JsonUtils before anything is written.
        JsonUtils.verifyEncoder(encoder);
        final Encoder encoderState = encoder;
        encoderState.getClass();
        encoderState.encodeNull();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        JsonUtils.verifyDecoder(decoder);
        // decodeNotNullMark returns false when the next value is null, which gives JsonNull. Any
        // other token throws the invalid-JSON error.
        if (!decoder.decodeNotNullMark()) {
            return JsonNull.INSTANCE;
        }
        throw JsonExceptions.invalidJson("Expected 'null' literal");
    }
}
