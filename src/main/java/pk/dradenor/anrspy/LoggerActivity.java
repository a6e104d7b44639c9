/*
 * Shows a detail screen: the launching intent's "details" text goes into a text view, and a close
 * button gets a click listener built with this activity. Before the layout is set, edge-to-edge
 * drawing is enabled, with both bar styles sharing one NightModeCheck function, and the root view
 * receives an insets listener.
 */
package pk.dradenor.anrspy;


import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.core.NightModeCheck;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.ads.dg1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

import kotlin.jvm.functions.Function1;

public final class LoggerActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Function1 function1 = NightModeCheck.INSTANCE;
        // Zero scrim colours make the status bar transparent in both modes; the shared function
        // decides which mode applies.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, function1);
        // The navigation bar keeps EdgeToEdge's default light and dark scrims.
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim(), function1);
        // EdgeToEdge picks the system bar implementation matching the running API level.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        setContentView(R.layout.activity_logger);
        View findViewById = findViewById(R.id.main);
        SystemBarsPaddingListener variantDispatcher = new SystemBarsPaddingListener();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, variantDispatcher);
        Intent intent = getIntent();
        dg1.p(intent, "getIntent(...)");
        // A missing extra gives null, which the text view shows as empty text.
        String stringExtra = intent.getStringExtra("details");
        ((TextView) findViewById(R.id.txtDetails)).setText(stringExtra);
        ((Button) findViewById(R.id.btnClose)).setOnClickListener(new app.ui.callbacks.ScreenClickListener(10, this));
    }
}
