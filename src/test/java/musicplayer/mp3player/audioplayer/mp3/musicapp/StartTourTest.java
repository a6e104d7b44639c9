package musicplayer.mp3player.audioplayer.mp3.musicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtilsKt;

/**
 * Starts the program as Android does: the manifest's application, then its launcher activity, and
 * follows each screen it opens. Each screen is reported (its activity and the texts it shows) and
 * saved as a PNG under target/screens/. The first start goes splash, language, dashboard; the
 * second goes from the splash straight to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTourTest {

    private int shot;

    @Test
    public void firstStartPicksALanguageAndTheSecondGoesStraightToTheDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application's startup coroutine opens the preferences on the IO dispatcher.
        for (int i = 0; i < 200 && AppUtilsKt.prefs == null; i++) {
            Thread.sleep(25);
        }
        assertNotNull("the application's startup set the preferences", AppUtilsKt.prefs);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);

        // First start: the splash waits for its start button, then opens the language screen.
        Activity splash = show(Robolectric.buildActivity(activityClass(launch), launch).setup().get());
        splash.findViewById(R.id.letsStartBtn).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity language = follow(splash);
        assertEquals("LanguageActivity", language.getClass().getSimpleName());

        // A language is picked from the list, then "done".
        RecyclerView list = language.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(2).performClick();
        language.findViewById(R.id.doneBtn).performClick();
        ShadowLooper.idleMainLooper();
        Activity dashboard = follow(language);
        assertEquals("DashboardActivity", dashboard.getClass().getSimpleName());
        assertEquals("ar", AppUtilsKt.prefs.getString("currentLanguage", null));

        // Second start: the splash's timer goes straight to the dashboard.
        Activity again = show(Robolectric.buildActivity(activityClass(launch), launch).setup().get());
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals("DashboardActivity", follow(again).getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Starts the activity that the given one started, as Android would, and shows it. */
    private Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started a screen", next);
        return show(Robolectric.buildActivity(activityClass(next), next).setup().get());
    }

    /** Reports the screen's activity and texts and saves it as a PNG. */
    private Activity show(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
