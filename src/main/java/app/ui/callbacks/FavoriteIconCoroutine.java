/*
 * Coroutine body that sets the player screen's favourite button to the filled or unfilled heart,
 * chosen by isFavourite, and tints it with the current theme's icon color. invoke builds a fresh
 * instance bound to the given continuation and runs invokeSuspend at once. The work therefore
 * finishes without suspending, and Unit is returned.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.internal.ads.ff1;

import app.util.AppUtilsKt;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FavoriteIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isFavourite;
    public final PlayerFragment fragment;

    public FavoriteIconCoroutine(boolean z, PlayerFragment playerFragment, Continuation continuation) {
        super(2, continuation);
        this.isFavourite = z;
        this.fragment = playerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values are copied into the new instance, so each run works on the same
        // fragment and flag.
        return new FavoriteIconCoroutine(this.isFavourite, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteIconCoroutine favoriteIconCoroutine = (FavoriteIconCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoriteIconCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        int drawableRes = this.isFavourite ? R.drawable.favourite_filled : R.drawable.favourite_unfilled;
        PlayerFragment playerFragment = this.fragment;
        // A detached fragment gives a null context. In that case the icon is left unchanged and
        // only an error is logged.
        Context context = AppUtilsKt.getSafeContext(playerFragment);
        if (context != null) {
            Drawable drawable = context.getDrawable(drawableRes);
            playerFragment.getBinding().favoriteSong.setImageDrawable(drawable);
            // The tint follows ThemeResources.theme at the moment of the call, so a later theme
            // change needs another run to recolor the icon.
            int color = context.getColor(ThemeResources.getThemeIconColor(ThemeResources.theme));
            playerFragment.getBinding().favoriteSong.setImageTintList(ColorStateList.valueOf(color));
        } else {
            int result = Log.e("updateFavoriteIcon", "Context is not available.");
            new Integer(result);
        }
        return Unit.INSTANCE;
    }
}
