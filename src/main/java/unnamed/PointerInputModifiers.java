/*
 * Helpers that build pointer-input modifier elements: pointerInput chains one element keyed by a
 * single object onto an existing modifier, and pointerInputKeys returns a standalone element keyed
 * by an array.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
   public static final PointerState defaultPointerState = new PointerState(EmptyValues.instance, null);

   public static final Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
      return modifier.then(new PointerInputElement(key, null, null, handler, 6));
   }

   public static final Modifier pointerInputKeys(Object[] keys, PointerInputEventHandler handler) {
      return new PointerInputElement(null, null, keys, handler, 3);
   }
}
