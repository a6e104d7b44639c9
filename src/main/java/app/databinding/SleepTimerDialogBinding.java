/*
 * Binds the sleep-timer dialog's views. The factory inflates sleep_timer_dialog, checks in a fixed
 * order that each required child is present, and passes them to the first constructor. A second
 * constructor stores a differently shaped set of views (an app bar, a coordinator, a recycler and
 * a progress bar) in the same fields, so the declared field types are common supertypes of both.
 * If any child is absent, the factory throws a NullPointerException naming that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class SleepTimerDialogBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout sixtyMinutesLay;
    public final LinearLayout thirtyMinutesLay;
    public final LinearLayout timerContainer;
    public final LinearLayout tenMinutesLay;
    public final View cancelBtn;
    public final TextView customTimerView;
    public final View sixtyMinutesView;
    public final View playLastOne;
    /**
     * A ViewGroup because it receives a LinearLayout from the dialog constructor and a
     * RelativeLayout from the other constructor.
     */
    public final ViewGroup twentyMinutesLay;
    /**
     * Button covers the AppCompatButton that both constructors pass.
     */
    public final Button startButton;
    public final View tenMinutesView;
    /**
     * Typed FrameLayout because it receives a TimePicker, which extends FrameLayout, from the
     * first constructor and a plain FrameLayout from the second.
     */
    public final FrameLayout timePicker;
    public final View updateTimerView;
    public final View turnOffView;
    public final View thirtyMinutes;
    public final View twentyMinutes;

    /**
     * inflateSleepTimerDialog passes the root LinearLayout as both rootLayout and timerContainer,
     * so those two fields hold the same view.
     */
    public SleepTimerDialogBinding(LinearLayout rootLayout, AppCompatButton cancelBtn, TextView customTimerView, LinearLayout timerContainer, CheckBox playLastOne, TextView sixtyMinutesView, LinearLayout sixtyMinutesLay, AppCompatButton startButton, TextView tenMinutesView, LinearLayout tenMinutesLay, TextView thirtyMinutes, LinearLayout thirtyMinutesLay, TimePicker timePicker, TextView turnOffView, TextView twentyMinutes, LinearLayout twentyMinutesLay, TextView updateTimerView) {
        this.rootLayout = rootLayout;
        this.cancelBtn = cancelBtn;
        this.customTimerView = customTimerView;
        this.timerContainer = timerContainer;
        this.playLastOne = playLastOne;
        this.sixtyMinutesView = sixtyMinutesView;
        this.sixtyMinutesLay = sixtyMinutesLay;
        this.startButton = startButton;
        this.tenMinutesView = tenMinutesView;
        this.tenMinutesLay = tenMinutesLay;
        this.thirtyMinutes = thirtyMinutes;
        this.thirtyMinutesLay = thirtyMinutesLay;
        this.timePicker = timePicker;
        this.turnOffView = turnOffView;
        this.twentyMinutes = twentyMinutes;
        this.twentyMinutesLay = twentyMinutesLay;
        this.updateTimerView = updateTimerView;
    }

    /**
     * Inflated without a parent, so the root's own layout_width and layout_height attributes are
     * not turned into LayoutParams; whoever shows the view supplies them.
     */
    public static SleepTimerDialogBinding inflateSleepTimerDialog(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.sleep_timer_dialog, null, false);
        // id tracks the view about to be looked up. If that lookup returns null, the chain of ifs
        // unwinds to the throw with id still naming that view.
        int id = R.id.cancelBtn;
        AppCompatButton cancelBtn = (AppCompatButton) ViewFinder.findChildViewById(view, R.id.cancelBtn);
        if (cancelBtn != null) {
            id = R.id.customTimer;
            TextView customTimer = (TextView) ViewFinder.findChildViewById(view, R.id.customTimer);
            if (customTimer != null) {
                // The cast comes after cancelBtn and customTimer are found, so a root that is not
                // a LinearLayout fails with ClassCastException only when those two children exist.
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.playLastOne;
                CheckBox playLastOne = (CheckBox) ViewFinder.findChildViewById(view, R.id.playLastOne);
                if (playLastOne != null) {
                    id = R.id.sixtyMinutes;
                    TextView sixtyMinutes = (TextView) ViewFinder.findChildViewById(view, R.id.sixtyMinutes);
                    if (sixtyMinutes != null) {
                        id = R.id.sixtyMinutesLay;
                        LinearLayout sixtyMinutesLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.sixtyMinutesLay);
                        if (sixtyMinutesLay != null) {
                            id = R.id.startBtn;
                            AppCompatButton startBtn = (AppCompatButton) ViewFinder.findChildViewById(view, R.id.startBtn);
                            if (startBtn != null) {
                                id = R.id.tenMinutes;
                                TextView tenMinutes = (TextView) ViewFinder.findChildViewById(view, R.id.tenMinutes);
                                if (tenMinutes != null) {
                                    id = R.id.tenMinutesLay;
                                    LinearLayout tenMinutesLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.tenMinutesLay);
                                    if (tenMinutesLay != null) {
                                        id = R.id.thirtyMinutes;
                                        TextView thirtyMinutes = (TextView) ViewFinder.findChildViewById(view, R.id.thirtyMinutes);
                                        if (thirtyMinutes != null) {
                                            id = R.id.thirtyMinutesLay;
                                            LinearLayout thirtyMinutesLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.thirtyMinutesLay);
                                            if (thirtyMinutesLay != null) {
                                                id = R.id.timePicker;
                                                TimePicker timePicker = (TimePicker) ViewFinder.findChildViewById(view, R.id.timePicker);
                                                if (timePicker != null) {
                                                    id = R.id.turnOffSleepTimer;
                                                    TextView turnOffSleepTimer = (TextView) ViewFinder.findChildViewById(view, R.id.turnOffSleepTimer);
                                                    if (turnOffSleepTimer != null) {
                                                        id = R.id.twentyMinutes;
                                                        TextView twentyMinutes = (TextView) ViewFinder.findChildViewById(view, R.id.twentyMinutes);
                                                        if (twentyMinutes != null) {
                                                            id = R.id.twentyMinutesLay;
                                                            LinearLayout twentyMinutesLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.twentyMinutesLay);
                                                            if (twentyMinutesLay != null) {
                                                                id = R.id.updateTimer;
                                                                TextView updateTimer = (TextView) ViewFinder.findChildViewById(view, R.id.updateTimer);
                                                                if (updateTimer != null) {
                                                                    // Renamed on the way in: startBtn becomes
                                                                    // startButton, customTimer becomes customTimerView,
                                                                    // turnOffSleepTimer becomes turnOffView, updateTimer
                                                                    // becomes updateTimerView, and the labels
                                                                    // sixtyMinutes and tenMinutes become
                                                                    // sixtyMinutesView and tenMinutesView.
                                                                    return new SleepTimerDialogBinding(rootLayout, cancelBtn, customTimer, rootLayout, playLastOne, sixtyMinutes, sixtyMinutesLay, startBtn, tenMinutes, tenMinutesLay, thirtyMinutes, thirtyMinutesLay, timePicker, turnOffSleepTimer, twentyMinutes, twentyMinutesLay, updateTimer);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Lookups run in alphabetical id order from cancelBtn to updateTimer, so if both startBtn
        // and timePicker are absent, the message names startBtn.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stores views whose types do not fit the field names: cancelBtn is a ConstraintLayout,
     * tenMinutesView an AppBarLayout, thirtyMinutes a CoordinatorLayout, turnOffView a ProgressBar
     * and twentyMinutes a RecyclerView. The field names describe only the dialog layout.
     */
    public SleepTimerDialogBinding(ConstraintLayout cancelBtn, Button startButton, LinearLayout rootLayout, AppBarLayout tenMinutesView, LinearLayout timerContainer, CoordinatorLayout thirtyMinutes, ConstraintLayout playLastOne, FrameLayout timePicker, LinearLayout sixtyMinutesLay, ProgressBar turnOffView, RecyclerView twentyMinutes, ConstraintLayout sixtyMinutesView, LinearLayout tenMinutesLay, TextView customTimerView, RelativeLayout twentyMinutesLay, ImageView updateTimerView, LinearLayout thirtyMinutesLay) {
        this.cancelBtn = cancelBtn;
        this.startButton = startButton;
        this.rootLayout = rootLayout;
        this.tenMinutesView = tenMinutesView;
        this.timerContainer = timerContainer;
        this.thirtyMinutes = thirtyMinutes;
        this.playLastOne = playLastOne;
        this.timePicker = timePicker;
        this.sixtyMinutesLay = sixtyMinutesLay;
        this.turnOffView = turnOffView;
        this.twentyMinutes = twentyMinutes;
        this.sixtyMinutesView = sixtyMinutesView;
        this.tenMinutesLay = tenMinutesLay;
        this.customTimerView = customTimerView;
        this.twentyMinutesLay = twentyMinutesLay;
        this.updateTimerView = updateTimerView;
        this.thirtyMinutesLay = thirtyMinutesLay;
    }
}
