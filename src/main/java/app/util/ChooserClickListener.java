package app.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Function;

import imagepicker.ImageSource;

import musicplayer.mp3player.audioplayer.mp3.musicapp.cropper.CropImageActivity;

/** Dialog click listener that runs a callback, or passes the chosen image source (camera for the first item, gallery otherwise) to a callback. */
public final class ChooserClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Function callback;

    public ChooserClickListener(Function callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Actions 0 and 1 cast the callback to UnitCallback; any other action casts it to
        // Function1, so the callback must match the action.
        switch (action) {
            case 0 -> ((Function0) callback).invoke();
            case 1 -> ((Function0) callback).invoke();
            default -> {
                Function1 function1 = (Function1) callback;
                int requestCode = CropImageActivity.requestCode;
                // The first list item (which == 0) picks the camera; any other item picks the
                // gallery.
                function1.invoke(which == 0 ? ImageSource.CAMERA : ImageSource.GALLERY);
            }
        }
    }
}
