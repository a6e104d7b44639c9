/*
 * Glide request listener that shows or hides a fallback image around an art load, with kind
 * deciding what target is. For kind 0, target is a DriveModeHolder whose icon view shows when the
 * load fails and hides when it succeeds. For any other kind, target is a DriveModeFragment whose
 * binding's thumbnail is made visible either way. Both callbacks return false, so Glide still
 * handles the result on the image target as usual.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;

public final class VisibilityAction implements RequestListener {
	public final int kind;
	public final Object target;

	public VisibilityAction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public final boolean onLoadFailed(GlideException e, Object model, Target imageTarget, boolean isFirstResource) {
		switch (kind) {
			case 0:
				((ImageView) ((DriveModeHolder) target).binding.iconView).setVisibility(View.VISIBLE);
				return false;
			default:
				((ImageView) ((DriveModeFragment) target).getBinding().thumbnail).setVisibility(View.VISIBLE);
				return false;
		}
	}

	public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
		switch (kind) {
			case 0:
				((ImageView) ((DriveModeHolder) target).binding.iconView).setVisibility(View.GONE);
				return false;
			default:
				((ImageView) ((DriveModeFragment) target).getBinding().thumbnail).setVisibility(View.VISIBLE);
				return false;
		}
	}
}
