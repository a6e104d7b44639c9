/*
 * Lists songs in a RecyclerView with a native ad row after each block of six songs, mapping
 * positions to song and ad indices by arithmetic on multiples of seven. onCreateViewHolder builds
 * an ItemViewHolder over MultiLayoutBinding or a RelativeViewHolder over a hand-assembled
 * AdItemBinding, and onBindViewHolder fills whichever kind arrives. Song rows read shared state on
 * each bind: theme, sort preference, the view model's current song and playback state, and the
 * item's selection and favourite flags. The current song's row leaves its animation view in
 * equalizerView for resumeEqualizer, while setItems and clearSelection rebind every row.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;

import app.actions.ClickAction;
import app.bindings.AdItemBinding;
import app.databinding.MultiLayoutBinding;
import app.logging.LogHelper;
import app.util.AppUtilsKt;
import app.util.ThemeResources;
import app.viewmodel.MusicViewModel;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.EmptyList;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * setItems assigns the same list object to both this field and items.
     */
    public List allItems = new ArrayList();
    /**
     * Rows are read only from items: the count, the position-to-song mapping and clearSelection
     * all go through it.
     */
    public List items = new ArrayList();
    /**
     * When true, each song row gets a long-click listener as it is bound; when false, none is
     * attached on bind.
     */
    public boolean selectionEnabled;
    /**
     * May be null; binding then treats no song as current and hides every equalizer.
     */
    public MusicViewModel playerViewModel;
    public final ListFilter filter = new ListFilter(1, this);
    public final boolean showMenuButton = true;
    /**
     * Called only for ad rows, to fill the frame and shimmer views with a native ad.
     */
    public SongListListener rowListener;
    /**
     * Must differ from adViewType, because onCreateViewHolder tests songViewType first and an
     * equal value would never produce an ad holder.
     */
    public final int songViewType = 2;
    /**
     * Set to the animation view of the last row bound as the current song, and not cleared when
     * other rows are bound.
     */
    public LottieAnimationView equalizerView;
    /**
     * Starts as Kotlin's EmptyList, so ad rows stay hidden until a non-empty list is assigned.
     */
    public List adItems = EmptyList.INSTANCE;
    public final int adViewType = 1;


    /**
     * The count is items.size() plus one ad row after every six songs that another song follows.
     */
    @Override
    public final int getItemCount() {
        // Integer division truncates toward zero: 0 songs gives 0 + (-1)/6 = 0, 6 songs gives 6 +
        // 0 = 6, 7 songs gives 7 + 1 = 8, and 13 songs gives 13 + 2 = 15.
        return this.items.size() + (this.items.size() - 1) / 6;
    }

    // Every seventh row shows a native ad.
    @Override
    public final int getItemViewType(int position) {
        // Positions 6, 13, 20 and so on are ad rows: position 6 gives 7 % 7 == 0, while position 5
        // gives 6 and is a song.
        return (position + 1) % 7 == 0 ? this.adViewType : this.songViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Subtracts the ad rows that come before this position: position 8 gives 8 - 9/7 = 7,
            // the eighth song, because position 6 was an ad.
            MusicItem item = (MusicItem) this.items.get(position - (position + 1) / 7);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            MultiLayoutBinding binding = viewHolder.binding;
            ((TextView) binding.titleText).setText(item.getTitle());
            ((TextView) binding.artistText).setText(item.getArtistName());
            int backgroundRes = ThemeResources.getDividerDrawable(ThemeResources.theme);
            binding.itemBackground.setBackgroundResource(backgroundRes);
            View itemView = viewHolder.itemView;
            // The background is set or cleared on every bind so a recycled row never keeps the
            // previous item's highlight.
            if (item.isSelected()) {
                ((ConstraintLayout) binding.itemLayout).setBackgroundColor(itemView.getContext().getColor(R.color.selectedItemColor));
            } else {
                ((ConstraintLayout) binding.itemLayout).setBackgroundColor(itemView.getContext().getColor(R.color.full_transparent));
            }
            ImageView menuButton = (ImageView) binding.menuButton;
            menuButton.setImageTintList(ColorStateList.valueOf(itemView.getContext().getColor(R.color.white)));
            ImageView favouriteButton = (ImageView) binding.favouriteButton;
            // Both branches use the same tint rule, color_primary for theme 1 and colorOrange
            // otherwise; only the filled or outline drawable differs.
            if (item.isFavourite()) {
                Context context = itemView.getContext();
                Drawable drawable = context != null ? context.getDrawable(R.drawable.favourite_filled) : null;
                favouriteButton.setImageDrawable(drawable);
                favouriteButton.setImageTintList(ColorStateList.valueOf(itemView.getContext()
                        .getColor(ThemeResources.theme == 1 ? R.color.color_primary : R.color.colorOrange)));
            } else {
                Context context = itemView.getContext();
                Drawable drawable = context != null ? context.getDrawable(R.drawable.favourite_unfilled) : null;
                favouriteButton.setImageDrawable(drawable);
                favouriteButton.setImageTintList(ColorStateList.valueOf(itemView.getContext()
                        .getColor(ThemeResources.theme != 1 ? R.color.colorOrange : R.color.color_primary)));
            }
            SongAdapter adapter = viewHolder.adapter;
            if (!adapter.showMenuButton) {
                menuButton.setVisibility(View.GONE);
            }

            // The extra line under the title depends on the chosen sort order.
            SharedPreferences preferences = AppUtilsKt.prefs;
            // Defaults to "date" when the key is absent; with prefs null the whole block is
            // skipped and sortInfo keeps whatever the recycled view showed before.
            String sortType = preferences != null ? preferences.getString("SORTING_SELECTED_TYPE", "date") : null;
            if (sortType != null) {
                TextView sortInfo = (TextView) binding.sortInfoText;
                switch (sortType) {
                    case "length": {
                        sortInfo.setVisibility(View.VISIBLE);
                        sortInfo.setText(AppUtilsKt.formatDuration(item.getDuration()));
                        break;
                    }
                    case "date": {
                        sortInfo.setVisibility(View.VISIBLE);
                        long dateModified = item.getDateModified();
                        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                        // dateModified is treated as seconds and scaled to milliseconds for
                        // Calendar, then formatted as year-month-day.
                        calendar.setTimeInMillis(1000 * dateModified);
                        String date = DateFormat.format("yyyy-MM-dd", calendar).toString();
                        try {
                            sortInfo.setText(date);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        break;
                    }
                    case "name":
                        sortInfo.setVisibility(View.GONE);
                        break;
                    case "size": {
                        sortInfo.setVisibility(View.VISIBLE);
                        sortInfo.setText(AppUtilsKt.formatFileSize(item.getSize()));
                        break;
                    }
                    // Any other stored value leaves sortInfo's visibility and text as the recycled
                    // view last had them.
                    default:
                        break;
                }
            }

            MusicViewModel viewModel = adapter.playerViewModel;
            MusicPlayer player;
            MusicItem currentSong;
            String currentPath;
            // Resolves to null when the view model, its player or the current song is missing, and
            // that null is what gets compared with the row's path.
            if (viewModel != null && (player = viewModel.musicPlayer) != null && (currentSong = player.getCurrentSong()) != null) {
                currentPath = currentSong.getPath();
            } else {
                currentPath = null;
            }
            LottieAnimationView equalizer = (LottieAnimationView) binding.equalizerAnimation;
            // When this test passes, the row's animation view is stored in equalizerView, and the
            // title takes the theme icon colour instead of white.
            if (dg1.c(currentPath, item.getPath())) {
                adapter.equalizerView = equalizer;
                equalizer.setVisibility(View.VISIBLE);
                equalizer.setAnimation("equalizer.json");
                MusicViewModel model = adapter.playerViewModel;
                if (model != null) {
                    androidx.lifecycle.LiveData playbackState = model.playbackState;
                    if (playbackState != null) {
                        PlaybackState state = (PlaybackState) playbackState.getValue();
                        // Any other or null state leaves the animation loaded but not playing
                        // until resumeEqualizer runs.
                        if (state != null && state.equals(PlaybackState.RESUMED)) {
                            equalizer.playAnimation();
                        }
                    }
                }
                ((TextView) binding.titleText).setTextColor(itemView.getContext().getResources()
                        .getColor(ThemeResources.getThemeIconColor(ThemeResources.theme), null));
            } else {
                // Pausing before hiding stops an animation that a recycled view may still be
                // running from when it showed the current song.
                equalizer.pauseAnimation();
                equalizer.setVisibility(View.GONE);
                Resources resources = itemView.getContext().getResources();
                ((TextView) binding.titleText).setTextColor(resources.getColor(R.color.white, null));
            }

            // A null URI swaps the art view for the static placeholder icon; otherwise Glide loads
            // the art with one drawable as both placeholder and error image.
            if (item.getAlbumArtUri() != null) {
                ShapeableImageView albumArt = (ShapeableImageView) binding.albumArtImage;
                albumArt.setVisibility(View.VISIBLE);
                ((ImageView) binding.placeholderIcon).setVisibility(View.GONE);
                Drawable placeholder = itemView.getContext().getDrawable(R.drawable.music_icon_placeholder1);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                        .load(item.getAlbumArtUri()).placeholder(placeholder)).error(placeholder)).into(albumArt);
            } else {
                ((ShapeableImageView) binding.albumArtImage).setVisibility(View.GONE);
                ((ImageView) binding.placeholderIcon).setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on each bind so they refer to the newly bound item; the two
            // ItemClickListener2 instances also get the holder and differ only in their last
            // argument, 0 for the menu button and 1 for the favourite button.
            itemView.setOnClickListener(new ClickAction(adapter, item, 5));
            if (adapter.selectionEnabled) {
                itemView.setOnLongClickListener(new MusicLongClickListener(item, adapter));
            }
            menuButton.setOnClickListener(new ItemClickListener2(adapter, item, viewHolder, 0));
            favouriteButton.setOnClickListener(new ItemClickListener2(adapter, item, viewHolder, 1));
        } else if (holder instanceof RelativeViewHolder) {
            // Checking for an empty list first also keeps the modulo below from dividing by zero.
            if (!this.adItems.isEmpty()) {
                AdItemBinding binding = ((RelativeViewHolder) holder).binding;
                ((RelativeLayout) binding.adLayout).setVisibility(View.VISIBLE);
                // Ads cycle through adItems: position 6 uses index 0 and position 13 index 1, and
                // with two ads position 20 gives 2 % 2 = 0 and wraps back to the first.
                int adIndex = (position / 7) % this.adItems.size();
                LogHelper.logInt("onBindViewHolder: ", adIndex, "adIndex");
                NativeAd ad = (NativeAd) this.adItems.get(adIndex);
                SongListListener rowListener = this.rowListener;
                // With no row listener the ad row is shown but nothing is loaded into it.
                if (rowListener != null) {

                    // Both views are handed to rowListener.onBindNativeAd together with the chosen
                    // ad.
                    FrameLayout frameLayout = (FrameLayout) binding.frameLayout;
                    dg1.p(frameLayout, "frameLayout");
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding.shimmer;
                    dg1.p(shimmer, "shimmer");
                    rowListener.onBindNativeAd(frameLayout, ad, shimmer);
                }
            } else {
                ((RelativeLayout) ((RelativeViewHolder) holder).binding.adLayout).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        dg1.q(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Unknown view types throw, so getItemViewType() must only return songViewType or adViewType.
        if (viewType == this.songViewType) {
            MultiLayoutBinding binding = MultiLayoutBinding.inflateAudioItem(inflater, parent);

            return new ItemViewHolder(this, binding);
        } else if (viewType == this.adViewType) {
            // The ad binding is built by hand: each required child is looked up in turn, and id
            // tracks which lookup is running so the exception names the first view that is
            // missing.
            View view = inflater.inflate(R.layout.ad_item_layout, parent, false);
            int id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameLayout != null) {
                id = R.id.shimmer;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer);
                if (shimmer != null) {
                    // The inflated RelativeLayout is passed both as the binding's root and as its
                    // adLayout.
                    AdItemBinding adBinding = new AdItemBinding((RelativeLayout) view, (RelativeLayout) view, frameLayout, shimmer, 24);
                    return new RelativeViewHolder(adBinding);
                }
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Reloads the animation file before playing it; if no row has yet been bound as the current
     * song, equalizerView is still null and nothing happens.
     */
    public final void resumeEqualizer() {
        LottieAnimationView equalizer = this.equalizerView;
        if (equalizer != null) {
            equalizer.setAnimation("equalizer.json");
        }

        equalizer = this.equalizerView;
        if (equalizer != null) {
            equalizer.playAnimation();
        }
    }

    /**
     * Gathers the selected items first, then clears their flags, and finally rebinds every row so
     * each selection background resets; only entries reachable from items are touched.
     */
    public final void clearSelection() {
        ArrayList selected = new ArrayList();
        for (Object element : (Iterable) this.items) {
            if (((MusicItem) element).isSelected()) {
                selected.add(element);
            }
        }
        Iterator iterator = selected.iterator();

        while (iterator.hasNext()) {
            ((MusicItem) iterator.next()).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the current lists stay; otherwise both fields share the new
     * list and every row rebinds, which also recomputes where the ad rows fall.
     */
    public final void setItems(List newItems) {
        if (newItems != null) {
            this.allItems = newItems;
            this.items = newItems;
            notifyDataSetChanged();
        }
    }

}
