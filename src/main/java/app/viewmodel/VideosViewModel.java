/*
 * Holds the state of the video screen: LiveData for videos, for folders and for a permission flag
 * that starts false, plus one DialogInputHolder repository exposed under two names. Both loading
 * and reloading after a delete go through requestVideoPermission. That method logs an analytics
 * event the first time, asks for the media permission, and hands what follows to a UiActionRunner
 * built with the activity and this ViewModel.
 */
package app.viewmodel;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;

import app.dispatch2.UiActionRunner;
import app.util.AnalyticsHelper;
import app.util.AppUtilsKt;
import media.DialogInputHolder;
import androidx.fragment.app.FragmentActivity;

public final class VideosViewModel extends ViewModel {

    public final DialogInputHolder repository;

    /** The repository under the name the video list uses when it fills the viewer's queue. */
    public final DialogInputHolder queueHolder;

    public final MutableLiveData<java.util.List> videosLiveData;

    public final MutableLiveData foldersLiveData;

    public final MutableLiveData permissionLiveData;

    public VideosViewModel(DialogInputHolder videoPlayerRepository) {
        dg1.q(videoPlayerRepository, "videoPlayerRepository");
        this.repository = videoPlayerRepository;
        // Both fields point to the same object, so a change made through one is seen through the
        // other.
        this.queueHolder = videoPlayerRepository;
        this.videosLiveData = new MutableLiveData();
        this.foldersLiveData = new MutableLiveData();
        // Starts false so observers see a defined value before any permission result arrives.
        this.permissionLiveData = new MutableLiveData(Boolean.FALSE);
    }

    @Override
    public final void onCleared() {
        // Empties the repository's item list, which queueHolder shares, when the ViewModel is
        // cleared; the list must be an ArrayList or the cast throws.
        DialogInputHolder videoRepository = this.repository;
        ((ArrayList) videoRepository.items).clear();
        Log.d("videosList", "onCleared");
    }

    /** Loads the videos: asks for the video permission, and the grant starts the load. */
    public final void loadVideos(FragmentActivity activity) {
        requestVideoPermission(activity);
    }

    /**
     * After a delete went through (the system's delete confirmation came back): loads the list
     * again, so the deleted videos drop out of it.
     */
    public final void delete(FragmentActivity activity) {
        loadVideos(activity);
    }

    public final void requestVideoPermission(FragmentActivity activity) {
        SharedPreferences sharedPreferences = AppUtilsKt.prefs;
        // The analytics event is logged only while the preference flag is unset, so only the first
        // time. With no preference store at all it is logged on every call, because the flag
        // cannot be saved.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("Fo_VideoPermission_show", false)) {
            SharedPreferences sharedPreferences2 = AppUtilsKt.prefs;
            SharedPreferences.Editor editorEdit = null;
            if (sharedPreferences2 != null) {
                editorEdit = sharedPreferences2.edit();
            }
            if (editorEdit != null) {
                editorEdit.putBoolean("Fo_VideoPermission_show", true);
            }
            if (editorEdit != null) {
                editorEdit.apply();
            }
            AnalyticsHelper.getInstance(activity).logScreenView("Fo_VideoPermission_show");
        }
        // API level 33 and above ask for the video permission set and older levels for the storage
        // permissions; the activity appears twice in the call, and the UiActionRunner receives the
        // result.
        AppUtilsKt.requestPermissions(activity, Build.VERSION.SDK_INT >= 33 ? AppUtilsKt.videoPermissions : AppUtilsKt.storagePermissions, activity, new UiActionRunner(activity, this, 15));
    }
}
