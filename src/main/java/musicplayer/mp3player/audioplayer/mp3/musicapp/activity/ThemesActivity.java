/*
 * Builds the theme-picker screen. It inflates the activity_themes layout and looks up 32 child
 * views one after another, stopping at the first one that cannot be found. When every lookup
 * succeeds, the views are copied into one ActivityThemesBinding held in the binding field, and the
 * inflated root becomes the content view. A horizontal RecyclerView is then given ten ThemeItem
 * entries through ThemePlaylistAdapter. Later code reaches views through getBinding, so binding
 * must be assigned before any call to it, and onCreate does this before its first use; a failed
 * lookup instead ends onCreate with a NullPointerException naming the id being searched for.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;
import app.ui.callbacks.ScreenClickListener;

import app.ui.LocaleBaseActivity;
import app.ui.ThemePlaylistAdapter;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;

import app.views.ViewFinder;

import java.util.Arrays;
import java.util.List;

import databinding.ActivityThemesBinding;

/**
 * Extends LocaleBaseActivity, so onCreate first passes the saved state to that base class's
 * onCreate and only then builds this screen's views.
 */
public final class ThemesActivity extends LocaleBaseActivity {

    public static final int initialPosition = 0;

    /**
     * Holds every view resolved in onCreate and stays null until onCreate assigns it after all
     * lookups succeed; reading the public field directly skips the check that getBinding performs
     * and can yield null before onCreate has finished.
     */
    public ActivityThemesBinding binding;

