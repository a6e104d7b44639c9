package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.collections.ListUtils;
import core.ListenerHolder;
import app.coroutines.CoroutineUtils;
import app.music.playlist.PlaylistRepository;
import androidx.lifecycle.LifecycleOwner;
import app.ui.DashboardAction;
import app.ui.callbacks.PlayListActions;
import app.util.AppUtilsKt;
import app.util.LiveDataFactory;
import app.util.MediaLoader;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import kotlin.Lazy;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds the player's LiveData and lazily built song lists. The player may be null. In that case
 * every player-derived field is null and each player call below is skipped.
 */
public final class MusicViewModel extends ViewModel {
    public int selectedIndex;
    public LiveData albumsLive;
    public final MusicPlayer musicPlayer;
    public final ListenerHolder sortLazy;
    public final LiveData playbackState;
    public final MutableLiveData onPositionChanged;
    public final LiveData onSongChange;
    public final MutableLiveData<CompletionState> completionState;
    public final MutableLiveData onSongClick;
    public final ListenerHolder lazyTracks;
    public final ListenerHolder lazyAlbums;
    public final ListenerHolder lazyPlaylists;
    public final ListenerHolder lazyFavourites;
    private final ListenerHolder lazyGenres;
    public final ListenerHolder lazyRecent;
    public final ListenerHolder lazyHistory;
    public final MutableLiveData<List<MusicItem>> playlist;
    /** The all-songs list under the name the delete callbacks use: the same LiveData as playlist. */
    public final MutableLiveData<List<MusicItem>> allSongsList;
    /** The same list again, under the name the playlist screen's delete callback uses. */
    public final MutableLiveData<List<MusicItem>> filteredMusicList;
    /** The device scan's song list (MediaLoader's), which the dashboard turns into playlist. */
    public final MutableLiveData<List<MusicItem>> scannedMusicList = (MutableLiveData) MediaLoader.lazyHelper.getValue();
    public final MutableLiveData shuffleState;
    public final MutableLiveData repeatState;
    public final MutableLiveData volume;
    public final MutableLiveData<Integer> positionChanged;
    public final MutableLiveData searchQuery;
    public final MutableLiveData queue;
    public final ListenerHolder lazyHolder;
    public final ListenerHolder lazyArtists;
    public final ListenerHolder lazyAlbumsTwo;
    private final ListenerHolder lazyNowPlaying;
    public final ListenerHolder lazyFolders;
    public final MutableLiveData isLoading;
    public final MutableLiveData currentPlaylist;
    public final ListenerHolder lazyStats;
    public final ListenerHolder selectedPlaylist;
    /** The most played songs, posted by the dashboard, read by the playlist screens. */
    public final MutableLiveData mostPlayedSongs = new MutableLiveData();
    /** Whether the dashboard's player bar is shown; set by setPlayerVisible. */
    public final MutableLiveData playerVisible = new MutableLiveData();
    /** Whether drive mode is on; the drive screen keeps the display awake while it is. */
    public final MutableLiveData<Boolean> isDriveModeOn = new MutableLiveData<>();
    /** Set by the drive screen's back button to ask for leaving drive mode. */
    public final MutableLiveData<Boolean> exitRequest = new MutableLiveData<>();
    /** The direction of the last skip, true for next. */
    public boolean isForward = true;
    /** The home screen's tab models, posted by HomeFragment. */
    public final MutableLiveData playlistModels = new MutableLiveData();
    /** Observed by the album songs screen: true hides its progress bar and disables its header. */
    public final MutableLiveData<Boolean> isOcurringLiveData = new MutableLiveData<>();
    /** A request from a list screen to open the player screen. */
    public final MutableSharedFlow<Boolean> navigateToPlayer = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** The user's playlists as the playlist screen last loaded them. */
    public LiveData pendingSongs;
    /** The last song saved by updateSong, posted once the save is done. */
    public final MutableLiveData updatedSong = new MutableLiveData();
    /** The song last taken out of the Favourite playlist from the playlist screen. */
    public final ListenerHolder removedFavourite = new ListenerHolder(new LiveDataFactory(0));
    /** Media counts by kind, posted by publishCounts. */
    public final MutableLiveData _imageCount = new MutableLiveData();
    public final MutableLiveData _videoCount = new MutableLiveData();
    public final MutableLiveData _audioCount = new MutableLiveData();
    public final MutableLiveData _documentCount = new MutableLiveData();
    public final MutableLiveData _otherCount = new MutableLiveData();

