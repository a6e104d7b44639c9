/*
 * One Function1 whose behavior is picked by the type given at construction. It covers small value
 * helpers for sequences and coroutine contexts, resets of shared static ad listeners, forwarding
 * to a shared list callback, and setup of PlaylistPickListener options. Each case casts its
 * argument to the type it expects, so passing the wrong type throws ClassCastException. Types 5
 * and up return Unit, and types 0 to 4 return a value taken from the argument.
 */
package app.util.sequence;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui.callbacks.AlbumListFragment;
import app.ui.callbacks.AllSongsFragment;

import app.util.PlaybackState2;

import adsdk.AdShowError;

import imageoptions.PickTrigger;
import imageoptions.PlaylistPickListener;

import app.ads.AdManager;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;

public final class MenuActionFunction implements Function1 {

    /**
     * Fixed for the instance. 15 and any other value not matched below, negatives included, fall
     * to the default branch.
     */
    public final int type;

    public MenuActionFunction(int type) {
        this.type = type;
    }

    @Override // app.callbacks.Function1
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        // Serves as the null fallback for cases 2 and 3.
        CoroutineDispatcher coroutineElement = null;
        switch (this.type) {
            case 0:
                // Returns true for null, so a FilteringSequence, with sendWhen false, keeps only
                // the non-null items.
                return Boolean.valueOf(obj == null);
            case 1:
                String line = (String) obj;
                // Returns the same string after passing it to dg1.q.
                dg1.q(line, "line");
                return line;
            case 2:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Yields the element when it is a CoroutineDispatcher, and otherwise null, since
                // coroutineElement starts out null.
                if (element instanceof CoroutineDispatcher) {
                    coroutineElement = (CoroutineDispatcher) element;
                }
                return coroutineElement;
            case 3:
                CoroutineContext.Element it = (CoroutineContext.Element) obj;
                // Follows the same pattern for ExecutorCoroutineDispatcher, and other elements
                // return the still-null coroutineElement.
                if (it instanceof ExecutorCoroutineDispatcher) {
                    return (ExecutorCoroutineDispatcher) it;
                }
                return coroutineElement;
            case 4:
                // Returns the argument unchanged.
                return obj;
            case 5:
                // A true argument posts false to isPlaying, and a false argument changes nothing.
                // Both return Unit.
                Boolean bool = (Boolean) obj;
                boolean openedWithFile = DashboardActivity.openedWithFile;
                if (bool.booleanValue()) {
                    PlaybackState2.isPlaying.postValue(Boolean.FALSE);
                }
                return unitValue;
            case 6:
                Integer position = (Integer) obj;
                boolean openedWithFile2 = DashboardActivity.openedWithFile;
                return unitValue;
            case 7:
                AdShowError it2 = (AdShowError) obj;
                // Any AdShowError clears the shared interstitial listener, and the content of the
                // error is not read.
                AdManager.interstitialListener = null;
                return unitValue;
            case 8:
                AdShowError it3 = (AdShowError) obj;
                // Does the same for the shared reward listener.
                AdManager.rewardListener = null;
                return unitValue;
            case 9:
                PlaylistPickListener options = (PlaylistPickListener) obj;
                int nextInt = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                dg1.q(options, "$this$options");
                PickTrigger trigger = PickTrigger.ON_TOUCH;
                // Cases 9 to 14 and the default run the same two steps: applyDefaults, then JPEG
                // as the compress format. The format is set last, so it follows whatever
                // applyDefaults did.
                options.applyDefaults();
                options.setCompressFormat(Bitmap.CompressFormat.JPEG);
                return unitValue;
            case 10:
                PlaylistPickListener options2 = (PlaylistPickListener) obj;
                int nextInt2 = AllSongsFragment.ZERO;
                dg1.q(options2, "$this$options");
                PickTrigger trigger2 = PickTrigger.ON_TOUCH;
                options2.applyDefaults();
                options2.setCompressFormat(Bitmap.CompressFormat.JPEG);
                return unitValue;
            case 11:
                List list = (List) obj;
                int nextInt3 = AllSongsFragment.ZERO;
                dg1.q(list, "list");
                // Forwards the list to the shared AdManager.listCallback when one is set. When
                // none is set the list is dropped, and Unit is still returned.
                Function1 function1 = AdManager.listCallback;
                if (function1 != null) {
                    function1.invoke(list);
                }
                return unitValue;
            case 12:
                PlaylistPickListener options3 = (PlaylistPickListener) obj;
                int nextInt4 = FavoriteFragment.DEFAULT_INDEX;
                dg1.q(options3, "$this$options");
                PickTrigger trigger3 = PickTrigger.ON_TOUCH;
                options3.applyDefaults();
                options3.setCompressFormat(Bitmap.CompressFormat.JPEG);
                return unitValue;
            case 13:
                PlaylistPickListener options4 = (PlaylistPickListener) obj;
                int nextInt5 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(options4, "$this$options");
                PickTrigger trigger4 = PickTrigger.ON_TOUCH;
                options4.applyDefaults();
                options4.setCompressFormat(Bitmap.CompressFormat.JPEG);
                return unitValue;
            case 14:
                PlaylistPickListener options5 = (PlaylistPickListener) obj;
                int nextInt6 = QueueListFragment.INITIAL_VALUE;
                dg1.q(options5, "$this$options");
                PickTrigger trigger5 = PickTrigger.ON_TOUCH;
                options5.applyDefaults();
                options5.setCompressFormat(Bitmap.CompressFormat.JPEG);
                return unitValue;
            default:
                PlaylistPickListener options6 = (PlaylistPickListener) obj;
                int nextInt7 = SongsDisplayFragment.INITIAL_VALUE;
                dg1.q(options6, "$this$options");
                PickTrigger trigger6 = PickTrigger.ON_TOUCH;
                options6.applyDefaults();
                options6.setCompressFormat(Bitmap.CompressFormat.JPEG);
                return unitValue;
        }
    }
}
