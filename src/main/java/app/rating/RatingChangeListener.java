package app.rating;

import android.os.Handler;

import kotlin.jvm.internal.Ref;

import musicplayer.mp3player.audioplayer.mp3.musicapp.utils.ratingBar.CustomRatingBar;

/**
 * Star listener of the rate-us dialog: keeps the picked number of stars in the state it shares
 * with the rate task, then posts that task, which acts on the number.
 */
public final class RatingChangeListener implements CustomRatingBar.OnStarChangeListener {
    public final Ref.IntRef rateState;
    public final Handler handler;
    public final Runnable rateTask;

    public RatingChangeListener(Ref.IntRef rateState, Handler handler, Runnable rateTask) {
        this.rateState = rateState;
        this.handler = handler;
        this.rateTask = rateTask;
    }

    @Override
    public void onStarChange(CustomRatingBar ratingBar, int star) {
        this.rateState.element = star;
        this.handler.post(this.rateTask);
    }
}
