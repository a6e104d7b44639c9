/*
 * Coroutine body that refreshes the drive-mode favourite icon. create copies the captured flag and
 * fragment onto a new continuation, and invoke runs that copy at once through invokeSuspend.
 * invokeSuspend picks a drawable, sets it on the favoriteSong view and tints it with the current
 * theme's icon colour. It never suspends and returns Unit after one pass.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.ff1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.ThemeResources;
import kotlin.Unit;

public final class DriveModeFavouriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * True selects favourite_unfilled, false selects favourite_filled.
     */
    public final boolean $hasFavourite;
    public final DriveModeFragment this$0;

    public DriveModeFavouriteCoroutine(boolean hasFavourite, DriveModeFragment driveModeFragment, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.$hasFavourite = hasFavourite;
        this.this$0 = driveModeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DriveModeFavouriteCoroutine driveModeFavouriteCoroutine = new DriveModeFavouriteCoroutine(this.$hasFavourite, this.this$0, continuation);
        return driveModeFavouriteCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; each invoke builds a fresh instance through create and
        // runs it to completion.
        return ((DriveModeFavouriteCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(result);
        // Stays null when the fragment has no context, so setImageDrawable below clears the icon
        // in that case.
        Drawable drawable = null;
        if (this.$hasFavourite) {
            Context context = this.this$0.getContext();
            if (context != null) {
                drawable = context.getDrawable(R.drawable.favourite_unfilled);
            }
        } else {
            Context context2 = this.this$0.getContext();
            if (context2 != null) {
                drawable = context2.getDrawable(R.drawable.favourite_filled);
            }
        }
        ((ImageView) this.this$0.getBinding().favoriteSong).setImageDrawable(drawable);
        Context context3 = this.this$0.getContext();
        if (context3 != null) {
            ImageView favourite = (ImageView) this.this$0.getBinding().favoriteSong;
            // The tint colour resource depends on the shared ThemeResources.theme value read at
            // this moment.
            int iconColor = ThemeResources.getThemeIconColor(ThemeResources.theme);
            favourite.setImageTintList(ColorStateList.valueOf(context3.getColor(iconColor)));
        }
        return Unit.INSTANCE;
    }
}
