/*
 * Parcelable.Creator shared by five parcelable types: $classId picks which one createFromParcel
 * reads and newArray allocates, and any id outside 0 to 3 means Bitrate.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiTypeCreator implements Parcelable.Creator {
   public final int $classId;

   public MultiTypeCreator(int classId) {
      this.$classId = classId;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each case has to read fields in the same order and types as the matching class writes
      // them, or every later read in the parcel is misaligned.
      switch(this.$classId) {
      case 0:
         return new IntItem(parcel.readInt());
      case 1:
         // MapItem layout is a name string, an entry count, then that many key and value string
         // pairs; a null name, key or value throws NullPointerException.
         String name = parcel.readString();
         name.getClass();
         int count = parcel.readInt();
         // LinkedHashMap keeps the parcel's entry order, and a repeated key keeps only its last
         // value.
         Map entries = new LinkedHashMap(count);

         for(int index = 0; index < count; ++index) {
            String key = parcel.readString();
            key.getClass();
            String value = parcel.readString();
            value.getClass();
            entries.put(key, value);
         }

         return new MapItem(name, entries);
      case 2:
         return new FloatValue(parcel.readFloat());
      case 3:
         return new CounterState(parcel.readInt());
      default:
         return new Bitrate(parcel.readLong());
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.$classId) {
      case 0:
         return new IntItem[size];
      case 1:
         return new MapItem[size];
      case 2:
         return new FloatValue[size];
      case 3:
         return new CounterState[size];
      default:
         return new Bitrate[size];
      }
   }
}
