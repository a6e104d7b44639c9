package app.adapter;

import android.view.View;
import android.widget.ImageView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;

public final class VisibilityAction implements a4.f_2 {
	public final int kind;
	public final Object target;

	public VisibilityAction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 0 expects a DriveModeHolder and any other kind a DriveModeFragment. A mismatched target
	 * fails the cast.
	 */
	public final void a() {
		switch (kind) {
			case 0:
				((ImageView) ((DriveModeHolder) target).binding.iconView).setVisibility(View.VISIBLE);
				return;
			default:
				((ImageView) ((DriveModeFragment) target).getBinding().thumbnail).setVisibility(View.VISIBLE);
				return;
		}
	}

	public final void b() {
		switch (kind) {
			case 0:
				((ImageView) ((DriveModeHolder) target).binding.iconView).setVisibility(View.GONE);
				return;
			// For kinds other than 0, both callbacks leave the image visible.
			default:
				((ImageView) ((DriveModeFragment) target).getBinding().thumbnail).setVisibility(View.VISIBLE);
				return;
		}
	}
}
