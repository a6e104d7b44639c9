/*
 * Shows songs as rows that can be ticked one by one for a multiple selection. onCreateViewHolder
 * inflates the row layout and wraps its child views in a FragmentBinding held by a
 * SongSelectionHolder. onBindViewHolder fills that binding from the MusicItem at the same position
 * in items, adding a date, length or size column chosen by the saved sort type, and album art only
 * when its URI can be opened. The selected flag lives on each MusicItem: the click handlers
 * attached at bind time flip it, and getSelectedCount counts it over items. The listener gives
 * those handlers the fragment whose selection mode they end.
 */
package app.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppOpenManager;
import app.databinding.FragmentBinding;
import app.ui.callbacks.SongsSelectionHolder;
import app.util.AppUtilsKt;
import app.util.PlaybackState2;
import app.util.ThemeResources;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.imageview.ShapeableImageView;


import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import androidx.viewbinding.ViewBindings;

public final class SongsSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	/**
	 * Built once in the constructor with this adapter, and getFilter returns this same instance
	 * each time.
	 */
	public final ListFilter songFilter;
	/**
	 * The list shown: its size is the item count, positions index into it, and getSelectedCount
	 * walks it.
	 */
	public List items;
	public List originalItems;
	/**
	 * Optional; when null, clearing the last selection leaves selection mode as it is.
	 */
	public SongsSelectionHolder listener;

	/**
	 * Both lists start empty and distinct, so changing one does not change the other.
	 */
	public SongsSelectionAdapter() {
		List list = new ArrayList<>();
		this.originalItems = list;
		list = new ArrayList<>();
		this.items = list;
		this.songFilter = new ListFilter(3, this);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	/**
	 * Only SongSelectionHolder rows are filled, and any other holder is left as it is. Every view
	 * is set on each bind, because a recycled row still shows the previous song's values.
	 */
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SongSelectionHolder) {
			MusicItem song = (MusicItem) this.items.get(position);
			SongSelectionHolder songHolder = (SongSelectionHolder) holder;
			dg1.q(song, "item");
			StringBuilder sb = new StringBuilder("bind: ");
			sb.append(song.isSelected());
			Log.d("onChangeList", sb.toString());
			FragmentBinding binding = songHolder.binding;
			((TextView) binding.title).setText(song.getTitle());
			String artistName = song.getArtistName();
			((TextView) binding.artist).setText(artistName);
			((View) binding.bottomLine).setBackgroundResource(ThemeResources.getDividerDrawable(ThemeResources.theme));
			CompoundButton checkBox = (CheckBox) binding.checkBox;
			View itemView = songHolder.itemView;
			checkBox.setButtonTintList(ColorStateList.valueOf(itemView.getContext().getColor(R.color.white)));
			TextView title = (TextView) binding.title;
			Resources resources = itemView.getContext().getResources();
			title.setTextColor(resources.getColor(R.color.white, null));
			((TextView) binding.artist).setTextColor(itemView.getContext().getResources().getColor(R.color.white, null));
			((CheckBox) binding.checkBox).setChecked(song.isSelected());
			songHolder.updateSelectionBackground(song);
			// The sort column follows the saved sort type, with "date" used when the key is unset.
			// If the preferences are missing, the value is null and the column is left untouched;
			// an unknown type also leaves it untouched.
			SharedPreferences prefs = AppUtilsKt.prefs;
			String sortingType = prefs != null ? prefs.getString("SORTING_SELECTED_TYPE", "date") : null;
			if (sortingType != null) {
				// The hash codes only pick a branch; each branch then checks equals as well, so
				// another string with the same hash does nothing.
				switch (sortingType.hashCode()) {
					case -1106363674: //"length"
						if (sortingType.equals("length")) {
							((TextView) binding.sortingType).setVisibility(View.VISIBLE);
							TextView duration = (TextView) binding.sortingType;
							AppOpenManager stateHolder = PlaybackState2.playbackStateHolder;
							duration.setText(PlaybackState2.formatDuration(song.getDuration()));
						}
						break;
					case 3076014: //"date"
						if (sortingType.equals("date")) {
							((TextView) binding.sortingType).setVisibility(View.VISIBLE);
							// The stored modification time is in seconds, so it is scaled to
							// milliseconds: 5 becomes 5000.
							long seconds = song.getDateModified();
							Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
							dg1.p(calendar, "getInstance(...)");
							calendar.setTimeInMillis(seconds * 1000);

							String formattedDate = DateFormat.format("yyyy-MM-dd", calendar).toString();
							try {
								((TextView) binding.sortingType).setText(formattedDate);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						break;
					case 3373707: //"name"
						if (sortingType.equals("name")) {
							((TextView) binding.sortingType).setVisibility(View.GONE);
						}
						break;
					case 3530753: //"size"
						if (sortingType.equals("size")) {
							((TextView) binding.sortingType).setVisibility(View.VISIBLE);
							((TextView) binding.sortingType).setText(AppUtilsKt.formatFileSize(
									song.getSize()));
						}
						break;
					default:
						break;
				}
			}

			// Art is shown only when its URI opens for reading; a URI that parses but points at a
			// missing file falls back to the placeholder.
			String uri = song.getAlbumArtUri();
			SongsSelectionAdapter adapter = songHolder.adapter;
			// With a null art URI the thumbnail is hidden and the placeholder is shown.
			if (uri != null) {
				Context context = itemView.getContext();
				dg1.p(context, "getContext(...)");
				adapter.getClass();
				ContentResolver contentResolver = context.getContentResolver();
				dg1.p(contentResolver, "getContentResolver(...)");
				boolean fileExists;
				try {
					// Opening read-only serves as an existence test: a descriptor means the file
					// exists and is closed at once, while null or FileNotFoundException means it
					// does not.
					ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(Uri.parse(uri), "r");
					StringBuilder message = new StringBuilder("bind isFileExists: ");
					message.append(descriptor);
					Log.d("isFileExists", message.toString());
					if (descriptor != null) {
						try {
							descriptor.close();
						} catch (IOException e) {
							// A failed close is rethrown unchecked rather than being treated as a
							// missing file.
							throw rethrow(e);
						}
						fileExists = true;
					} else {
						fileExists = false;
					}
				} catch (FileNotFoundException e) {
					StringBuilder message = new StringBuilder("FileNotFoundException ");
					message.append(e);
					Log.d("isFileExists", message.toString());
					fileExists = false;
				}

				// Thumbnail and placeholder visibility are set in both branches, so exactly one of
				// them shows whatever the recycled row had before.
				if (fileExists) {
					((ShapeableImageView) binding.thumbnail).setVisibility(View.VISIBLE);
					((RelativeLayout) binding.placeHolderIcon).setVisibility(View.GONE);
					Glide.with(itemView.getContext())
							.load(song.getAlbumArtUri()).into((ShapeableImageView) binding.thumbnail);
				} else {
					((ShapeableImageView) binding.thumbnail).setVisibility(View.GONE);
					((RelativeLayout) binding.placeHolderIcon).setVisibility(View.VISIBLE);
					((RelativeLayout) binding.placeHolderIcon).setBackgroundResource(
							ThemeResources.getThemeIconColor(ThemeResources.theme));
					((ImageView) binding.thumbnailIcon).setImageTintList(
							ColorStateList.valueOf(itemView.getContext().getColor(R.color.white)));
				}
			} else {
				// Clearing the thumbnail cancels any load a recycled row still has pending, so
				// another song's art cannot land in this row.
				Glide.with(itemView.getContext()).clear((ShapeableImageView) binding.thumbnail);
				((ShapeableImageView) binding.thumbnail).setVisibility(View.GONE);
				((RelativeLayout) binding.placeHolderIcon).setVisibility(View.VISIBLE);
				((RelativeLayout) binding.placeHolderIcon).setBackgroundResource(
						ThemeResources.getThemeIconColor(ThemeResources.theme));
				((ImageView) binding.thumbnailIcon).setImageTintList(
						ColorStateList.valueOf(itemView.getContext().getColor(R.color.white)));
			}

			// New listeners are attached on each bind so they point at this position's song and
			// holder; mode 0 serves the row and mode 1 the checkbox.
			itemView.setOnClickListener(new SongSelectClickListener(song, songHolder, adapter, 0));
			((CheckBox) binding.checkBox).setOnClickListener(new SongSelectClickListener(song, songHolder, adapter, 1));
		}
	}

	/**
	 * Inflates the row without attaching it to the parent, since RecyclerView adds it itself, then
	 * looks up each child view the binding needs.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		dg1.q(parent, "parent");
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.songs_selection_item_layout, parent, false);
		// id always holds the view currently being looked up, so when one is missing, the
		// exception below can name it by its resource name.
		int id = R.id.artist;
		TextView artist = (TextView) ViewBindings.findChildViewById(itemView, id);
		if (artist != null) {
			id = R.id.bottomLine;
			View bottomLine = ViewBindings.findChildViewById(itemView, id);
			if (bottomLine != null) {
				id = R.id.cardView;
				RelativeLayout cardView = (RelativeLayout) ViewBindings.findChildViewById(itemView, id);
				if (cardView != null) {
					id = R.id.checkBox;
					CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, id);
					if (checkBox != null) {
						ConstraintLayout root = (ConstraintLayout) itemView;
						id = R.id.placeHolderIcon;
						RelativeLayout placeHolderIcon = (RelativeLayout) ViewBindings.findChildViewById(itemView, id);
						if (placeHolderIcon != null) {
							id = R.id.sotingType;
							TextView sortingType = (TextView) ViewBindings.findChildViewById(itemView, id);
							if (sortingType != null) {
								id = R.id.thumbnail;
								ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(itemView, id);
								if (thumbnail != null) {
									id = R.id.thumbnailIcon;
									ImageView thumbnailIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
									if (thumbnailIcon != null) {
										id = R.id.title;
										TextView title = (TextView) ViewBindings.findChildViewById(itemView, id);
										if (title != null) {
											id = R.id.titleBar;
											LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
											if (titleBar != null) {
												FragmentBinding binding = new FragmentBinding(root, artist, bottomLine, cardView, checkBox, root, placeHolderIcon, sortingType, thumbnail, thumbnailIcon, title, titleBar, 7);
												return new SongSelectionHolder(this, binding);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when a lookup returns null; for example, a layout without a checkBox fails
		// with that view's resource name in the message.
		String resourceName = itemView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final Filter getFilter() {
		return songFilter;
	}

	/**
	 * Counts the ticked songs in items, the shown list, by copying them into a new list and taking
	 * its size; an empty list gives 0.
	 */
	public final int getSelectedCount() {
		Iterable songs = (Iterable) this.items;
		List selected = new ArrayList();

		for (Object element : songs) {
			if (((MusicItem) element).isSelected()) {
				selected.add(element);
			}
		}

		return selected.size();
	}

	// Rethrows a checked exception without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the checked exception leaves unwrapped; the
		// RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
		// the branch end.
		throw (T) thrown;
	}
}
