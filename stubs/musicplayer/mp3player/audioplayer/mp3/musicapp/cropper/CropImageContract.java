// Stand-in for the bundled image cropper's activity-result contract: launched with crop options,
// it runs CropImageActivity and gives back the crop result.
package musicplayer.mp3player.audioplayer.mp3.musicapp.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import imageoptions.PlaylistPickListener;
import je.w_2;

public final class CropImageContract extends ActivityResultContract<PlaylistPickListener, w_2> {
    @Override
    public Intent createIntent(Context context, PlaylistPickListener options) {
        // Only the Uri, aspect ratio and compression settings reach the activity; guidelines is
        // dropped here, unlike the cropper, whose contract passes all its options.
        return new Intent(context, CropImageActivity.class)
                .setData(options.uri)
                .putExtra(CropImageActivity.EXTRA_ASPECT_X, options.aspectRatioX)
                .putExtra(CropImageActivity.EXTRA_ASPECT_Y, options.aspectRatioY)
                .putExtra(CropImageActivity.EXTRA_FORMAT, options.compressFormat.name())
                .putExtra(CropImageActivity.EXTRA_QUALITY, options.compressQuality);
    }

    @Override
    public w_2 parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new w_2(null);
        }
        return new w_2(intent.getData());
    }
}
