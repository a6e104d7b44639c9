/*
 * Forwards typed search text to one of two targets. For the dashboard, it publishes the text as
 * the search query and swaps the search and clear icons. Otherwise, it passes the text to the
 * video list adapter's filter. Only onTextChanged acts; the other two callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;

import app.adapter.MediaListAdapter;

public final class SearchTextWatcher implements TextWatcher {
   public final Object target;
   // 0: dashboard search box, otherwise: video list filter
   public final int watcherId;

   public SearchTextWatcher(int watcherId, Object target) {
      this.watcherId = watcherId;
      this.target = target;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (this.watcherId) {
         case 0: {
            // target must be a DashboardActivity for id 0 and a VideosListFragment for any other
            // id, or the cast throws.
            DashboardActivity activity = (DashboardActivity) this.target;
            activity.getMainViewModel().getSearchQuery().postValue(s);
            // Non-empty text shows the clear icon and hides the search icon (0 is visible, 8 is
            // gone), and null or empty text reverses that.
            if (s != null && s.length() != 0) {
               ((ImageView) activity.getBinding().clearIcon).setVisibility(0);
               ((ImageView) activity.getBinding().searchIcon).setVisibility(8);
            } else {
               ((ImageView) activity.getBinding().clearIcon).setVisibility(8);
               ((ImageView) activity.getBinding().searchIcon).setVisibility(0);
            }
            return;
         }
         default: {
            MediaListAdapter adapter = ((VideosListFragment) this.target).adapter;
            // Until the adapter exists, typed text is not filtered.
            if (adapter != null) {
               adapter.getFilter().filter(s);
            }
            return;
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }
}
