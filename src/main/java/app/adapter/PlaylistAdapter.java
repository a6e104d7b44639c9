/*
 * Shows playlists in a RecyclerView through ListAdapter, so rows come from the list last submitted
 * to it, and the PositionedItem given to the constructor is the comparison object ListAdapter is
 * built with. onCreateViewHolder inflates a row through MusicItemDao and wraps it in a
 * PlaylistViewHolder that keeps a reference back to this adapter. onBindViewHolder then fills the
 * name, track count, colours and artwork, and attaches click listeners that carry that adapter and
 * the bound item. Filtering goes to a single ListFilter built with this adapter.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

import app.albums.MusicItemDao;
import app.logging.LogHelper;
import app.util.ThemeResources;

/**
 * Playlist adapter. Rows are read from getCurrentList(), not from the items field.
 */
public final class PlaylistAdapter extends ListAdapter<PlayListItem, RecyclerView.ViewHolder> implements Filterable {

    public PlaylistActionListener listener;
    public List items = new ArrayList();
    /**
     * Created once with this adapter and returned by every getFilter() call, so all callers get
     * the same instance.
     */
    public final ListFilter itemFilter = new ListFilter(2, this);

    public PlaylistAdapter() {
        super(new PositionedItem(3));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        // The position indexes getCurrentList() directly; ListAdapter reports that list's size as
        // the item count, so positions RecyclerView passes stay within it.
        PlayListItem item = (PlayListItem) getCurrentList().get(position);
        dg1.m(item);
        MusicItemDao binding = viewHolder.binding;
        ((TextView) binding.titleText).setSelected(true);
        ((TextView) binding.countText).setSelected(true);
        ((TextView) binding.titleText).setText(item.getName());
        TextView countTextView = (TextView) binding.countText;
        int trackCount = item.getCount();
        View itemView = viewHolder.itemView;
        // The count and the localized tracks word are joined by one space: a count of 12 gives "12
        // " followed by the R.string.tracks text.
        countTextView.setText(trackCount + " " + itemView.getContext().getString(R.string.tracks));
        ((View) binding.background).setBackgroundResource(ThemeResources.getDividerDrawable(ThemeResources.theme));
        ImageView menuIcon = (ImageView) binding.menuIcon;
        Context context = itemView.getContext();
        menuIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
        ((TextView) binding.titleText).setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
        ((TextView) binding.countText).setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
        // The listeners get the holder's adapter rather than this; for holders made by
        // onCreateViewHolder these are the same object.
        PlaylistAdapter adapter = viewHolder.adapter;
        if (dg1.c(null, "other")) {
            ((ImageView) binding.menuIcon).setVisibility(View.GONE);
        }

        ((ImageView) binding.menuIcon).setVisibility(View.VISIBLE);
        Log.e("playlistIcons", "bind: " + item.getAlbumArtUri());

        // Built-in playlists get fixed icons, the rest use their album art.
        try {
            // A switch on a String calls hashCode on it, so a null name throws
            // NullPointerException, which the catch below logs, and no image request is started
            // for this bind.
            switch (item.getName()) {
                // Names are matched exactly and case-sensitively; any name not listed, including
                // one differing only in case, takes the default branch.
                case "Most Played":
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(R.drawable.most_played_icon)
                            .placeholder(R.drawable.music_icon_placeholder))
                            .into((ShapeableImageView) binding.artImage);
                    break;
                case "Recently Played":
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(R.drawable.recently_played_icon)
                            .placeholder(R.drawable.music_icon_placeholder))
                            .into((ShapeableImageView) binding.artImage);
                    break;
                case "Favourite":
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(R.drawable.my_favourite_icon)
                            .placeholder(R.drawable.music_icon_placeholder))
                            .into((ShapeableImageView) binding.artImage);
                    break;
                case "Recently Added":
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(R.drawable.recently_played_icon)
                            .placeholder(R.drawable.music_icon_placeholder))
                            .into((ShapeableImageView) binding.artImage);
                    break;
                // Any other playlist loads its own album art URI, with the generic music
                // placeholder shown until the load finishes.
                default:
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(item.getAlbumArtUri())
                            .placeholder(R.drawable.music_icon_placeholder))
                            .into((ShapeableImageView) binding.artImage);
                    break;
            }
        } catch (Exception exception) {
            // Failures from the name switch or from starting the Glide request are only logged
            // under the playlistIcons tag, and binding goes on to attach the click listeners.
            LogHelper.logText("Exception: ", exception.getMessage(), "playlistIcons");
        }

        // Listeners are rebuilt on every bind so a recycled row refers to the item now bound; the
        // row and the menu icon get listeners that differ only in the last argument, 0 for the row
        // and 1 for the icon.
        itemView.setOnClickListener(new PlaylistMenuClickListener(adapter, item, 0));
        ((ImageView) binding.menuIcon).setOnClickListener(new PlaylistMenuClickListener(adapter, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        dg1.q(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The binding is inflated against parent so the row picks up the parent's layout
        // parameters; its root becomes the holder's itemView.
        MusicItemDao binding = MusicItemDao.inflatePlaylistRow(inflater, parent);
        return new PlaylistViewHolder(this, binding);
    }

    @Override
    public final Filter getFilter() {
        return this.itemFilter;
    }
}
