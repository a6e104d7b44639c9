/*
 * This test builds a bare FragmentActivity under a plain Application, so the app's own startup
 * does not run. It adds a TransparentFragment to the content container and checks the view the
 * fragment manager got from it: a FrameLayout whose parent is that container, with its view
 * lifecycle RESUMED.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The served fragment manager makes a project fragment's view through the fragment's own view factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentViewTest {

    @Test
    public void transparentFragmentViewIsMadeAndAttachedByTheFragmentManager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup container = activity.findViewById(android.R.id.content);
        TransparentFragment fragment = new TransparentFragment();

        // commitNow runs the transaction synchronously, so the view exists and its lifecycle has
        // caught up with the resumed activity before the asserts below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View view = fragment.getView();
        assertNotNull("the fragment manager got no view from the fragment", view);
        // fragment_transparent's root, placed by the fragment manager in the container it was added to
        assertTrue(view instanceof FrameLayout);
        assertSame(container, view.getParent());
        assertEquals(Lifecycle.State.RESUMED, fragment.getViewLifecycleOwner().getLifecycle().getCurrentState());
    }
}
