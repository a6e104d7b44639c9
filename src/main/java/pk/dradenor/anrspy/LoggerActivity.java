package pk.dradenor.anrspy;

import app.media.parse.VariantDispatcher;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.core.NightModeCheck;
import core.BarStyle;
import core.ScrimColors;
import core.HomeFragment2;
import core.KeyboardControllerBase;
import core.ArtistFragment;
import core.FlagConstants;
import core.Api30BarController;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.dg1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

import viewsupport.ViewSupport;
import viewsupport.ViewStore;
import kotlin.jvm.functions.Function1;

public final class LoggerActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // lightScrim is never read; the navigation style reads ScrimColors directly.
        int lightScrim = ScrimColors.light;
        Function1 function1 = NightModeCheck.INSTANCE;
        // The status bar gets no scrim in either mode, while the navigation bar gets the light or
        // dark scrim. The same function decides which mode applies from the view's resources.
        BarStyle statusBarStyle = new BarStyle(0, 0, function1);
        BarStyle navigationBarStyle = new BarStyle(ScrimColors.light, ScrimColors.dark, function1);
        View decorView = getWindow().getDecorView();
        dg1.p(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        dg1.p(resources, "view.resources");
        // Both flags come from the same function and resources, so the status and navigation bars
        // always agree on dark mode.
        boolean booleanValue = ((Boolean) function1.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        dg1.p(resources2, "view.resources");
        boolean booleanValue2 = ((Boolean) function1.invoke(resources2)).booleanValue();
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the system bar implementation matching the running API level.
        d_2 barController = sdkInt >= 30 ? new Api30BarController() : sdkInt >= 29 ? new FlagConstants() : sdkInt >= 28 ? new ArtistFragment() : sdkInt >= 26 ? new KeyboardControllerBase() : new HomeFragment2();
        Window window = getWindow();
        dg1.p(window, "window");
        barController.o(statusBarStyle, navigationBarStyle, window, decorView, booleanValue, booleanValue2);
        Window window2 = getWindow();
        dg1.p(window2, "window");
        barController.a(window2);
        // The window bars are configured before the layout is inflated.
        setContentView(R.layout.activity_logger);
        View findViewById = findViewById(R.id.main);
        VariantDispatcher variantDispatcher = new VariantDispatcher(13);
        WeakHashMap weakHashMap = ViewStore.entries;
        // The insets listener is attached to R.id.main so the content responds to the system bar
        // insets.
        ViewSupport.setInsetsListener(findViewById, variantDispatcher);
        Intent intent = getIntent();
        dg1.p(intent, "getIntent(...)");
        // A missing "details" extra yields null, and the text view then shows empty text.
        String stringExtra = intent.getStringExtra("details");
        ((TextView) findViewById(R.id.txtDetails)).setText(stringExtra);
        ((Button) findViewById(R.id.btnClose)).setOnClickListener(new com.google.android.material.datepicker.l_2(10, this));
    }
}
