/*
 * Unit conversions built on Compose Density: px and dp scale by getDensity, and dp and sp scale by
 * getFontScale. At font scales of 1.03 and above, a curve from FontScaleTables is used when one
 * exists. A size is a packed long with the width's float bits in the high 32 bits and the height's
 * in the low 32, and the unspecified-size sentinel is returned unchanged.
 */
package unnamed;

public interface DensityScale extends androidx.compose.ui.unit.Density {
   default long pxToSp(float px) {
      return this.dpToSp(this.pxToDp(px));
   }

   default float intToDp(int px) {
      return (float)px / this.getDensity();
   }

   default float pxToDp(float px) {
      // Example: at density 2.5, 100 px gives 40 dp.
      return px / this.getDensity();
   }

   default float dpToPx(float dp) {
      return this.getDensity() * dp;
   }

   default int dpToRoundedPx(float dp) {
      float px = this.dpToPx(dp);
      int rounded;
      // Both infinities become Integer.MAX_VALUE; finite values round to nearest, so dp 10.3 at
      // density 2.5 gives 25.75 and then 26.
      if(Float.isInfinite(px)) {
         rounded = Integer.MAX_VALUE;
      } else {
         rounded = Math.round(px);
      }

      return rounded;
   }

   default long dpToSp(float dp) {
      float[] table = FontScaleTables.TABLE;
      float fontScale = this.getFontScale();
      long packed;
      if(fontScale >= 1.03F) {
         // large font scales use a non-linear curve when one is available
         FontScaleCurve curve = FontScaleTables.lookup(this.getFontScale());
         if(curve != null) {
            dp = curve.convert(dp);
         } else {
            dp /= this.getFontScale();
         }

         // 4294967296L is the unit type packed with the value; spToPx and spToPxValue require this
         // same type before converting back.
         packed = DelayGate.packUnit(4294967296L, dp);
      } else {
         // Below 1.03 the conversion is linear: 20 dp at font scale 1.0 gives 20 sp, and at 0.85
         // about 23.5 sp.
         packed = DelayGate.packUnit(4294967296L, dp / this.getFontScale());
      }

      return packed;
   }

   default long sizePxToDp(long size) {
      long result;
      // the unspecified size sentinel passes through unchanged
      if(size != 9205357640488583168L) {
         result = FloatPairs.packFloats(this.pxToDp(Float.intBitsToFloat((int)(size >> 32))), this.pxToDp(Float.intBitsToFloat((int)(size & 4294967295L))));
      } else {
         result = 9205357640488583168L;
      }

      return result;
   }

   default long dpSizeToPx(long size) {
      long result;
      if(size != 9205357640488583168L) {
         float width = this.dpToPx(PackedSize.getWidth(size));
         float height = this.dpToPx(PackedSize.getHeight(size));
         // The mask on the height bits keeps a negative height's sign extension from overwriting
         // the width in the high half.
         result = (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
      } else {
         result = 9205357640488583168L;
      }

      return result;
   }

   default float spToPx(long value) {
      if(!UnitTypeChecks.isSame(TextUnitUtils.getType(value), 4294967296L)) {
         Assertions.fail("Only Sp can convert to Px");
      }

      // Applies the font scale first to get the dp value, then the density to get px.
      return this.dpToPx(this.spToPxValue(value));
   }

   default float spToPxValue(long value) {
      if(!UnitTypeChecks.isSame(TextUnitUtils.getType(value), 4294967296L)) {
         Assertions.fail("Only Sp can convert to Px");
      }

      float[] table = FontScaleTables.TABLE;
      float fontScale = this.getFontScale();
      float result;
      if(fontScale >= 1.03F) {
         FontScaleCurve curve = FontScaleTables.lookup(this.getFontScale());
         if(curve == null) {
            result = TextUnitUtils.getValue(value);
            result *= this.getFontScale();
         } else {
            result = curve.convertInverse(TextUnitUtils.getValue(value));
         }
      } else {
         result = TextUnitUtils.getValue(value);
         result *= this.getFontScale();
      }

      return result;
   }

   float getFontScale();

   float getDensity();
}
