/*
 * One object that serves three callback interfaces, and what source and $isHDR mean depends on
 * which constructor built it. As a MediaCodecSelector it asks Media3 for the decoders of a MIME
 * type. When HDR is off it drops names that PlaybackViewModel.isDolbyVisionCodec matches, then
 * hands the rest to CollectionOps.filterAndSort with a comparator chosen from the view model's
 * sort name. As a resolver callback it submits the source items and passes the config's start
 * point only when the flag is false. As an item consumer it applies the source, cast to Selection,
 * and the flag to each target.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

public final class CodecInfoFilter implements ResolverCallback, ItemConsumer, MediaCodecSelector {
   public final int mode;
   public final Object source;
   public final boolean $isHDR;

   public CodecInfoFilter(boolean isHdr, PlaybackViewModel viewModel) {
      // This constructor fixes mode at 3, and only resolve reads mode.
      this.mode = 3;
      this.$isHDR = isHdr;
      this.source = viewModel;
   }

   @Override
   public void accept(Object target) {
      Selection selection = (Selection)this.source;
      boolean isHdr = this.$isHDR;
      ((ConfigTarget)target).apply(selection, isHdr);
   }

   @Override
   public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
      PlaybackViewModel viewModel = (PlaybackViewModel)this.source;
      // Fails with NullPointerException at once if mimeType is null, before the decoder query
      // runs.
      mimeType.getClass();
      Iterable decoders = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
      decoders.getClass();
      boolean isHdr = this.$isHDR;
      // With HDR off the result is a new list, in the original decoder order, that omits every
      // decoder whose name the Dolby Vision check accepts.
      if(!isHdr) {
         ArrayList filtered = new ArrayList();

         for(Object item : decoders) {
            String name = ((MediaCodecInfo)item).name;
            name.getClass();
            if(!PlaybackViewModel.isDolbyVisionCodec(name)) {
               filtered.add(item);
            }
         }

         decoders = filtered;
      }

      boolean hdrSort;
      // The sort name counts as HDR-oriented when it contains any of hdr, dv, dolby or vision; the
      // same name is read again for each check.
      if(!StringChecks.contains(viewModel.getSortName(), "hdr", true) && !StringChecks.contains(viewModel.getSortName(), "dv", true) && !StringChecks.contains(viewModel.getSortName(), "dolby", true) && !StringChecks.contains(viewModel.getSortName(), "vision", true)) {
         hdrSort = false;
      } else {
         hdrSort = true;
      }

      // The first comparator pairing (holder 13, sorter 2) is used only when the flag is on and
      // the sort name matched; every other combination gets holder 12 with sorter 3.
      if(isHdr && hdrSort) {
         LambdaHolder holder = new LambdaHolder(viewModel, 13);
         return CollectionOps.filterAndSort(decoders, new ListSorter(holder, 2));
      } else {
         LambdaHolder holder = new LambdaHolder(viewModel, 12);
         return CollectionOps.filterAndSort(decoders, new ListSorter(holder, 3));
      }
   }

   @Override
   public Object resolve(Resolver resolver, ResultEvent event, int index) {
      int mode = this.mode;
      long unsetPosition = -9223372036854775807L;
      int unsetIndex = -1;
      boolean isHdr = this.$isHDR;
      Object source = this.source;
      switch(mode) {
      case 0:
         // When $isHDR is true, start index -1 and position -9223372036854775807 (Long.MIN_VALUE +
         // 1) replace the config's start index and position.
         return resolver.submit(event, MediaItemUtils.toList((MediaItemHolder)source), !isHdr ? resolver.config.getStartIndex() : unsetIndex, !isHdr ? resolver.config.getStartPosition() : unsetPosition);
      default:
         return resolver.submit(event, (List)source, !isHdr ? resolver.config.getStartIndex() : unsetIndex, !isHdr ? resolver.config.getStartPosition() : unsetPosition);
      }
   }

   /**
    * General constructor: with mode 0 resolve expects a MediaItemHolder as source and wraps it in
    * a list, and with any other mode it expects a List.
    */
   public CodecInfoFilter(Object source, boolean isHdr, int mode) {
      this.mode = mode;
      this.source = source;
      this.$isHDR = isHdr;
   }
}