    /**
     * The five player-derived fields are read once here, so they keep the objects the player
     * returned at construction. Each ListenerHolder builds its value on first getValue, and the
     * getters below cast that value to MutableLiveData.
     */
    public MusicViewModel(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
        this.sortLazy = new ListenerHolder(new LiveDataFactory(1));
        this.playbackState = musicPlayer != null ? musicPlayer.getPlaybackState() : null;
        this.onPositionChanged = musicPlayer != null ? musicPlayer.getOnPositionChanged() : null;
        this.onSongChange = musicPlayer != null ? musicPlayer.getOnSongChange() : null;
        this.completionState = musicPlayer != null ? musicPlayer.getCompletionState() : null;
        this.onSongClick = musicPlayer != null ? musicPlayer.getOnSongClick() : null;
        this.lazyTracks = new ListenerHolder(new LiveDataFactory(7));
        this.lazyAlbums = new ListenerHolder(new LiveDataFactory(8));
        this.lazyPlaylists = new ListenerHolder(new LiveDataFactory(9));
        this.lazyFavourites = new ListenerHolder(new LiveDataFactory(10));
        this.lazyGenres = new ListenerHolder(new LiveDataFactory(11));
        this.lazyRecent = new ListenerHolder(new LiveDataFactory(12));
        this.lazyHistory = new ListenerHolder(new LiveDataFactory(13));
        this.playlist = new MutableLiveData();
        this.allSongsList = this.playlist;
        this.filteredMusicList = this.playlist;
        this.shuffleState = new MutableLiveData();
        this.repeatState = new MutableLiveData();
        this.volume = new MutableLiveData();
        this.positionChanged = musicPlayer != null ? musicPlayer.getOnPositionChanged() : new MutableLiveData<>();
        this.searchQuery = new MutableLiveData();
        this.queue = new MutableLiveData();
        this.lazyHolder = new ListenerHolder(new LiveDataFactory(14));
        this.lazyArtists = new ListenerHolder(new LiveDataFactory(15));
        this.lazyAlbumsTwo = new ListenerHolder(new LiveDataFactory(2));
        this.lazyNowPlaying = new ListenerHolder(new LiveDataFactory(3));
        this.lazyFolders = new ListenerHolder(new LiveDataFactory(4));
        this.isLoading = new MutableLiveData();
        // The queue the player plays and the queue screen lists: play next, add to queue and the
        // playlists' queue actions edit it as queue, the player's callers as currentPlaylist.
        this.currentPlaylist = this.queue;
        this.lazyStats = new ListenerHolder(new LiveDataFactory(5));
        this.selectedPlaylist = new ListenerHolder(new LiveDataFactory(6));
    }

