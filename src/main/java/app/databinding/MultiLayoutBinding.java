/*
 * Holds the child views of one of five layouts in a shared set of generically named fields, and
 * layoutId records which constructor filled them. Each constructor is chosen by its parameter
 * types and puts each view in a field whose name need not match the view's role, so a reader must
 * know layoutId to interpret a field. Two factories inflate a layout, look up every required child
 * in a fixed order and throw with the first missing id. Only the audio-item layout also gets a
 * second set of role-named aliases.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class MultiLayoutBinding {
    public final ViewGroup rootView;
    /**
     * These fields are typed View so that each constructor can put a different widget type in the
     * same slot; cast according to layoutId before calling widget methods.
     */
    public final View subtitleView;
    public final View nameView;
    public final View titleView;
    public final View imageView;
    public final View iconsLayout;
    /**
     * Typed Object because the layout-0 constructor stores values of types SongInfoOrVideoFoldersBinding and
     * BottomPlayerBinding in these two fields.
     */
    public final Object sideView;
    public final Object durationView;
    public final View actionView;
    public final View cardLayout;
    public final View thumbnailView;
    public final View menuView;
    public final View firstIcon;
    public final View secondIcon;
    /**
     * Identifies the constructor: 0 for the DrawerLayout-rooted layout, 1 for the audio item, 2
     * for the ConstraintLayout root holding a RecyclerView, 3 for the widgets screen and 4 for the
     * menu dialog. It is final, so it never changes after construction.
     */
    public final int layoutId;
    /**
     * Layout 1's views again, under the names the song list reads; null for the other layouts.
     */
    public View titleText;
    public View artistText;
    public View itemBackground;
    public View itemLayout;
    public View menuButton;
    public View favouriteButton;
    public View sortInfoText;
    public View equalizerAnimation;
    public View albumArtImage;
    public View placeholderIcon;

    /**
     * Layout 3.
     * fragment_widgets: imageView is the back button; the add buttons (classic, mini, simple,
     * standard, stylish) are subtitleView, titleView, sideView, nameView and durationView.
     */
    public MultiLayoutBinding(LinearLayout rootView, ImageView imageView, TextView subtitleView, TextView titleView, LinearLayout iconsLayout, TextView sideView, TextView nameView, TextView durationView, RelativeLayout cardLayout, ImageView firstIcon, ImageView secondIcon, ImageView thumbnailView, ImageView actionView, ImageView menuView) {
        layoutId = 3;
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.iconsLayout = iconsLayout;
        this.sideView = sideView;
        this.nameView = nameView;
        this.durationView = durationView;
        this.cardLayout = cardLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thumbnailView = thumbnailView;
        this.actionView = actionView;
        this.menuView = menuView;
    }

    /**
     * Inflates item_menu_dialog with no parent and binds it through the layout-4 constructor,
     * which the argument types select because the second argument is a LinearLayout. As a result,
     * addToPlaylist goes to subtitleView, artist to imageView, audioName to iconsLayout,
     * changeCover to sideView, deleteItem to titleView, duration to firstIcon, information to
     * secondIcon, playAll to nameView, ringtone to durationView, shareItem to thumbnailView,
     * thumbnail to actionView, trim to menuView and txtAddPlaylist to cardLayout.
     */
    public static MultiLayoutBinding inflateMenuDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.item_menu_dialog, null, false);
        // i2 is set to each id just before its lookup. When a lookup returns null, the nested ifs
        // fall through to the throw with i2 still naming that view.
        int i2 = R.id.addToPlaylist;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.addToPlaylist);
        if (linearLayout != null) {
            i2 = R.id.artist;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.artist);
            if (textView != null) {
                i2 = R.id.audioName;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.audioName);
                if (textView2 != null) {
                    i2 = R.id.changeCover;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.changeCover);
                    if (linearLayout2 != null) {
                        i2 = R.id.deleteItem;
                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.deleteItem);
                        if (linearLayout3 != null) {
                            i2 = R.id.duration;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.duration);
                            if (textView3 != null) {
                                i2 = R.id.information;
                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.information);
                                if (linearLayout4 != null) {
                                    i2 = R.id.playAll;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.playAll);
                                    if (linearLayout5 != null) {
                                        i2 = R.id.ringtone;
                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ringtone);
                                        if (linearLayout6 != null) {
                                            i2 = R.id.shareItem;
                                            LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.shareItem);
                                            if (linearLayout7 != null) {
                                                i2 = R.id.thumbnail;
                                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.thumbnail);
                                                if (shapeableImageView != null) {
                                                    i2 = R.id.trim;
                                                    LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.trim);
                                                    if (linearLayout8 != null) {
                                                        i2 = R.id.txtAddPlaylist;
                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtAddPlaylist);
                                                        if (textView4 != null) {
                                                            // The root is cast to LinearLayout only here, so a
                                                            // root of another type fails with ClassCastException
                                                            // after every child has been found.
                                                            return new MultiLayoutBinding((LinearLayout) inflate, linearLayout, textView, textView2, linearLayout2, linearLayout3, textView3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, shapeableImageView, linearLayout8, textView4);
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
        // Reached only when a lookup returned null. getResourceName turns i2 into the resource
        // name of the first absent view, in lookup order from addToPlaylist to txtAddPlaylist.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Inflates audio_item_layout with the given parent for its layout params but does not attach
     * it, as RecyclerView items must stay detached until the adapter adds them. The arguments
     * match the layout-1 constructor, which also fills the role-named aliases.
     */
    public static MultiLayoutBinding inflateAudioItem(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.audio_item_layout, recyclerView, false);
        int i2 = R.id.artist;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.artist);
        if (textView != null) {
            i2 = R.id.bottomLine;
            View findViewById = ViewFinder.findChildViewById(inflate, R.id.bottomLine);
            if (findViewById != null) {
                i2 = R.id.cardView;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.cardView);
                if (relativeLayout != null) {
                    i2 = R.id.equalizerAnimation;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.equalizerAnimation);
                    if (lottieAnimationView != null) {
                        i2 = R.id.favouriteIcon;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.favouriteIcon);
                        if (imageView != null) {
                            i2 = R.id.icons;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.icons);
                            if (linearLayout != null) {
                                // The root is cast only after the artist to icons children are
                                // found, so those missing views are reported before a wrong root
                                // type could surface.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                i2 = R.id.optionMenu;
                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.optionMenu);
                                if (imageView2 != null) {
                                    i2 = R.id.placeHolderIcon;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.placeHolderIcon);
                                    if (imageView3 != null) {
                                        i2 = R.id.sotingType;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.sotingType);
                                        if (textView2 != null) {
                                            i2 = R.id.thumbnail;
                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, R.id.thumbnail);
                                            if (shapeableImageView != null) {
                                                i2 = R.id.title;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
                                                if (textView3 != null) {
                                                    i2 = R.id.titleBar;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.titleBar);
                                                    if (linearLayout2 != null) {
                                                        // The root is passed twice, as rootView and as
                                                        // nameView, so itemLayout ends up being the same
                                                        // ConstraintLayout as rootView.
                                                        return new MultiLayoutBinding(constraintLayout, textView, findViewById, relativeLayout, lottieAnimationView, imageView, linearLayout, constraintLayout, imageView2, imageView3, textView2, shapeableImageView, textView3, linearLayout2);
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
        // i2 names the first child that came back null, in lookup order from artist to titleBar.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Layout 1, as inflateAudioItem fills it: artist goes to subtitleView, bottomLine to
     * imageView, cardView to cardLayout, the equalizer animation to iconsLayout, favouriteIcon to
     * titleView, icons to sideView, optionMenu to firstIcon, placeHolderIcon to secondIcon,
     * sotingType to durationView, thumbnail to thumbnailView, title to actionView and titleBar to
     * menuView.
     */
    public MultiLayoutBinding(ConstraintLayout rootView, TextView subtitleView, View imageView, RelativeLayout cardLayout, LottieAnimationView iconsLayout, ImageView titleView, LinearLayout sideView, ConstraintLayout nameView, ImageView firstIcon, ImageView secondIcon, TextView durationView, ShapeableImageView thumbnailView, TextView actionView, LinearLayout menuView) {
        layoutId = 1;
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.iconsLayout = iconsLayout;
        this.titleView = titleView;
        this.sideView = sideView;
        this.nameView = nameView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.actionView = actionView;
        this.menuView = menuView;
        // Each alias refers to the same view object as the generic field it copies, so either name
        // updates the same view. Only this constructor sets the aliases.
        this.titleText = actionView;
        this.artistText = subtitleView;
        this.itemBackground = imageView;
        this.itemLayout = nameView;
        this.menuButton = firstIcon;
        this.favouriteButton = titleView;
        this.sortInfoText = durationView;
        this.equalizerAnimation = iconsLayout;
        this.albumArtImage = thumbnailView;
        this.placeholderIcon = secondIcon;
    }

    /**
     * Layout 4, built by inflateMenuDialog, which shows which view sits in which field. The
     * role-named aliases stay null.
     */
    public MultiLayoutBinding(LinearLayout rootView, LinearLayout subtitleView, TextView imageView, TextView iconsLayout, LinearLayout sideView, LinearLayout titleView, TextView firstIcon, LinearLayout secondIcon, LinearLayout nameView, LinearLayout durationView, LinearLayout thumbnailView, ShapeableImageView actionView, LinearLayout menuView, TextView cardLayout) {
        layoutId = 4;
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.iconsLayout = iconsLayout;
        this.sideView = sideView;
        this.titleView = titleView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.nameView = nameView;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.actionView = actionView;
        this.menuView = menuView;
        this.cardLayout = cardLayout;
    }

    /**
     * Layout 2: the parameter types show a ConstraintLayout root with a RecyclerView in nameView,
     * a ProgressBar in secondIcon, a FrameLayout in subtitleView and nested layouts elsewhere. The
     * aliases stay null.
     */
    public MultiLayoutBinding(ConstraintLayout rootView, LinearLayout titleView, ImageView imageView, ConstraintLayout iconsLayout, ImageView firstIcon, FrameLayout subtitleView, TextView sideView, ProgressBar secondIcon, RecyclerView nameView, ConstraintLayout durationView, TextView thumbnailView, RelativeLayout cardLayout, RelativeLayout actionView, LinearLayout menuView) {
        layoutId = 2;
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.iconsLayout = iconsLayout;
        this.firstIcon = firstIcon;
        this.imageView = imageView;
        this.sideView = sideView;
        this.secondIcon = secondIcon;
        this.nameView = nameView;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.cardLayout = cardLayout;
        this.actionView = actionView;
        this.menuView = menuView;
    }

    /**
     * Layout 0: a DrawerLayout root with a BottomNavigationView in iconsLayout, an EditText in
     * nameView, fragment containers in thumbnailView and actionView, and a NavigationView in
     * menuView. subtitleView takes a second DrawerLayout parameter.
     */
    public MultiLayoutBinding(DrawerLayout rootView, FrameLayout imageView, BottomNavigationView iconsLayout, SongInfoOrVideoFoldersBinding sideView, ImageView titleView, ImageView firstIcon, DrawerLayout subtitleView, EditText nameView, BottomPlayerBinding durationView, FragmentContainerView thumbnailView, NavigationView menuView, ImageView secondIcon, FragmentContainerView actionView, RelativeLayout cardLayout) {
        layoutId = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.iconsLayout = iconsLayout;
        this.sideView = sideView;
        this.titleView = titleView;
        this.firstIcon = firstIcon;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.menuView = menuView;
        this.secondIcon = secondIcon;
        this.actionView = actionView;
        this.cardLayout = cardLayout;
    }
}
