/*
 * Inflates the fragment_transparent layout and returns it as the fragment's view, with no other
 * behaviour.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.BaseFragment;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class TransparentFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        dg1.q(inflater, "inflater");
        // false leaves attaching the view to the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_transparent, container, false);
        return view;
    }
}