    // Picks the song source (album, folder or artist) from the item's type.
    public static ArrayList getSongsForAlbum(AlbumItem item) {
        // A null or unrecognised type returns null, so callers must handle null. Folder items use
        // the album name as the folder key.
        String albumType = item.getAlbumType();
        if (albumType != null) {
            switch (albumType) {
                case "album": {
                    Lazy cache = MediaLoader.lazyHelper;
                    return MediaLoader.getSongsByAlbum(item.getAlbumName());
                }
                case "folder": {
                    Lazy cache = MediaLoader.lazyHelper;
                    return MediaLoader.getFolderSongs(item.getAlbumName());
                }
                case "artist": {
                    Lazy cache = MediaLoader.lazyHelper;
                    return MediaLoader.getSongsByArtist(item.getArtist());
                }
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Sorts by the two indexes saved in preferences. With no preferences, or a missing key, it
     * uses 1 and 0.
     */
    public static void applySavedSort(List musicList) {
        SharedPreferences prefs = AppUtilsKt.prefs;
        int firstIndex = prefs != null ? prefs.getInt("firstSelectedIdx", 1) : 1;
        SharedPreferences secondPrefs = AppUtilsKt.prefs;
        AppUtilsKt.sortMusicList(firstIndex, secondPrefs != null ? secondPrefs.getInt("secondSelectedIdx", 0) : 0, musicList, new LiveDataFactory(16));
    }

    /** Shows the recently added songs on the playlist screen, in the saved order. */
    public final void sortForRecentSOng(Context context) {
        postSortedSongs((List) getRecentlyAdded().getValue());
    }

    /** Shows all songs on the playlist screen, in the saved order. */
    public final void sortForAllSong(Context context) {
        postSortedSongs((List) playlist.getValue());
    }

    private void postSortedSongs(List songs) {
        if (songs != null) {
            ArrayList list = new ArrayList(songs);
            applySavedSort(list);
            ((MutableLiveData) lazyPlaylists.getValue()).postValue(list);
        }
    }

    /**
     * The observer does the adding when the playlist with this name is delivered to owner, not
     * during this call. If the repository returns no LiveData, nothing happens and callback is
     * never invoked.
     */
    public final void addSongsToPlaylist(Context context, String name, List musicList, LifecycleOwner owner, Function0 callback) {
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = new PlaylistRepository();
        }
        PlaylistRepository repository = PlaylistRepository.instance;
        if (repository != null) {
            LiveData playlistLive = repository.observePlaylist(name);
            if (playlistLive != null) {
                AppUtilsKt.observeLiveData(playlistLive, owner, new PlaylistSongsObserver(musicList, this, context, callback));
            }
        }
    }

    /** addSongsToPlaylist under the name the add-to-playlist callers use. */
    public final void observeSongs(Context context, String name, List musicList, LifecycleOwner owner, Function0 callback) {
        addSongsToPlaylist(context, name, musicList, owner, callback);
    }

    /**
     * Same flow for a single song: the add happens in the observer once the named playlist
     * arrives.
     */
    public final void addSongToPlaylist(Context context, String name, MusicItem item, LifecycleOwner owner) {
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = new PlaylistRepository();
        }
        PlaylistRepository repository = PlaylistRepository.instance;
        if (repository != null) {
            LiveData playlistLive = repository.observePlaylist(name);
            if (playlistLive != null) {
                AppUtilsKt.observeLiveData(playlistLive, owner, new AddSongToPlaylistObserver(item, this, context));
            }
        }
    }

    /** addSongToPlaylist under the name the add-to-playlist callbacks use. */
    public final void addToPlaylist(Context context, String name, MusicItem item, LifecycleOwner owner) {
        addSongToPlaylist(context, name, item, owner);
    }

    /**
     * Appends item to the current playlist unless a song with the same path is already there. The
     * toast is shown in every case, even for a duplicate or when the current playlist has no value
     * and nothing is added.
     */
    public final void addToQueue(Context context, MusicItem item) {
        MutableLiveData playlistLive = currentPlaylist;
        List value = (List) playlistLive.getValue();
        Object found = null;
        ArrayList list;
        if (value != null) {
            // Edits a separate list rather than the stored one, then posts it.
            list = ListUtils.toMutableList((Collection) value);
        } else {
            list = null;
        }
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (dg1.c(((MusicItem) next).getPath(), item.getPath())) {
                    found = next;
                    break;
                }
            }
        }
        if (found == null && list != null) {
            list.add(item);
            // postValue applies later on the main thread, so the player gets the list directly
            // instead of reading it back.
            playlistLive.postValue(list);
            MusicPlayer musicPlayer = this.musicPlayer;
            if (musicPlayer != null) {
                musicPlayer.setSongList(list);
            }
        }
        String string = context.getString(R.string._1_song_added_to_queue);
        AppUtilsKt.showToast(context, string);
    }

    /**
     * Cycles REPEAT_CURRENT, LOOP_ALL, SHUFFLE_ALL, ORDER and back to REPEAT_CURRENT. A null state
     * fails in the switch, and a constant outside these four reaches the throw.
     */
    public final void cycleCompletionState(CompletionState currentState) {
        CompletionState completionState;
        switch (currentState) {
            case REPEAT_CURRENT:
                completionState = CompletionState.LOOP_ALL;
                break;
            case LOOP_ALL:
                completionState = CompletionState.SHUFFLE_ALL;
                break;
            case SHUFFLE_ALL:
                completionState = CompletionState.ORDER;
                break;
            case ORDER:
                completionState = CompletionState.REPEAT_CURRENT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MusicPlayer musicPlayer = this.musicPlayer;
        if (musicPlayer != null) {
            musicPlayer.setCompletionState(completionState);
        }
    }

    /** Saves the playlist, then runs callback on the main thread. */
    public final void insertPlayList(PlayListItem item, Function0 callback) {
        CoroutineUtils.launch(this, (blockScope, blockContinuation) -> PlayListItemInsertAndNotifyKt.insertPlayListItemAndNotify(item, callback, blockContinuation));
    }

    public final void loadPlaylist(PlayListItem item, Function0 callbacks) {
        CoroutineUtils.launch(this, (blockScope, blockContinuation) -> PlayListItemLoadAndNotifyKt.loadPlayListItemAndNotify(blockScope, item, callbacks, blockContinuation));
    }

    public final void loadAlbumSongs(AlbumItem item, Function1 callback) {
        CoroutineUtils.launch(this, (blockScope, blockContinuation) -> AlbumSongsCoroutineKt.getAlbumSongsList(this, item, callback, blockContinuation));
    }

    public final MutableLiveData getRecent() {
        return (MutableLiveData) lazyRecent.getValue();
    }

    /** The deleted-song LiveData (getRecent) under the names the delete callbacks use. */
    public final MutableLiveData getDeletedSong() {
        return getRecent();
    }

    public final MutableLiveData getDeletedItem() {
        return getRecent();
    }

    public final MutableLiveData<Object> getHistory() {
        return (MutableLiveData<Object>) lazyHistory.getValue();
    }

    public final MutableLiveData<Object> getAlbumsOne() {
        return (MutableLiveData<Object>) lazyAlbums.getValue();
    }

    public final MutableLiveData getAlbumsTwo() {
        return (MutableLiveData) lazyAlbumsTwo.getValue();
    }

    public final MutableLiveData getGenres() {
        return (MutableLiveData) lazyGenres.getValue();
    }

    /** The player screen's playing flag (starts false) under the name its Kotlin callers use. */
    public final MutableLiveData<Boolean> getLazyGenres() {
        return getGenres();
    }

    public final MutableLiveData<Object> getFavourites() {
        return (MutableLiveData<Object>) lazyFavourites.getValue();
    }

    public final MutableLiveData getNowPlaying() {
        return (MutableLiveData) lazyNowPlaying.getValue();
    }

    public final void loadInitialData(Context mContext) {
        CoroutineUtils.launch(this, new StartWorkersLambda(this));
    }

    /** After a delete: the library lists are built again (loadInitialData). */
    public final void reloadSongs(Context context) {
        loadInitialData(context);
    }

    public final void refreshSongs(Context context) {
        reloadSongs(context);
    }

    /** The now-playing flag under the name its callers use. */
    public final MutableLiveData getLazyNowPlaying() {
        return getNowPlaying();
    }

    /** The song-selection flag (the same LiveData as getLazyNowPlaying) under the delete callbacks' name. */
    public final MutableLiveData getSongsSelectionMode() {
        return getNowPlaying();
    }

    public final MutableLiveData getSelectionMode() {
        return getNowPlaying();
    }

    /** The selection flag under the name the playlist screen's callbacks use. */
    public final MutableLiveData getPlaylistSelectionMode() {
        return getSelectionMode();
    }

    /** The folders flag under the name its callers use. */
    public final MutableLiveData getLazyFolders() {
        return getFolders();
    }

    public final MutableLiveData getSearchQuery() {
        return this.searchQuery;
    }

    /** The songs added in the last thirty days, as the library load found them. */
    public final MutableLiveData getRecentlyAdded() {
        return (MutableLiveData) lazyHolder.getValue();
    }

    /** The song list under the name its sort and queue callers use: the playlist LiveData. */
    public final MutableLiveData<List<MusicItem>> getSongs() {
        return this.playlist;
    }

    /** The search text, under the name the song screens observe it by. */
    public final MutableLiveData getLazyTopSongs() {
        return this.searchQuery;
    }

    /** The player's current song, null without a player. */
    public final LiveData<MusicItem> getSongChanged() {
        return (LiveData<MusicItem>) this.onSongChange;
    }

    public final MutableLiveData getFolders() {
        return (MutableLiveData) lazyFolders.getValue();
    }

    /** The whole song library. */
    public final MutableLiveData<List<MusicItem>> getAllSongs() {
        return (MutableLiveData<List<MusicItem>>) playlist;
    }

    /**
     * Errors from either player call are logged, not rethrown. If setCurrentSong throws, playback
     * is not started.
     */
    public final void playSong(MusicItem song, List musicList) {
        MusicPlayer musicPlayer = this.musicPlayer;
        try {
            if (musicPlayer != null) {
                musicPlayer.setCurrentSong(song, musicList);
            }
            if (musicPlayer != null) {
                musicPlayer.playMediaPlayer("onSongSelected");
            }
        } catch (Exception e) {
            cg1.v("onSongSelected: ", e, "openWith");
        }
    }

    /** playSong under the name the song menus' "playNow" action uses. */
    public final void playNow(MusicItem song, List musicList) {
        playSong(song, musicList);
    }

    /**
     * Looks up the current song's path in the current playlist and hands the result to
     * DashboardAction. With no current song, the concatenation turns the path into the text
     * "null". Nothing happens while the current playlist has no value.
     */
    public final void enqueueNext(Context context, MusicItem item) {
        List value = (List) currentPlaylist.getValue();
        if (value != null) {
            MusicPlayer musicPlayer = this.musicPlayer;
            MusicItem currentSong;
            String path;
            if (musicPlayer != null && (currentSong = musicPlayer.getCurrentSong()) != null) {
                path = currentSong.getPath();
            } else {
                path = null;
            }
            AppUtilsKt.findSongIndex("" + path, value, new DashboardAction(this, item, context, 2));
        }
    }

    /**
     * The list is posted asynchronously, so playSong receives it directly. The state is set to
     * RESUMED before playback starts.
     */
    public final void playFromList(MusicItem musicItem, List list) {
        setPlaylist(list);
        MusicPlayer musicPlayer = this.musicPlayer;
        if (musicPlayer != null) {
            musicPlayer.setPlayBackState(PlaybackState.RESUMED);
        }
        playSong(musicItem, list);
    }

    /**
     * Removes every song whose path matches item from the selected playlist, then saves it. With
     * no selected playlist or no songs, the list is empty and nothing is saved.
     */
    public final void removeFavourite(MusicItem item, PlayListActions actions) {
        PlayListItem value = (PlayListItem) ((MutableLiveData) selectedPlaylist.getValue()).getValue();
        List list;
        if ((value != null ? value.getAllSongs() : null) == null) {
            list = new ArrayList<>();
        } else {
            List<MusicItem> allSongs = value.getAllSongs();
            if (allSongs != null) {
                // Songs are replaced by their clone() results, and the edited list is stored only
                // through setAllSongs.
                ArrayList copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allSongs, 10));
                for (MusicItem song : allSongs) {
                    copies.add(song.clone());
                }
                list = ListUtils.toMutableList(copies);
            } else {
                list = null;
            }
        }
        Iterator iterator;
        if (list != null) {
            iterator = list.iterator();
        } else {
            iterator = null;
        }
        if (iterator != null) {
            while (iterator.hasNext()) {
                if (dg1.c(((MusicItem) iterator.next()).getPath(), item.getPath())) {
                    iterator.remove();
                    item.setFavourite(false);
                    if (value != null) {
                        value.setAllSongs(list);
                    }
                    if (value != null) {
                        value.setCount(list.size());
                    }
                    // Launched once per matching entry, so a path present twice is saved twice.
                    CoroutineUtils.launch(this, new SaveItemLambda(value, actions));
                }
            }
        }
    }

    /** After a song file is deleted: removeFavourite under the name the delete callbacks use. */
    public final void removeSongFromPlaylists(MusicItem item, PlayListActions actions) {
        removeFavourite(item, actions);
    }

    /**
     * After ORDER_PAUSED, restarts from the first song. With a media player ready, toggles it.
     * Otherwise resumes the song saved under "currentSong", falling back to the first song. An
     * absent or empty list does nothing.
     */
    public final void togglePlayPause() {
        MusicItem item = null;
        LiveData playbackState = this.playbackState;
        PlaybackState state = playbackState != null ? (PlaybackState) playbackState.getValue() : null;
        MusicPlayer musicPlayer = this.musicPlayer;
        // This is the playlist field, not currentPlaylist.
        LiveData playlist = this.playlist;
        if (state == PlaybackState.ORDER_PAUSED) {
            Log.d("myPlayOrPause", "ORDER_PAUSED");
            List value = (List) playlist.getValue();
            if (value != null && !value.isEmpty()) {
                if (musicPlayer != null) {
                    musicPlayer.setPlayBackState(PlaybackState.RESUMED);
                }
                List songs = (List) playlist.getValue();
                if (songs != null) {
                    item = (MusicItem) songs.get(0);
                }
                dg1.m(item);
                Object songList = playlist.getValue();
                dg1.m(songList);
                playSong(item, (List) songList);
            }
        } else if (musicPlayer != null && musicPlayer.isMediaPlayer()) {
            Log.d("myPlayOrPause", "checkIsPlayer");
            musicPlayer.resumeOrPause();
        } else {
            Log.d("myPlayOrPause", "not playing");
            List value = (List) playlist.getValue();
            if (value != null && !value.isEmpty()) {
                SharedPreferences prefs = AppUtilsKt.prefs;
                String string;
                if (prefs != null) {
                    string = prefs.getString("currentSong", null);
                } else {
                    string = null;
                }
                Log.d("getPrefs", "value: " + string);
                // The saved song is rebuilt from the stored text. When that yields null, the first
                // song is used instead.
                MusicItem savedSong = (MusicItem) new com.google.gson.GsonBuilder().create().fromJson(string, MusicItem.class);
                Log.d("currentSong", "initViews: " + savedSong);
                if (savedSong != null) {
                    Object songList = playlist.getValue();
                    dg1.m(songList);
                    playSong(savedSong, (List) songList);
                } else {
                    List songs = (List) playlist.getValue();
                    if (songs != null) {
                        item = (MusicItem) songs.get(0);
                    }
                    dg1.m(item);
                    Object songList = playlist.getValue();
                    dg1.m(songList);
                    playSong(item, (List) songList);
                }
            }
        }
    }

    /**
     * postValue may be called from any thread. The value lands later on the main thread, and when
     * several posts arrive before then, only the last is kept.
     */
    /** The queue as the player plays it: the current playlist. */
    public final MutableLiveData<ArrayList<MusicItem>> getList() {
        return currentPlaylist;
    }

    /** The index in the queue of the song now playing; 0 when it isn't there. */
    public final int getCurrentPlayingPosition() {
        List value = (List) currentPlaylist.getValue();
        MusicItem current = musicPlayer != null ? musicPlayer.getCurrentSong() : null;
        if (value != null && current != null) {
            for (int i = 0; i < value.size(); i++) {
                if (dg1.c(((MusicItem) value.get(i)).getPath(), current.getPath())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /** The index in the player's list of each song it starts. */
    public final LiveData<Integer> getAudioPosition() {
        if (onSongChange == null) {
            return new MutableLiveData<>();
        }
        return Transformations.map((LiveData<MusicItem>) onSongChange, song -> {
            List<MusicItem> list = musicPlayer.getMusicList();
            int index = 0;
            if (list != null && song != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (dg1.c(list.get(i).getPath(), song.getPath())) {
                        index = i;
                        break;
                    }
                }
            }
            return index;
        });
    }

    /** Whether the song now playing is marked favourite, each time the song changes. */
    public final LiveData<Boolean> isCurrentSongFavorite() {
        if (onSongChange == null) {
            return new MutableLiveData<>();
        }
        return Transformations.map((LiveData<MusicItem>) onSongChange, song -> song != null && song.isFavourite());
    }

    /** Plays the queue from position; a position past its end does nothing. */
    public final void playQueue(int position) {
        List value = (List) currentPlaylist.getValue();
        if (value != null && position < value.size()) {
            playFromList((MusicItem) value.get(position), value);
        }
    }

    /**
     * Removes the song with this path from the queue and the player's list, then calls back with
     * true. The song now playing, or one not in the queue, stays, and the callback gets false.
     */
    public final void removeSongFromQueue(String path, Function1<Boolean, Unit> callback) {
        List value = (List) currentPlaylist.getValue();
        MusicItem current = musicPlayer != null ? musicPlayer.getCurrentSong() : null;
        if (value == null || (current != null && dg1.c(current.getPath(), path))) {
            callback.invoke(false);
            return;
        }
        ArrayList<MusicItem> list = new ArrayList<>(value);
        if (!list.removeIf(song -> dg1.c(song.getPath(), path))) {
            callback.invoke(false);
            return;
        }
        // Set, not posted, so the callback already reads the shorter queue.
        currentPlaylist.setValue(list);
        if (musicPlayer != null) {
            musicPlayer.setSongList(list);
        }
        callback.invoke(true);
    }

    /** Takes the song, by path, out of the list the player plays; the queue itself stays. */
    public final void removeSongFromPlayer(MusicItem item) {
        if (musicPlayer != null && musicPlayer.getMusicList() != null) {
            ArrayList<MusicItem> list = new ArrayList<>(musicPlayer.getMusicList());
            list.removeIf(song -> dg1.c(song.getPath(), item.getPath()));
            musicPlayer.setSongList(list);
        }
    }

    /** Keeps the queue in the preferences under "currentPlaylist", where getCurrentPlaylist reads it. */
    public final void saveSongsQueue(List<MusicItem> songs) {
        SharedPreferences prefs = AppUtilsKt.prefs;
        if (prefs != null) {
            prefs.edit().putString("currentPlaylist", new com.google.gson.Gson().toJson(songs)).apply();
        }
    }

    /**
     * Hands the queue, as the queue screen shows it, to the player, so that next, previous and
     * completion follow it; playback goes on with the song now playing.
     */
    public final void shuffle(Activity activity) {
        List value = (List) currentPlaylist.getValue();
        if (value != null && musicPlayer != null) {
            musicPlayer.setSongList(value);
        }
    }

    /** Plays songs in a new random order, from its first song; an empty list does nothing. */
    public final void shuffle(Activity activity, List<MusicItem> songs) {
        if (songs.isEmpty()) {
            return;
        }
        ArrayList<MusicItem> list = new ArrayList<>(songs);
        Collections.shuffle(list);
        playFromList(list.get(0), list);
    }

    public final void setPlaylist(List list) {
        Log.e("currentPlaylist", "setPlaylist: currentPlaylist changed");
        currentPlaylist.postValue(list);
    }

    /**
     * Ignored unless the player has an active media player.
     */
    public final void setPlayerVisible(boolean visible) {
        this.playerVisible.postValue(visible);
    }

    /** Empties the queue; the dashboard's queue observer takes the empty list. */
    public final void clearQueue() {
        this.queue.postValue(new ArrayList());
    }

    public final void skipSong(boolean forward) {
        this.isForward = forward;
        MusicPlayer musicPlayer = this.musicPlayer;
        if (musicPlayer != null && musicPlayer.isMediaPlayer()) {
            musicPlayer.skip(forward);
        }
    }

    /**
     * A null item is ignored.
     */
    public final void updateSong(MusicItem item) {
        if (item != null) {
            CoroutineUtils.launch(this, new PostItemLambda(item, this));
        }
    }

    /** Flips the song's place in the favourites playlist. */
    public final void addToFav(MusicItem item) {
        if (musicPlayer != null) {
            musicPlayer.addToFavorite(item, "addToFav");
        }
    }

    /**
     * Saves the song's favourite flag, already flipped by the caller, with the song (the Favourites
     * tab lists the flagged songs) and to the favourites playlist.
     */
    public final void updateFavourite(MusicItem item) {
        updateSong(item);
        addToFav(item);
    }

    public final MutableLiveData<Boolean> getExitRequest() {
        return exitRequest;
    }

    /**
     * Reports a song the system deleted once the user allowed it (the delete request's result):
     * the song lists drop it, and a toast confirms.
     */
    public final void deleteSong(MusicItem item, Context context, Activity activity, View view, Intent intent) {
        getDeletedSong().postValue(item);
        AppUtilsKt.showToast(context, context.getString(R.string.deleted_successfully));
    }

    /** Saves an edited song; its callers' name for updateSong. */
    public final void playSingle(MusicItem item) {
        updateSong(item);
    }
}
