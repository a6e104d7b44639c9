/*
 * Builds its five star ImageViews in the constructor, giving them equal widths, and each click
 * handler keeps its own 1-based value. Every click goes through setStar, which repaints all stars
 * and then notifies the listener. star holds the last value set, whether by a tap or a direct
 * call.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.utils.ratingBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars for the rate-us dialog. Tapping a star fills it and the ones before it, and
 * tells the listener the number of stars picked (1 to 5).
 */
public class CustomRatingBar extends LinearLayout {
    public static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar ratingBar, int star);
    }

    public OnStarChangeListener onStarChangeListener;
    /**
     * 0 until setStar is first called. Direct callers can pass any value: 0 empties every star,
     * and anything above 5 fills them all.
     */
    public int star;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied on each pass so the click lambda captures that star's own number.
            final int value = i + 1;
            ImageView starView = new ImageView(context);
            starView.setImageResource(android.R.drawable.btn_star_big_off);
            starView.setOnClickListener(view -> setStar(value));
            // A width of 0 with weight 1 splits the row's width equally among the stars.
            addView(starView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    /**
     * Notifies the listener on every call, including calls from code and repeats of the same
     * value.
     */
    public void setStar(int star) {
        this.star = star;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(this, star);
        }
    }
}
