/*
 * Carries a stream choice, made of a subtitle flag and a forced flag, along one of two paths set
 * by the constructor. Built with a session and an item, onResult submits the item to the session's
 * resolver. When that pending result completes, a ResultHandler on the immediate executor receives
 * a StreamRequest holding the session, event and flags. Built with stream info and an event,
 * notifyRemote forwards the info, the flags and the event's code to a remote callback at the given
 * index.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public final class RemoteStreamCallback implements RemoteTask, StateListener {
   public final Object session;
   public final Object info;
   public final boolean $isSubtitle;
   public final boolean $isForced;

   public RemoteStreamCallback(StreamSession session, MediaItemHolder item, boolean isSubtitle, boolean isForced) {
      this.session = session;
      this.info = item;
      this.$isSubtitle = isSubtitle;
      this.$isForced = isForced;
   }

   @Override
   public void onResult(ResultEvent event) {
      StreamSession session = (StreamSession)this.session;
      MediaItemHolder item = (MediaItemHolder)this.info;
      Resolver resolver = session.resolver;
      List items = MediaItemUtils.toList(item);
      // Start index -1 and position Long.MIN_VALUE + 1 are passed in place of an explicit start
      // point.
      PendingResult pending = (PendingResult) resolver.submit(event, items, -1, -9223372036854775807L);
      StreamRequest request = new StreamRequest();
      request.session = session;
      request.result = event;
      request.isSubtitle = this.$isSubtitle;
      request.isForced = this.$isForced;
      ResultHandler handler = new ResultHandler(0, pending, request);
      pending.addListener(handler, ImmediateExecutor.INSTANCE);
   }

   @Override
   public void notifyRemote(RemoteCallback callback, int index) throws RemoteException {
      // Only valid for instances from the second constructor, where session holds a StreamInfo and
      // info holds a ResultEvent.
      StreamInfo streamInfo = (StreamInfo)this.session;
      int code = ((ResultEvent)this.info).code;
      callback.deliver(index, streamInfo, this.$isSubtitle, this.$isForced, code);
   }

   public RemoteStreamCallback(StreamInfo streamInfo, boolean isSubtitle, boolean isForced, ResultEvent event) {
      this.session = streamInfo;
      this.$isSubtitle = isSubtitle;
      this.$isForced = isForced;
      this.info = event;
   }
}
