/*
 * Relays events to VideosFolderFragment either as a Kotlin Function1 or as a LiveData Observer,
 * since onChanged forwards each value to invoke. caseIndex, fixed at construction, picks the
 * branch: search text filters the adapter, a theme change reapplies styling and redraws, case 2
 * redraws, and any other value takes a newly loaded folder list.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class VideoFolderCallback implements Function1, androidx.lifecycle.Observer {
    public final int caseIndex;
    public final VideosFolderFragment fragment;

    public VideoFolderCallback(VideosFolderFragment videosFolderFragment, int i10) {
        this.caseIndex = i10;
        this.fragment = videosFolderFragment;
    }

    /** As a LiveData observer it takes each value like invoke. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        VideosFolderFragment videosFolderFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                int i10 = VideosFolderFragment.DEFAULT_VIEW_MODE;
                videosFolderFragment.getAdapter().getFilter().filter(charSequence);
                return unitValue;
            case 1:
                ThemeItem themeItem = (ThemeItem) obj;
                int i11 = VideosFolderFragment.DEFAULT_VIEW_MODE;
                // The theme is applied before notifyDataSetChanged so every row is rebound after
                // the change.
                videosFolderFragment.applyTheme();
                videosFolderFragment.getAdapter().notifyDataSetChanged();
                return unitValue;
            case 2:
                int i12 = VideosFolderFragment.DEFAULT_VIEW_MODE;
                videosFolderFragment.getAdapter().notifyDataSetChanged();
                return unitValue;
            default:
                List foldersList = (List) obj;
                int i13 = VideosFolderFragment.DEFAULT_VIEW_MODE;
                // The folder title becomes the folders string with the count in parentheses, so 3
                // folders put " (3)" after it. A null list throws at size().
                Log.d("videosList", "foldersList: " + foldersList.size());
                TextView textView = (TextView) videosFolderFragment.getBinding().foldersTitle;
                String string = videosFolderFragment.getString(R.string.folders);
                String countSuffix = " (" + foldersList.size() + ")";
                textView.setText(string + countSuffix);
                // The list and the fragment are then handed to delayedLoadCoroutine in a lambda
                // passed to dg1.N with the view's lifecycle scope and Dispatchers.Default.
                dg1.N(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(videosFolderFragment.getViewLifecycleOwner()), Dispatchers.getDefault(), null, (blockScope, blockContinuation) -> DelayedLoadCoroutineKt.delayedLoadCoroutine(videosFolderFragment, foldersList, blockContinuation), 2);
                return unitValue;
        }
    }
}