    /**
     * Returns the binding once onCreate has assigned it and otherwise never returns normally, so
     * callers can use the result without their own null check; calling it before the assignment in
     * onCreate ends in an exception rather than yielding null.
     */
    public final ActivityThemesBinding getBinding() {
        // Reads the field once into a local so that the null check and the returned value refer to
        // the same object.
        ActivityThemesBinding activityThemesBinding = this.binding;
        // A non-null field is handed back as is, with no copying or re-inflation, so every caller
        // sees the same view instances.
        if (activityThemesBinding != null) {
            return activityThemesBinding;
        }
        // Fails with an uninitialized-property error for "binding"
        dg1.j0("binding");
        // Reached only if the preceding call returns normally; throwing null raises a
        // NullPointerException, so the method can neither fall off its end nor return null.
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before any view work: Android raises an exception for an activity whose
        // onCreate never reaches the framework implementation, and the saved state is passed on
        // unchanged.
        super.onCreate(savedInstanceState);
        // Inflates with no parent and attachToRoot false, so the returned view is the layout's own
        // root rather than a container; it is attached later by setContentView, once every
        // required child has been confirmed present.
        View youRoot = getLayoutInflater().inflate(R.layout.activity_themes, null, false);
        // youId holds the id being looked up, so a missing view can be reported by name
        int youId = R.id.backBtn;
        ImageView backBtn = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.backBtn);
        // Each following block sets youId to the next id before its lookup and nests the rest
        // inside a non-null check, so the first null result leaves youId pointing at the view that
        // was not found and control drops straight to the throw at the end. For example, if
        // backBtn resolves but backgroundTheme does not, youId is R.id.backgroundTheme when the
        // exception message is built.
        if (backBtn != null) {
            youId = R.id.backgroundTheme;
            ConstraintLayout backgroundTheme = (ConstraintLayout) ViewFinder.findChildViewById(youRoot, R.id.backgroundTheme);
            if (backgroundTheme != null) {
                youId = R.id.backwardIcon;
                ImageView backwardIcon = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.backwardIcon);
                if (backwardIcon != null) {
                    youId = R.id.buttonNext;
                    ImageView buttonNext = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.buttonNext);
                    if (buttonNext != null) {
                        youId = R.id.buttonPrevious;
                        ImageView buttonPrevious = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.buttonPrevious);
                        if (buttonPrevious != null) {
                            youId = R.id.centerControls;
                            LinearLayout centerControls = (LinearLayout) ViewFinder.findChildViewById(youRoot, R.id.centerControls);
                            if (centerControls != null) {
                                youId = R.id.completionState;
                                ImageView completionState = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.completionState);
                                if (completionState != null) {
                                    youId = R.id.controls;
                                    LinearLayout controls = (LinearLayout) ViewFinder.findChildViewById(youRoot, R.id.controls);
                                    if (controls != null) {
                                        youId = R.id.cutterIcon;
                                        ImageView cutterIcon = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.cutterIcon);
                                        if (cutterIcon != null) {
                                            youId = R.id.divider;
                                            // divider is kept as a plain View with no cast, so the
                                            // layout may declare it as any view type; every other
                                            // lookup casts to a concrete widget class and would
                                            // throw ClassCastException if the layout used an
                                            // incompatible type for that id.
                                            View divider = ViewFinder.findChildViewById(youRoot, R.id.divider);
                                            if (divider != null) {
                                                youId = R.id.equalizerIcon;
                                                ImageView equalizerIcon = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.equalizerIcon);
                                                if (equalizerIcon != null) {
                                                    youId = R.id.favoriteSong;
                                                    ImageView favoriteSong = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.favoriteSong);
                                                    if (favoriteSong != null) {
                                                        youId = R.id.forwardIcon;
                                                        ImageView forwardIcon = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.forwardIcon);
                                                        if (forwardIcon != null) {
                                                            youId = R.id.imgCard;
                                                            ImageView imgCard = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.imgCard);
                                                            if (imgCard != null) {
                                                                youId = R.id.mainLayContainer;
                                                                CardView mainLayContainer = (CardView) ViewFinder.findChildViewById(youRoot, R.id.mainLayContainer);
                                                                if (mainLayContainer != null) {
                                                                    youId = R.id.mainTopBar;
                                                                    RelativeLayout mainTopBar = (RelativeLayout) ViewFinder.findChildViewById(youRoot, R.id.mainTopBar);
                                                                    if (mainTopBar != null) {
                                                                        youId = R.id.muteUnMute;
                                                                        ImageView muteUnMute = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.muteUnMute);
                                                                        if (muteUnMute != null) {
                                                                            youId = R.id.optionMenu;
                                                                            ImageView optionMenu = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.optionMenu);
                                                                            if (optionMenu != null) {
                                                                                youId = R.id.playControl;
                                                                                LinearLayout playControl = (LinearLayout) ViewFinder.findChildViewById(youRoot, R.id.playControl);
                                                                                if (playControl != null) {
                                                                                    youId = R.id.playPauseIcon;
                                                                                    ImageView playPauseIcon = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.playPauseIcon);
                                                                                    if (playPauseIcon != null) {
                                                                                        youId = R.id.playlistIcon;
                                                                                        ImageView playlistIcon = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.playlistIcon);
                                                                                        if (playlistIcon != null) {
                                                                                            youId = R.id.playlistName;
                                                                                            TextView playlistName = (TextView) ViewFinder.findChildViewById(youRoot, R.id.playlistName);
                                                                                            if (playlistName != null) {
                                                                                                youId = R.id.recyclerView;
                                                                                                // recyclerView is the list that receives the theme
                                                                                                // adapter after setContentView; if it cannot be
                                                                                                // found, onCreate stops here before any adapter is
                                                                                                // created.
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(youRoot, R.id.recyclerView);
                                                                                                if (recyclerView != null) {
                                                                                                    youId = R.id.seekBar;
                                                                                                    SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(youRoot, R.id.seekBar);
                                                                                                    if (seekBar != null) {
                                                                                                        youId = R.id.seekBarControls;
                                                                                                        ConstraintLayout seekBarControls = (ConstraintLayout) ViewFinder.findChildViewById(youRoot, R.id.seekBarControls);
                                                                                                        if (seekBarControls != null) {
                                                                                                            // These two ids use snake_case while the matching
                                                                                                            // binding fields use camelCase; the mapping is
                                                                                                            // written by hand in the assignments below, so
                                                                                                            // renaming either side means updating both places.
                                                                                                            youId = R.id.seek_bar_end_time;
                                                                                                            TextView seekBarEndTime = (TextView) ViewFinder.findChildViewById(youRoot, R.id.seek_bar_end_time);
                                                                                                            if (seekBarEndTime != null) {
                                                                                                                youId = R.id.seek_bar_start_time;
                                                                                                                TextView seekBarStartTime = (TextView) ViewFinder.findChildViewById(youRoot, R.id.seek_bar_start_time);
                                                                                                                if (seekBarStartTime != null) {
                                                                                                                    youId = R.id.sleepTimer;
                                                                                                                    ImageView sleepTimer = (ImageView) ViewFinder.findChildViewById(youRoot, R.id.sleepTimer);
                                                                                                                    if (sleepTimer != null) {
                                                                                                                        youId = R.id.sleepTimerIcon;
                                                                                                                        LinearLayout sleepTimerIcon = (LinearLayout) ViewFinder.findChildViewById(youRoot, R.id.sleepTimerIcon);
                                                                                                                        if (sleepTimerIcon != null) {
                                                                                                                            youId = R.id.songTitle;
                                                                                                                            TextView songTitle = (TextView) ViewFinder.findChildViewById(youRoot, R.id.songTitle);
                                                                                                                            if (songTitle != null) {
                                                                                                                                youId = R.id.themeSelectionBar;
                                                                                                                                LinearLayout themeSelectionBar = (LinearLayout) ViewFinder.findChildViewById(youRoot, R.id.themeSelectionBar);
                                                                                                                                if (themeSelectionBar != null) {
                                                                                                                                    youId = R.id.updateTimer;
                                                                                                                                    // Last lookup in the chain; when it succeeds youId
                                                                                                                                    // still holds R.id.updateTimer, but the value is no
                                                                                                                                    // longer needed because the return below skips the
                                                                                                                                    // throw.
                                                                                                                                    TextView updateTimer = (TextView) ViewFinder.findChildViewById(youRoot, R.id.updateTimer);
                                                                                                                                    // Innermost success branch, reached only when all 32
                                                                                                                                    // lookups returned non-null, so every binding field
                                                                                                                                    // assigned below receives a non-null view.
                                                                                                                                    if (updateTimer != null) {
                                                                                                                                        // The cast assumes the layout's root element is a
                                                                                                                                        // ConstraintLayout; a different root type throws
                                                                                                                                        // ClassCastException here, even though every child
                                                                                                                                        // lookup has already passed.
                                                                                                                                        ConstraintLayout root = (ConstraintLayout) youRoot;
                                                                                                                                        // The binding is filled field by field in a local
                                                                                                                                        // variable and stored into this.binding only after
                                                                                                                                        // every field is set, so getBinding never hands out
                                                                                                                                        // a partly filled binding.
                                                                                                                                        ActivityThemesBinding binding = new ActivityThemesBinding();
                                                                                                                                        binding.root = root;
                                                                                                                                        binding.backBtn = backBtn;
                                                                                                                                        binding.backgroundTheme = backgroundTheme;
                                                                                                                                        binding.backwardIcon = backwardIcon;
                                                                                                                                        binding.buttonNext = buttonNext;
                                                                                                                                        binding.buttonPrevious = buttonPrevious;
                                                                                                                                        binding.centerControls = centerControls;
                                                                                                                                        binding.completionState = completionState;
                                                                                                                                        binding.controls = controls;
                                                                                                                                        binding.cutterIcon = cutterIcon;
                                                                                                                                        binding.divider = divider;
                                                                                                                                        binding.equalizerIcon = equalizerIcon;
                                                                                                                                        binding.favoriteSong = favoriteSong;
                                                                                                                                        binding.forwardIcon = forwardIcon;
                                                                                                                                        binding.imgCard = imgCard;
                                                                                                                                        binding.mainLayContainer = mainLayContainer;
                                                                                                                                        binding.mainTopBar = mainTopBar;
                                                                                                                                        binding.muteUnMute = muteUnMute;
                                                                                                                                        binding.optionMenu = optionMenu;
                                                                                                                                        binding.playControl = playControl;
                                                                                                                                        binding.playPauseIcon = playPauseIcon;
                                                                                                                                        binding.playlistIcon = playlistIcon;
                                                                                                                                        binding.playlistName = playlistName;
                                                                                                                                        binding.recyclerView = recyclerView;
                                                                                                                                        binding.seekBar = seekBar;
                                                                                                                                        binding.seekBarControls = seekBarControls;
                                                                                                                                        binding.seekBarEndTime = seekBarEndTime;
                                                                                                                                        binding.seekBarStartTime = seekBarStartTime;
                                                                                                                                        binding.sleepTimer = sleepTimer;
                                                                                                                                        binding.sleepTimerIcon = sleepTimerIcon;
                                                                                                                                        binding.songTitle = songTitle;
                                                                                                                                        binding.themeSelectionBar = themeSelectionBar;
                                                                                                                                        binding.updateTimer = updateTimer;
                                                                                                                                        // Storing the binding here is what lets the
                                                                                                                                        // getBinding calls below succeed; moving any of them
                                                                                                                                        // above this line would make getBinding throw.
                                                                                                                                        this.binding = binding;

                                                                                                                                        // Attaches the inflated root as the activity's
                                                                                                                                        // content; the cast matches the ConstraintLayout
                                                                                                                                        // stored in root a few lines above.
                                                                                                                                        setContentView((ConstraintLayout) getBinding().root);

                                                                                                                                        // The adapter is built with this activity and
                                                                                                                                        // receives its data through its public items field
                                                                                                                                        // rather than through the constructor.
                                                                                                                                        ThemePlaylistAdapter adapter = new ThemePlaylistAdapter(this);
                                                                                                                                        // Ten ThemeItem entries, each pairing a drawable
                                                                                                                                        // resource id with an int; the ints run from 1 to 10
                                                                                                                                        // in list order.
                                                                                                                                        List themeItemList = Arrays.asList(new ThemeItem[]{
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_1, 1),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_1, 2),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_2, 3),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_3, 4),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_4, 5),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_5, 6),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_6, 7),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_10, 8),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_7, 9),
                                                                                                                                                new ThemeItem(R.drawable.themes_icon_8, 10),
                                                                                                                                        });

                                                                                                                                        // Arrays.asList returns a fixed-size list backed by
                                                                                                                                        // the array, so copying it into an ArrayList gives
                                                                                                                                        // the adapter a list that also supports add and
                                                                                                                                        // remove.
                                                                                                                                        adapter.items = new ArrayList<>(themeItemList);

                                                                                                                                        ((RecyclerView) getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                                                                                                        ((RecyclerView) getBinding().recyclerView).setAdapter(adapter);

                                                                                                                                        ((ImageView) getBinding().backBtn).setOnClickListener(new ScreenClickListener(4, this));
                                                                                                                                        // Before this return the RecyclerView gets a
                                                                                                                                        // LinearLayoutManager with orientation 0, which is
                                                                                                                                        // LinearLayoutManager.HORIZONTAL, and reverseLayout
                                                                                                                                        // false, so themes scroll sideways from the start
                                                                                                                                        // edge. The adapter is attached after the layout
                                                                                                                                        // manager, and the back button gets a
                                                                                                                                        // ScreenClickListener built from the value 4 and
                                                                                                                                        // this activity. Returning here is the only way
                                                                                                                                        // onCreate completes without throwing.
                                                                                                                                        return;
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
            }
        }
        // Reached from any failed lookup, with youId holding the id that was not found;
        // getResourceName turns it into a readable name of the form package:id/name for the
        // message. Because the exception leaves onCreate before setContentView, no content view is
        // set and the activity fails to start.
        throw new NullPointerException("Missing required view with ID: ".concat(youRoot.getResources().getResourceName(youId)));
    }
}
