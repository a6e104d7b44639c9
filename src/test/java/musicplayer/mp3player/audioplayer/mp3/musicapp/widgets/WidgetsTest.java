/*
 * Checks, under a plain Application, that Widgets1.pendingIntentFlags give a usable broadcast
 * PendingIntent and that the manifest declares Widgets1 as a receiver with app widget provider
 * metadata.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.widgets;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    @Test
    public void widgetButtonFlagsMakeAnIntentAndTheProviderIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // From API 31 a PendingIntent without a mutability flag is refused.
        PendingIntent intent = PendingIntent.getBroadcast(app, 0, new Intent("playPauseBtn"), Widgets1.pendingIntentFlags);
        assertNotNull(intent);

        // GET_META_DATA is needed for metaData to be filled in; without it, metaData would be
        // null.
        ActivityInfo info = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, Widgets1.class), PackageManager.GET_META_DATA);
        assertNotNull(info.metaData.get("android.appwidget.provider"));
    }
}
