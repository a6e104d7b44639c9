/*
 * Shows albums or folders in a RecyclerView. It inflates either a grid item or a list row when
 * each holder is created, based on gridMode, and then binds text, colors, artwork and click
 * handlers according to the holder's type. Bound data always comes from the displayed list that
 * ListAdapter holds. Searches go through one ListFilter, which reads the separate albums list and
 * pushes its matches back through submitList. folderMode is read on every bind, so a change shows
 * up on rows bound after it.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.ArrayList;
import java.util.List;

import app.albums.MusicItemDao;
import app.util.ThemeResources;

import app.viewbinding.AlbumItemBinding;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;

public final class AlbumAdapter extends ListAdapter<AlbumItem, RecyclerView.ViewHolder> implements Filterable {

    /**
     * When true, onCreateViewHolder builds grid items held by AlbumHolder; when false it builds
     * list rows held by DriveModeHolder.
     */
    public boolean gridMode;
    /**
     * Created once in the constructor with id 0, which makes ListFilter search albums and submit
     * its matches to this adapter.
     */
    public final ListFilter filter;
    /**
     * When true, rows show a folder icon and get the folder click kinds (3 for list rows, 0 for
     * grid items) instead of the album kinds.
     */
    public boolean folderMode;
    public AlbumActionListener listener;
    /**
     * Unfiltered source that the filter reads. It must be kept in step separately from the
     * displayed list passed to submitList.
     */
    public List albums;

    public AlbumAdapter() {
        // ListAdapter uses this PositionedItem to compare the old and new lists on each
        // submitList.
        super(new PositionedItem(0));
        this.albums = new ArrayList();
        this.filter = new ListFilter(0, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        // Reads from the displayed list, which after a search is the filtered one, so position i
        // never indexes albums directly.
        Object obj = getCurrentList().get(i);

        // List-row branch; its binding exposes the title, subtitle, options icon, folder icon and
        // artwork views.
        if (baseViewHolder instanceof DriveModeHolder) {
            DriveModeHolder driveModeHolder = (DriveModeHolder) baseViewHolder;
            AlbumItem albumItem = (AlbumItem) obj;

            // The subtitle is the song count followed directly by the tracks string, with no
            // separator. Both text views are set selected, which TextView needs before a marquee
            // can scroll.
            MusicItemDao musicItemDao = driveModeHolder.binding;
            AlbumAdapter self = driveModeHolder.adapter;

            ((TextView) musicItemDao.titleView).setSelected(true);
            ((TextView) musicItemDao.subtitleView).setSelected(true);
            ((TextView) musicItemDao.titleView).setText(albumItem.getAlbumName());
            ((TextView) musicItemDao.subtitleView).setText(albumItem.getNumberOfSongs() + driveModeHolder.itemView.getContext().getString(R.string.tracks));

            ((View) musicItemDao.container).setBackgroundResource(ThemeResources.getDividerDrawable(ThemeResources.theme));
            ((ImageView) musicItemDao.iconView).setImageTintList(ColorStateList.valueOf(driveModeHolder.itemView.getContext().getColor(R.color.white)));

            ((TextView) musicItemDao.titleView).setTextColor(driveModeHolder.itemView.getContext().getResources().getColor(R.color.white, null));
            ((TextView) musicItemDao.subtitleView).setTextColor(driveModeHolder.itemView.getContext().getResources().getColor(R.color.white, null));

            if (dg1.c(null, "other")) {
                ((ImageView) musicItemDao.iconView).setVisibility(View.GONE);
            }

            // In folder mode the folder icon replaces the options icon and no artwork is loaded.
            // The icon's kind 5 listener set below is attached in both modes, even though the icon
            // is hidden here.
            if (self.folderMode) {
                ((ImageView) musicItemDao.folderIconView).setVisibility(View.VISIBLE);
                ((ImageView) musicItemDao.folderIconView).setImageResource(R.drawable.folder_icon);
                ((ImageView) musicItemDao.iconView).setVisibility(View.GONE);
                driveModeHolder.itemView.setOnClickListener(new AlbumClickListener(self, albumItem, 3));
            } else {
                // Album rows use the two-argument AlbumClickListener, then Glide loads
                // getAlbumArtUri into the artwork view with VisibilityAction as the request
                // listener for this holder.
                driveModeHolder.itemView.setOnClickListener(new AlbumClickListener(albumItem, self));
                com.bumptech.glide.Glide.with(driveModeHolder.itemView.getContext())
                        .load(albumItem.getAlbumArtUri())
                        .listener(new VisibilityAction(0, driveModeHolder))
                        .into((ShapeableImageView) musicItemDao.artworkView);
            }

            ((ImageView) musicItemDao.iconView).setOnClickListener(new AlbumClickListener(self, albumItem, 5));

        } else if (baseViewHolder instanceof AlbumHolder) {
            Object item = obj;

            // Grid-item branch: same text and colors as the list row, but no artwork is loaded,
            // and the icon image changes only in folder mode.
            AlbumHolder albumHolder = (AlbumHolder) baseViewHolder;
            AlbumItem albumItem = (AlbumItem) item;

            AlbumItemBinding binding = albumHolder.binding;
            AlbumAdapter self = albumHolder.adapter;

            ((TextView) binding.titleView).setSelected(true);
            ((TextView) binding.artistView).setSelected(true);

            ((TextView) binding.titleView).setText(albumItem.getAlbumName());
            ((TextView) binding.artistView).setText(albumItem.getNumberOfSongs() + albumHolder.itemView.getContext().getString(R.string.tracks));

            if (dg1.c(null, "other")) {
                ((ImageView) binding.optionMenuView).setVisibility(View.GONE);
            }

            ((TextView) binding.titleView).setTextColor(albumHolder.itemView.getContext().getResources().getColor(R.color.white, null));
            ((TextView) binding.artistView).setTextColor(albumHolder.itemView.getContext().getResources().getColor(R.color.white, null));

            // Folder items get click kind 0 and hide the options menu; album items get kind 1. The
            // options menu gets kind 2 in both cases.
            if (self.folderMode) {
                ((ImageView) binding.albumIconView).setImageResource(R.drawable.list_folder_icon_trans);
                ((ImageView) binding.optionMenuView).setVisibility(View.GONE);
                albumHolder.itemView.setOnClickListener(new AlbumClickListener(self, albumItem, 0));
            } else {
                albumHolder.itemView.setOnClickListener(new AlbumClickListener(self, albumItem, 1));
            }

            ((ImageView) binding.optionMenuView).setOnClickListener(new AlbumClickListener(self, albumItem, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Object viewBinding;
        dg1.q(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // gridMode is read only when a holder is created. Changing it affects new holders only,
        // and onBindViewHolder binds by holder type.
        if (this.gridMode) {
            // The grid layout is bound by hand. Each required child is looked up in turn, and i2
            // is set to that view's id just before its lookup so a failure names the exact view.
            View inflate = from.inflate(R.layout.grid_album_item_layout, recyclerView, false);
            int i2 = R.id.albumIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.albumIcon);
            if (imageView != null) {
                i2 = R.id.artist;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.artist);
                if (textView != null) {
                    i2 = R.id.icon;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.icon);
                    if (linearLayout != null) {
                        i2 = R.id.optionMenu;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.optionMenu);
                        if (imageView2 != null) {
                            i2 = R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView2 != null) {
                                AlbumItemBinding albumItemBinding = new AlbumItemBinding((ConstraintLayout) inflate, imageView, textView, linearLayout, imageView2, textView2);
                                viewBinding = albumItemBinding;
                                return new AlbumHolder(this, (AlbumItemBinding) viewBinding);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if the artist view is absent,
            // i2 still holds R.id.artist and the message ends with that id's resource name.
            String resourceName = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // List rows come from MusicItemDao.inflateAlbumRow and are held by DriveModeHolder.
        MusicItemDao inflate2 = MusicItemDao.inflateAlbumRow(from, recyclerView);
        return new DriveModeHolder(this, (MusicItemDao) inflate2);
    }

    @Override
    public final Filter getFilter() {
        // Returns the same ListFilter on every call, so all searches share one instance tied to
        // this adapter.
        return this.filter;
    }

    @Override
    public final void submitList(List list) {
        // A fresh copy is needed because ListAdapter skips a submission whose list is the same
        // object it already holds, so a list that was changed and resubmitted would not refresh. A
        // null list is passed through and clears the display.
        super.submitList(list != null ? new ArrayList(list) : null);
    }
}
