/*
 * View holder for one row of a list in a media player control view. It looks up the main text, sub
 * text and icon views in the row layout and routes clicks on the row to a ViewClickListener bound
 * to this holder.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;

import vnext.app.R;

public final class TrackItemViewHolder extends BaseViewHolder
{
   public final PlayerControlView playerView;
   public final TextView mainText;
   public final TextView subText;
   public final ImageView iconView;

   public TrackItemViewHolder(PlayerControlView playerView, View view)
   {
      super(view);
      this.playerView = playerView;
      // From API 26 a clickable view is focusable automatically, so the explicit call is only
      // needed on older devices.
      if(Build.VERSION.SDK_INT < 26)
      {
         view.setFocusable(true);
      }

      this.mainText = (TextView)view.findViewById(R.id.exo_main_text);
      this.subText = (TextView)view.findViewById(R.id.exo_sub_text);
      this.iconView = (ImageView)view.findViewById(R.id.exo_icon);
      // Listener kind 2, with this holder as the target; setting it also makes the row clickable.
      view.setOnClickListener(new ViewClickListener(2, this));
   }
}
