/*
 * Shows either folders or videos in a list, chosen once by the constructor argument viewType. With
 * 0, FolderItem rows are inflated through MusicItemDao. With any other value, VideoItem rows come
 * from player_video_item_layout and their child views are checked one by one. Items come from the
 * ListAdapter's current list, so callers supply data through submitList. Filtering goes through
 * the public filter field, which has to be assigned before getFilter is called. Each bind rebuilds
 * the row's click listeners and white text and tint colours.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;


import app.albums.MusicItemDao;
import app.databinding.FragmentBinding;
import app.actions.ClickAction;
import app.util.AppUtilsKt;
import app.util.PlaybackState2;
import app.util.ThemeResources;
import app.views.ViewFinder;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;

public final class MediaListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> implements Filterable {
    /**
     * Left unassigned by this class, so the owner must set it before filtering starts.
     */
    public Filter filter;

    /**
     * 0 means folder rows; every other value means video rows. It is fixed for the adapter's
     * lifetime, and the RecyclerView view-type argument is not used.
     */
    public final int viewType;
    public Object cache;


    public MediaListAdapter(int i) {
        // The differ's item callback gets 4 when i is 1 and 2 for every other value, including 0.
        super(new PositionedItem(i != 1 ? 2 : 4));
        this.viewType = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder bind, int position) {

        // The current list must hold FolderItem objects when viewType is 0 and VideoItem objects
        // otherwise. The cast runs before the instanceof check, so a wrong item type throws
        // ClassCastException.
        int i = this.viewType;
        switch (i) {
            case 0:
                FolderItem folderItem = (FolderItem) getCurrentList().get(position);
                // A holder of another class leaves the row unbound, and the method returns.
                if (bind instanceof FolderViewHolder) {
                    FolderViewHolder folderViewHolder = (FolderViewHolder) bind;
                    dg1.m(folderItem);
                    // Writes every folder bind to the debug log under the tag onUpdateFolders.
                    Log.d("onUpdateFolders", "bind: " + folderItem);
                    MusicItemDao binding = folderViewHolder.binding;
                    ((TextView) binding.folderName).setText(folderItem.getFolderName());
                    ((TextView) binding.videoCount).setText(folderItem.getPathList().size() + " Videos");

                    ((ImageView) binding.folderSetting).setVisibility(View.GONE);
                    ((View) binding.bottomLine).setBackgroundResource(ThemeResources.getDividerDrawable(ThemeResources.theme));
                    ((ImageView) binding.folderIcon).setVisibility(View.VISIBLE);
                    ((ImageView) binding.folderIcon).setImageResource(R.drawable.folder_icon);
                    MediaListAdapter folderViewHolder1 = folderViewHolder.adapter;
                    // A row tap goes to a ClickAction built with mode 4 and the folder. It uses
                    // the holder's adapter, which is this same adapter because onCreateViewHolder
                    // passes this.
                    folderViewHolder.itemView.setOnClickListener(new ClickAction( folderViewHolder1, folderItem, 4));

                    ((ImageView) binding.folderSetting).setOnClickListener(new PopupMenuClickListener(folderViewHolder1, folderViewHolder, folderItem, 0));
                    ((TextView) binding.folderName).setTextColor(folderViewHolder.itemView.getContext().getResources().getColor(R.color.white, null));
                    ((TextView) binding.videoCount).setTextColor(folderViewHolder.itemView.getContext().getResources().getColor(R.color.white, null));
                    ImageView folderSetting = (ImageView) binding.folderSetting;
                    Context context = folderViewHolder.itemView.getContext();
                    // A ColorStateList is needed because setImageTintList takes a state list, and
                    // valueOf gives one that uses white for every state.
                    ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(R.color.white));
                    folderSetting.setImageTintList(colorStateList);
                    return;
                }
                return;
            default:
                // Every viewType other than 0 binds as a video row.
                VideoItem videoItem = (VideoItem) getCurrentList().get(position);
                if (bind instanceof GridItemHolder) {
                    GridItemHolder gridItemHolder = (GridItemHolder) bind;
                    dg1.m(videoItem);
                    FragmentBinding videoBinding = gridItemHolder.binding;
                    ((TextView) videoBinding.title).setText(videoItem.getDisplayName());
                    ((TextView) videoBinding.tvResolutionSize).setText(videoItem.getWidth());
                    SharedPreferences sharedPreferences = AppUtilsKt.prefs;
                    if (sharedPreferences != null) {
                        sharedPreferences.getString("SORTING_SELECTED_TYPE", "date");
                    }
                    TextView textView = (TextView) videoBinding.fileSize;
                    // The size may be null. In that case the text is set to null, which clears any
                    // value left from a recycled row.
                    Number valueOf = (Number) videoItem.getSize();
                    textView.setText(valueOf != null ? String.valueOf(AppUtilsKt.formatFileSize(valueOf.longValue())) : null);

                    TextView textView2 = (TextView) videoBinding.tvDuration;
                    Number valueOf2 = (Number) videoItem.getDuration();
                    // The duration is narrowed to int before formatting, so it has to fit in an
                    // int.
                    textView2.setText(valueOf2 != null ? PlaybackState2.formatDuration(valueOf2.intValue()) : null);

                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(gridItemHolder.itemView.getContext()).load(videoItem.getPath()).override(300, 300)).into((ShapeableImageView) videoBinding.thumbnail);
                    ((ImageView) videoBinding.optionMenu).setOnClickListener(new PopupMenuClickListener(gridItemHolder.adapter, gridItemHolder, videoItem,2));
                    ((ImageView) videoBinding.favouriteIcon).setOnClickListener(new EmptyClickListener(1));

                    // The position is captured at bind time and stays in the listener until the
                    // row is bound again.
                    gridItemHolder.itemView.setOnClickListener(new ItemClickListener(gridItemHolder.adapter, position, videoItem));
                    // The option menu icon gets the same white tint the folder row gives its
                    // settings icon.
                    ImageView folderSetting = (ImageView) videoBinding.optionMenu;
                    Context context = gridItemHolder.itemView.getContext();

                    ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(R.color.white));

                    folderSetting.setImageTintList(colorStateList);
                    ((TextView) videoBinding.title).setTextColor(gridItemHolder.itemView.getContext().getResources().getColor(R.color.white, null));
                    ((TextView) videoBinding.tvDuration).setTextColor(gridItemHolder.itemView.getContext().getResources().getColor(R.color.white, null));
                    ((TextView) videoBinding.fileSize).setTextColor(gridItemHolder.itemView.getContext().getResources().getColor(R.color.white, null));
                    ((View) videoBinding.bottomLine).setBackgroundResource(ThemeResources.getDividerDrawable(ThemeResources.theme));

                    return;
                }
                return;
        }
    }

    /**
     * The viewType argument i is ignored; the adapter's own viewType picks the row layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                dg1.q(recyclerView, "parent");
                MusicItemDao binding = MusicItemDao.inflateFolderRow(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new FolderViewHolder(this, binding);
            default:
                dg1.q(recyclerView, "parent");
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.player_video_item_layout, recyclerView, false);
                // i2 starts as thumbnailLay because the thumbnailLay lookup has no else branch
                // below. If that view is missing, control falls through to the throw with this
                // starting value.
                int i2 = R.id.thumbnailLay;
                // Each view is looked up only after the previous one was found. The else branch of
                // a failed lookup stores its id in i2, so the exception names the first view that
                // is missing.
                View bottomLine = ViewFinder.findChildViewById(inflate, R.id.bottomLine);
                if (bottomLine != null) {
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.favouriteIcon);
                    if (imageView != null) {
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.fileSize);
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.info);
                            if (linearLayout != null) {
                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.optionMenu);
                                if (imageView2 != null) {
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.thumbnail);
                                    if (shapeableImageView != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.thumbnailLay);
                                        if (relativeLayout != null) {
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
                                            if (textView2 != null) {
                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.titleLay);
                                                if (linearLayout2 != null) {
                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvDuration);
                                                    if (textView3 != null) {
                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvResolutionSize);
                                                        if (textView4 != null) {
                                                            // The binding is built only when all eleven child
                                                            // views were found, with the inflated root cast to
                                                            // ConstraintLayout.
                                                            return new GridItemHolder(this, new FragmentBinding((ConstraintLayout) inflate, bottomLine, imageView, textView, linearLayout, imageView2, shapeableImageView, relativeLayout, textView2, linearLayout2, textView3, textView4, 6));
                                                        }
                                                        i2 = R.id.tvResolutionSize;
                                                    } else {
                                                        i2 = R.id.tvDuration;
                                                    }
                                                } else {
                                                    i2 = R.id.titleLay;
                                                }
                                            } else {
                                                i2 = R.id.title;
                                            }
                                        }
                                    } else {
                                        i2 = R.id.thumbnail;
                                    }
                                } else {
                                    i2 = R.id.optionMenu;
                                }
                            } else {
                                i2 = R.id.info;
                            }
                        } else {
                            i2 = R.id.fileSize;
                        }
                    } else {
                        i2 = R.id.favouriteIcon;
                    }
                } else {
                    i2 = R.id.bottomLine;
                }
                // For example, a missing title leaves i2 as R.id.title, and the message ends with
                // that id's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }

    @Override
    public final Filter getFilter() {
        // All four branches below do the same thing, so viewType never changes the result. The
        // assigned filter is returned. If none was assigned, dg1.j0 is called with "mfilter", and
        // throw null ends in a NullPointerException if that call returns.
        int i = this.viewType;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        Filter filter = this.filter;
                        if (filter != null) {
                            return filter;
                        }
                        dg1.j0("mfilter");
                        throw null;
                    default:
                        Filter filter2 = this.filter;
                        if (filter2 != null) {
                            return filter2;
                        }
                        dg1.j0("mfilter");
                        throw null;
                }
            default:
                switch (i) {
                    case 0:
                        Filter filter3 = this.filter;
                        if (filter3 != null) {
                            return filter3;
                        }
                        dg1.j0("mfilter");
                        throw null;
                    default:
                        Filter filter4 = this.filter;
                        if (filter4 != null) {
                            return filter4;
                        }
                        dg1.j0("mfilter");
                        throw null;
                }
        }
    }
}
