/*
 * Inflates the albums layout through AlbumsBinding.inflate under Robolectric. It checks that each
 * field of the binding is the exact view the root's findViewById returns for that id, with the
 * expected widget type. The parent is passed in yet must stay empty.
 */
package app.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The albums screen's binding, built by AlbumsBinding.inflate from fragment_albums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumsBindingTest {

    @Test
    public void bindingHoldsTheViewsOfItsLayout() {
        // The context carries the app theme so the theme attributes used by the layout resolve
        // when it is inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);

        AlbumsBinding binding = AlbumsBinding.inflate(LayoutInflater.from(context), parent);

        // The inflated root fills both rootView and rootLayout, and is not attached to parent.
        assertTrue(binding.rootView instanceof ConstraintLayout);
        // One object sits behind both fields: the root itself is the binding's rootLayout.
        assertSame(binding.rootView, binding.rootLayout);
        assertEquals(0, parent.getChildCount());
        ConstraintLayout root = (ConstraintLayout) binding.rootView;
        // assertSame, not equality, so a field bound to any other view instance with the same id
        // fails.
        assertSame(root.findViewById(R.id.folderCount), binding.folderCount);
        assertSame(root.findViewById(R.id.listViewType), binding.listViewType);
        assertSame(root.findViewById(R.id.recyclerView), binding.recyclerView);
        assertSame(root.findViewById(R.id.sortingBtn), binding.sortingBtn);
        assertSame(root.findViewById(R.id.topBar), binding.topBar);
        assertSame(root.findViewById(R.id.tvNoItemFound), binding.tvNoItemFound);
        // The type checks catch a layout whose view under one of these ids changes kind, for
        // example a topBar that is no longer a RelativeLayout.
        assertTrue(binding.folderCount instanceof TextView);
        assertTrue(binding.listViewType instanceof ImageView);
        assertTrue(binding.recyclerView instanceof RecyclerView);
        assertTrue(binding.sortingBtn instanceof ImageView);
        assertTrue(binding.topBar instanceof RelativeLayout);
        assertTrue(binding.tvNoItemFound instanceof LinearLayout);
    }
}
