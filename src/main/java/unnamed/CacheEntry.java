/*
 * Holds cached response metadata: send and receive times, a TLS flag and headers. It is built
 * either from a live response or by parsing the newline-separated text that writeTo produces, so
 * the reading constructor and writeTo must keep the same field order.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.Lazy;

public final class CacheEntry {
   public final Lazy cacheControl;
   public final Lazy contentType;
   public final long sentRequestMillis;
   public final long receivedResponseMillis;
   public final boolean isTls;
   public final Headers headers;

   /**
    * Reads one line each for send time, receive time, a TLS integer where any value above zero
    * means true, and a header count, then reads that many header lines; for example the lines
    * "10", "25", "1", "1", "Age: 3" give one header.
    */
   public CacheEntry(BufferedSource source) {
      super();
      LazyMode mode = LazyMode.NONE;
      // Both lazies use the same initializer type, told apart by 0 and 1, and are computed from
      // this entry only when first read.
      this.cacheControl = FlowBuilder.lazy(mode, new CacheEntryInitializer(this, 0));
      this.contentType = FlowBuilder.lazy(mode, new CacheEntryInitializer(this, 1));
      this.sentRequestMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
      this.receivedResponseMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
      boolean tls = false;
      if (Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0) {
         tls = true;
      }

      this.isTls = tls;

      int headerCount = Integer.parseInt(source.readLine(Long.MAX_VALUE));
      HeadersBuilder builder = new HeadersBuilder(0);
      int index = 0;

      while(index < headerCount) {
         String line = source.readLine(Long.MAX_VALUE);
         Bitmap.Config[] configs = BitmapDefaults.configs;
         int colon = StringExtensions.indexOf(line, ':', 0, 6);
         // A header line without a colon is rejected with an "Unexpected header" error.
         if (colon == -1) {
            Errors.illegalArgument("Unexpected header: ".concat(line));
            throw null;
         }
         // Only the name is trimmed; the value is everything after the first colon, so "Age: 3"
         // passes " 3" to addLenient.
         String name = StringExtensions.trim(line.substring(0, colon)).toString();
         colon++;
         builder.addLenient(name, line.substring(colon));
         ++index;
      }

      this.headers = builder.build();
   }

   // Writes each field on its own line, followed by the headers as "name: value" lines.
   public final void writeTo(BufferedSink sink) {
      sink.writeDecimal(this.sentRequestMillis);
      sink.writeByte(10);
      sink.writeDecimal(this.receivedResponseMillis);
      sink.writeByte(10);
      sink.writeDecimal(this.isTls ? 1L : 0L);
      sink.writeByte(10);
      Headers headers = this.headers;
      sink.writeDecimal((long)headers.size());
      sink.writeByte(10);
      int size = headers.size();

      for(int i = 0; i < size; ++i) {
         sink.writeUtf8(headers.name(i));
         sink.writeUtf8(": ");
         sink.writeUtf8(headers.value(i));
         sink.writeByte(10);
      }

   }

   public CacheEntry(CacheResponse response) {
      super();
      LazyMode mode = LazyMode.NONE;
      this.cacheControl = FlowBuilder.lazy(mode, new CacheEntryInitializer(this, 0));
      this.contentType = FlowBuilder.lazy(mode, new CacheEntryInitializer(this, 1));
      this.sentRequestMillis = response.sentRequestAtMillis;
      this.receivedResponseMillis = response.receivedResponseAtMillis;
      // TLS is recorded only as whether a handshake was present.
      this.isTls = response.handshake != null;
      this.headers = response.headers;
   }
}
