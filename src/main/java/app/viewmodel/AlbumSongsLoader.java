/*
 * A suspend block that looks up songs for one AlbumItem, according to its album type, and posts
 * them to the view model's mutableSongs. Artist, folder and album types are answered by
 * MediaLoader queries. A genre is answered by filtering the loaded music list. A null or unknown
 * type posts nothing.
 */
package app.viewmodel;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.MediaLoader;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import kotlin.Unit;

public final class AlbumSongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumItem album;
    /**
     * The view model whose mutableSongs receives the result; postValue is used because the block
     * can run off the main thread.
     */
    public final DisplaySongsViewModel viewModel;

    public AlbumSongsLoader(final AlbumItem album, final DisplaySongsViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.album = album;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(o);
        final AlbumItem album = this.album;
        Log.d("getAlbumSongsList", "type: " + album.getAlbumType());
        final String albumType = album.getAlbumType();
        // A null type leaves the list unchanged; only completion is observed.
        if (albumType != null) {
            // A string switch: the hash picks a case and the equals check confirms it, so an
            // unknown string with a colliding hash falls to break without posting.
            switch (albumType.hashCode()) {
                case -1409097913:
                    if (!albumType.equals("artist")) {
                        break;
                    }
                    // Artist lookups use the artist field; the folder, album and genre cases use
                    // the album name instead.
                    this.viewModel.mutableSongs.postValue(MediaLoader.getSongsByArtist(album.getArtist()));
                    break;
                case -1268966290:
                    if (!albumType.equals("folder")) {
                        break;
                    }
                    this.viewModel.mutableSongs.postValue(MediaLoader.getFolderSongs(album.getAlbumName()));
                    break;
                case 92896879:
                    if (!albumType.equals("album")) {
                        break;
                    }
                    this.viewModel.mutableSongs.postValue(MediaLoader.getSongsByAlbum(album.getAlbumName()));
                    break;
                case 98240899:
                    if (!albumType.equals("genre")) {
                        break;
                    }
                    final String albumName = album.getAlbumName();
                    // A genre item without a name posts nothing.
                    if (albumName != null) {
                        // Songs whose genre matches the album name
                        final ArrayList genreSongs = new ArrayList();
                        // If the shared music list has not been loaded (null), an empty genre list
                        // is posted rather than nothing.
                        final List allSongs = MediaLoader.musicItems;
                        if (allSongs != null) {
                            for (final MusicItem musicItem : (List<MusicItem>) allSongs) {
                                if (dg1.c((Object) musicItem.getGenreName(), (Object) albumName)) {
                                    genreSongs.add(musicItem);
                                }
                            }
                        }
                        // Matching keeps the order of the shared list; for example, songs with
                        // genres Rock, Pop, Rock and a name of Rock give a two-song list.
                        this.viewModel.mutableSongs.postValue(genreSongs);
                        break;
                    }
                    break;
            }
        }
        // The songs go out only through LiveData; the coroutine's own result is Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new AlbumSongsLoader(this.album, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // A fresh copy is created for the continuation and run at once; the caller gets Unit.
        final AlbumSongsLoader albumSongsLoader = (AlbumSongsLoader)this.create((Object)p0, (Continuation)p1);
        final Unit value = Unit.INSTANCE;
        albumSongsLoader.invokeSuspend(value);
        return value;
    }
}
