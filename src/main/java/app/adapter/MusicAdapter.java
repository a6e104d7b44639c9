/*
 * Shows the play queue as MusicItem rows and marks the song the player is on. onBindViewHolder
 * asks the attached MusicViewModel's player for the current song and compares paths. The matching
 * row shows an equalizer Lottie animation, which runs only while playback is RESUMED, and
 * theme-coloured text. Every other row hides the animation. The matching row's animation view is
 * stored in playingAnimation so setActiveTrackUi can start or pause it later without a rebind.
 * updateSongs(position, isForward) redraws just the two rows a skip affects. Taps, long presses
 * and the icon button are passed to listener objects or to the onItemClick callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.actions.ClickAction;
import app.util.ThemeResources;
import app.databinding.MultiLayoutBinding;
import app.ui.callbacks.QueueListHolder;
import app.viewmodel.MusicViewModel;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;

public final class MusicAdapter extends ListAdapter<MusicItem, RecyclerView.ViewHolder> {
    /**
     * Set by onBindViewHolder to the last row bound as the current song; it stays null until such
     * a row is bound.
     */
    public LottieAnimationView playingAnimation;
    public QueueListHolder helper;
    /**
     * Read at bind time to find the current song and playback state. While it is null, no row is
     * drawn as playing.
     */
    public MusicViewModel playerViewModel;
    /** The queue screen's row callback: the song, its view, and true to remove it or false to play it. */
    public Function3<MusicItem, View, Boolean, Unit> onItemClick;
    public int selectedPosition;

    public MusicAdapter(PositionedItem positionedItem) {
        super(positionedItem);
    }

    /** Plays the playing row's equalizer while playback runs and pauses it otherwise. */
    public final void setActiveTrackUi(boolean isPlaying) {
        if (playingAnimation == null) {
            return;
        }
        if (isPlaying) {
            // The animation is set again before play, as onBindViewHolder also does, so playing
            // always starts from the equalizer asset.
            playingAnimation.setAnimation("equalizer.json");
            playingAnimation.playAnimation();
        } else {
            playingAnimation.pauseAnimation();
        }
    }

    /** Hands a copy to the differ, so later edits of the caller's list don't reach the rows. */
    public final void updateSongs(List<MusicItem> songs) {
        submitList(new ArrayList<>(songs));
    }

    /**
     * Redraws the row of the song now playing and the one played before it: the row above after a
     * forward skip, the row below after a backward one.
     */
    public final void updateSongs(int position, boolean isForward) {
        // Example: position 5 moving forward redraws rows 5 and 4, and moving backward redraws 5
        // and 6. At position 0 moving forward, previous is -1, and the bounds check below skips
        // it.
        int previous = isForward ? position - 1 : position + 1;
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        dg1.q(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // One row layout serves every position, so viewType is not read.
        MultiLayoutBinding inflateAudioItem = MultiLayoutBinding.inflateAudioItem(from, parent);
        return new LayoutViewHolder(this, inflateAudioItem);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder bind, int position) {
        // The cast holds because onCreateViewHolder creates only LayoutViewHolder instances.
        LayoutViewHolder holder = (LayoutViewHolder) bind;
        MusicItem musicItem = (MusicItem) getCurrentList().get(position);
        dg1.m(musicItem);
        View itemView = holder.itemView;
        MultiLayoutBinding binding = holder.config;
        MusicAdapter adapter = holder.adapter;

        TextView tvTitle = (TextView) binding.actionView;
        // A TextView must be selected for a marquee-ellipsized title to scroll.
        tvTitle.setSelected(true);
        tvTitle.setText(musicItem.getTitle());

        TextView tvArtist = (TextView) binding.subtitleView;
        tvArtist.setText(musicItem.getArtistName());

        ImageView hiddenIcon = (ImageView) binding.titleView;
        hiddenIcon.setVisibility(View.GONE);

        // The divider drawable follows the current theme, so a change of theme shows on the next
        // bind.
        int currentDrawable = ThemeResources.getDividerDrawable(ThemeResources.theme);
        binding.imageView.setBackgroundResource(currentDrawable);

// Album art loading
        try {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(musicItem.getAlbumArtUri())
                    .override(400, 400))
                    .placeholder(R.drawable.music_icon_placeholder1))
                    .into((ShapeableImageView) binding.thumbnailView);
        } catch (Exception e) {
            // Artwork loading failures are ignored
        }

//✅ Highlight currently playing item
        MusicItem currentlyPlaying = null;
        // Without a view model or player, currentlyPlaying stays null and no row matches.
        if (adapter.playerViewModel != null) {
            MusicPlayer mediaPlayer = adapter.playerViewModel.musicPlayer;
            if (mediaPlayer != null) {
                currentlyPlaying = mediaPlayer.getCurrentSong();
            }
        }
        // Songs are compared by path, not by object, so a different MusicItem instance with the
        // same path still counts as playing.
        boolean isPlaying = dg1.c(
                currentlyPlaying != null ? currentlyPlaying.getPath() : null,
                musicItem.getPath()
        );

        if (isPlaying) {
            LottieAnimationView animationView = (LottieAnimationView) binding.iconsLayout;
            // This row's view becomes the one that setActiveTrackUi controls.
            adapter.playingAnimation = animationView;
            animationView.setVisibility(View.VISIBLE);
            animationView.setAnimation("equalizer.json");

            if (adapter.playerViewModel != null) {
                androidx.lifecycle.LiveData playbackState = adapter.playerViewModel.playbackState;
                // In any other state, or while no state is set, the animation stays on its first
                // frame.
                if (playbackState != null && dg1.c(playbackState.getValue(), PlaybackState.RESUMED)) {
                    animationView.playAnimation();
                }
            }

            tvTitle.setTextColor(itemView.getContext().getResources().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme),null ));
            tvArtist.setTextColor(itemView.getContext().getResources().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme), null));
        } else {
            LottieAnimationView animationView = (LottieAnimationView) binding.iconsLayout;
            // Pausing and hiding here stops an equalizer that a recycled view was still running
            // for the song it showed before.
            animationView.pauseAnimation();
            animationView.setVisibility(View.GONE);

            tvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
            tvArtist.setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
        }

// Item click
        itemView.setOnClickListener(new ItemClickListener(adapter, musicItem, position));
        // A long press takes the song out of the queue (the queue screen's row callback, true).
        itemView.setOnLongClickListener(v -> {
            if (adapter.onItemClick != null) {
                adapter.onItemClick.invoke(musicItem, v, true);
            }
            return true;
        });

        // The icon is hidden above, but it still gets a fresh listener on every bind.
        hiddenIcon.setOnClickListener(new EmptyClickListener(0));

        ImageView favoriteIcon = (ImageView) binding.firstIcon;
        // ClickAction with mode 3 gets the adapter and this row's song.
        favoriteIcon.setOnClickListener(new ClickAction(adapter, musicItem, 3));
    }
}
