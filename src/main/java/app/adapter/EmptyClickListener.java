/*
 * Click listener whose kind, set at construction, picks a branch in onClick. Each branch only
 * reads a static constant from LayoutViewHolder, GridItemHolder or VideosListFragment into a local
 * and returns.
 */
package app.adapter;

import android.view.View;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;

public final class EmptyClickListener implements View.OnClickListener {

    public final int kind;

    public EmptyClickListener(int id) {
        this.kind = id;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int i = LayoutViewHolder.defaultValue;
                return;
            }
            case 1: {
                int i = GridItemHolder.DEFAULT_TYPE;
                return;
            }
            default: {
                int i = VideosListFragment.DEFAULT_MODE;
            }
        }
    }
}
