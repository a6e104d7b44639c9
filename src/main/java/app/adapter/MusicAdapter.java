package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;

import g2.u1_2;
import app.recycler.DiffListAdapter;

import app.actions.ClickAction;
import app.util.ThemeResources;
import app.databinding.MultiLayoutBinding;
import app.ui.callbacks.QueueListHolder;
import app.viewmodel.MusicViewModel;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;

/**
 * Lists music items; the row whose path matches the player's current song is highlighted and gets
 * the equalizer animation.
 */
public final class MusicAdapter extends DiffListAdapter {
    /**
     * Holds the animation view of the last row bound as playing. It is only replaced when another
     * playing row is bound, never cleared.
     */
    public LottieAnimationView playingAnimation;
    public QueueListHolder helper;
    public MusicViewModel playerViewModel;

    public MusicAdapter(PositionedItem positionedItem) {
        super(positionedItem);
    }

    /**
     * Every row uses the same audio-item layout; viewType is ignored.
     */
    @Override
    public final u1_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        dg1.q(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        MultiLayoutBinding inflateAudioItem = MultiLayoutBinding.inflateAudioItem(from, parent);
        return new LayoutViewHolder(this, inflateAudioItem);
    }

    @Override
    public final void onBindViewHolder(u1_2 bind, int position) {
        LayoutViewHolder holder = (LayoutViewHolder) bind;
        // The item comes from the differ's current list, so the position must index that list.
        MusicItem musicItem = (MusicItem) d.getCurrentList().get(position);
        dg1.m(musicItem);
        View itemView = holder.itemView;
        MultiLayoutBinding binding = holder.binding;
        MusicAdapter adapter = holder.adapter;

        TextView tvTitle = (TextView) binding.actionView;
        // TextView marquee scrolling only runs while the view is selected.
        tvTitle.setSelected(true);
        tvTitle.setText(musicItem.getTitle());

        TextView tvArtist = (TextView) binding.titleView;
        tvArtist.setText(musicItem.getArtistName());

        ImageView hiddenIcon = (ImageView) binding.imageView;
        // Hidden on every bind, so a recycled row never shows it.
        hiddenIcon.setVisibility(View.GONE);

        // The divider follows the current theme and is re-applied on each bind because rows are
        // recycled.
        int currentDrawable = ThemeResources.getDividerDrawable(ThemeResources.theme);
        binding.subtitleView.setBackgroundResource(currentDrawable);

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
        // With no view model or player, currentlyPlaying stays null.
        if (adapter.playerViewModel != null) {
            MusicPlayer mediaPlayer = adapter.playerViewModel.musicPlayer;
            if (mediaPlayer != null) {
                currentlyPlaying = mediaPlayer.getCurrentSong();
            }
        }
        boolean isPlaying = dg1.c(
                currentlyPlaying != null ? currentlyPlaying.getPath() : null,
                musicItem.getPath()
        );

        // Both branches set colours and animation state, because a recycled row may still carry
        // the other branch's settings.
        if (isPlaying) {
            LottieAnimationView animationView = (LottieAnimationView) binding.iconsLayout;
            adapter.playingAnimation = animationView;
            animationView.setAnimation("equalizer.json");

            // The equalizer is loaded for the playing row but only animates while playback state
            // is RESUMED; otherwise it stays still.
            if (adapter.playerViewModel != null) {
                androidx.lifecycle.LiveData playbackState = adapter.playerViewModel.playbackState;
                if (playbackState != null && dg1.c(playbackState.getValue(), PlaybackState.RESUMED)) {
                    animationView.playAnimation();
                }
            }

            tvTitle.setTextColor(itemView.getContext().getResources().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme),null ));
            tvArtist.setTextColor(itemView.getContext().getResources().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme), null));
        } else {
            // A non-playing row stops and hides any animation left from earlier use of this view.
            LottieAnimationView animationView = (LottieAnimationView) binding.iconsLayout;
            animationView.pauseAnimation();
            animationView.setVisibility(View.GONE);

            tvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
            tvArtist.setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
        }

// Item click
        itemView.setOnClickListener(new ItemClickListener(adapter, musicItem, position));

        hiddenIcon.setOnClickListener(new EmptyClickListener(0));

        ImageView favoriteIcon = (ImageView) binding.firstIcon;
        favoriteIcon.setOnClickListener(new ClickAction(adapter, musicItem, 3));
    }
}
