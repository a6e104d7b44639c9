/*
 * Routes each call through the variant number across many single-method interfaces. JSON readers
 * build NativeLibraryInfo, StackThread and BinaryImage from report objects, and encoders turn
 * report records into bytes. Bundle creators rebuild media configurations, ratings, timeline
 * periods and windows, track groups and audio attributes. The remaining methods rank codecs, look
 * up extractor constructors, pad views by insets and log failures. The final variant field is the
 * only state, so an instance keeps one behaviour per method for its lifetime. Nested data is
 * handled by fresh instances: the thread reader uses variant 3 for frames, and the
 * local-configuration creator uses variant 1 for list entries.
 */
package app.media.parse;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import cache.CacheEntryA;
import cache.CacheEntryB;

import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import codec.CodecPatterns;
import codec.Filterable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import com.google.android.exoplayer2.offline.StreamKey;

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import com.google.android.gms.internal.ads.lh1;
import com.google.android.gms.internal.ads.n81;

import encoding.EncoderHolder;

import com.google.android.exoplayer2.extractor.Extractor;
import extractor.ExtractorFlags;
import extractor.Extractors;

import androidx.core.graphics.Insets;

import helper.StringHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import json.JsonReaders;
import app.json.JsonValueReader;

import com.google.android.exoplayer2.util.BundleableUtil;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem.AdsConfiguration;
import com.google.android.exoplayer2.MediaItem.DrmConfiguration;
import com.google.android.exoplayer2.MediaItem.LiveConfiguration;
import com.google.android.exoplayer2.MediaItem.LocalConfiguration;
import com.google.android.exoplayer2.MediaItem.RequestMetadata;
import com.google.android.exoplayer2.MediaItem.SubtitleConfiguration;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;

import message.MessageRecord;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import pk.dradenor.anrspy.LoggerActivity;

import com.google.android.exoplayer2.util.ListenerSet;

import protocol.Codecs;
import protocol.StatusCodes;

import report.BinaryImage;
import report.BuildIdData;
import report.NativeLibraryInfo;
import report.StackThread;

import com.google.android.exoplayer2.util.FlagSet;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.MediaLoadData;

import task.Completable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import task.TaskHandle;

import transform.Transformer;

import com.google.android.exoplayer2.util.Util;
import util.Reportable;
import util.Selectable;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Several small callbacks in one class; the variant passed at construction selects the behaviour.
public final class VariantDispatcher implements
        ListenerSet.Event,
        JsonValueReader,
        Transformer,
        Completable,
        OnFailureListener,
        SuccessContinuation,
        OnApplyWindowInsetsListener,
        Bundleable.Creator,
        Selectable,
        Reportable,
        Consumer,
        Extractors,
        ListenerSet.IterationFinishedEvent,
        Filterable {
    /**
     * Each method switches on this value independently, so one number means different things in
     * different methods. For example, 0 is the native-library reader in readValue but the
     * local-configuration creator in fromBundle.
     */
    public final int variant;

    /**
     * Used directly for nested readers and creators, e.g. readValue case 1 passes new
     * VariantDispatcher(3) to read each frame.
     */
    public VariantDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Ignores the variant: the event is cast to a DRM session event dispatcher and onEvent is
     * called, so any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object event) {
        ((DrmSessionEventListener.EventDispatcher) event).onEvent();
    }

    /**
     * Serialises a report object to bytes. Variant 5 expects BuildIdData and goes through the JSON
     * encoder; every other variant expects a MessageRecord written through the Codecs encoder.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.variant) {
            case 5: {
                BuildIdData buildIdData = (BuildIdData) input;
                // Reading INSTANCE initialises the holder class, and getClass throws
                // NullPointerException if it is null, before anything is encoded.
                EncoderHolder.INSTANCE.getClass();
                String encoded = JsonReaders.ENCODER.encode(buildIdData);
                // The charset is named explicitly, so the bytes do not depend on the platform
                // default.
                byte[] bytes = encoded.getBytes(Charset.forName("UTF-8"));
                return bytes;
            }
            default: {
                MessageRecord messageRecord = (MessageRecord) input;
                // getClass on the record and on the encoder fails fast with NullPointerException
                // before any output buffer is created.
                messageRecord.getClass();
                n81 encoder = Codecs.ENCODER;
                encoder.getClass();
                // Output collects in memory, so the result is whatever the encoder wrote into this
                // buffer and nothing needs closing.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.h(messageRecord, byteArrayOutputStream);
                } catch (IOException ignored) {
                    // A failed write returns whatever was encoded so far.
                }
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    /**
     * Pads the view by the insets for type mask 7, replacing any padding it had, and returns the
     * same insets object unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int loggerState = LoggerActivity.k0;
        dg1.q(view, "v");
        Insets insetValues = insetsCompat.getInsets(7);
        dg1.p(insetValues, "getInsets(...)");
        // Order is left, top, right, bottom, matching setPadding's parameters, so each edge is
        // padded by the inset on that side.
        view.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        return insetsCompat;
    }

    /**
     * Reads one JSON value whose shape depends on the variant. Variant 0 reads a native library
     * entry, 1 a thread with frames, and 2 a binary image; 3 and every other value return whatever
     * JsonReaders.readAny produces.
     */
    @Override
    public final Object readValue(JsonReader reader) throws IOException {
        switch (this.variant) {
            case 0: {
                reader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                // Keys may come in any order. A repeated key overwrites the earlier value, so the
                // last one wins.
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "arch":
                            arch = reader.nextString();
                            // A present key with a null string fails at once, naming the field,
                            // instead of being treated as absent.
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            // Unknown keys are skipped with their whole value, so extra fields do
                            // not break parsing.
                            reader.skipValue();
                            break;
                    }
                }
                // endObject must follow the loop so the reader sits after this object, which lets
                // a caller such as a list reader move to the next element.
                reader.endObject();
                // Absent fields are gathered into one message. For example, an object with only
                // arch leaves the builder holding " libraryName buildId".
                if (arch == null || libraryName == null || buildId == null) {
                    StringBuilder sb = new StringBuilder();
                    if (arch == null) {
                        sb.append(" arch");
                    }
                    if (libraryName == null) {
                        sb.append(" libraryName");
                    }
                    if (buildId == null) {
                        sb.append(" buildId");
                    }
                    throw new IllegalStateException(StringHelper.concat("Missing required properties:", sb));
                }
                return new NativeLibraryInfo(arch, libraryName, buildId);
            }
            case 1: {
                reader.beginObject();
                // importance is a primitive, and 0 is a legal value, so bit 1 of setFlags records
                // whether the key was seen at all.
                byte setFlags = 0;
                String name = null;
                List frames = null;
                int importance = 0;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            // nextInt throws if the value cannot be read as an int, so a
                            // fractional or oversized importance aborts the whole thread.
                            importance = reader.nextInt();
                            setFlags |= 1;
                            break;
                        case "frames":
                            // readList is given a variant 3 dispatcher, which returns whatever
                            // JSON value it meets, so frames is a list of untyped values.
                            frames = JsonReaders.readList(reader, new VariantDispatcher(3));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Success needs bit 1 set and both references filled. For example, name and frames
                // without importance leave setFlags 0, and the message names " importance".
                if (setFlags == 1 && name != null && frames != null) {
                    return new StackThread(name, importance, frames);
                }
                StringBuilder sb2 = new StringBuilder();
                if (name == null) {
                    sb2.append(" name");
                }
                if ((setFlags & 1) == 0) {
                    sb2.append(" importance");
                }
                if (frames == null) {
                    sb2.append(" frames");
                }
                throw new IllegalStateException(StringHelper.concat("Missing required properties:", sb2));
            }
            case 2: {
                reader.beginObject();
                // Two bits track the primitive fields, 1 for baseAddress and 2 for size, so
                // complete input gives 3.
                byte setFlags = 0;
                String name = null;
                String uuid = null;
                long size = 0L;
                long baseAddress = 0L;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    switch (nextName) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = reader.nextLong();
                            setFlags |= 2;
                            break;
                        case "uuid": {
                            // uuid arrives Base64-encoded, and the decoded bytes become a String
                            // in the charset held by BuildIdData.UTF_8. It sets no flag bit and is
                            // optional, so an absent uuid stays null.
                            byte[] decoded = Base64.decode(reader.nextString(), 2);
                            uuid = new String(decoded, BuildIdData.UTF_8);
                            break;
                        }
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            setFlags |= 1;
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // uuid is not part of this check. For example, name and size without baseAddress
                // leave setFlags 2, and the message names " baseAddress".
                if (setFlags == 3 && name != null) {
                    return new BinaryImage(baseAddress, size, name, uuid);
                }
                StringBuilder sb3 = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    sb3.append(" baseAddress");
                }
                if ((setFlags & 2) == 0) {
                    sb3.append(" size");
                }
                if (name == null) {
                    sb3.append(" name");
                }
                throw new IllegalStateException(StringHelper.concat("Missing required properties:", sb3));
            }
            case 3: {
                // Variant 3 is the frame reader used by case 1. It and the default share the same
                // behaviour, returning the untyped value.
                Object anyValue = JsonReaders.readAny(reader);
                return anyValue;
            }
            default: {
                Object anyValue2 = JsonReaders.readAny(reader);
                return anyValue2;
            }
        }
    }

    /**
     * The flag set is not read; the listener is only cast, so a wrong type throws
     * ClassCastException.
     */
    @Override
    public final void write(Object listener, FlagSet emitter) {
        AnalyticsListener targetHolder = (AnalyticsListener) listener;
    }

    /**
     * Scores a codec by its name. Variant 27 gives 1 to names starting with OMX.google or
     * c2.android, and -1 to OMX.MTK.AUDIO.DECODER.RAW below SDK 26; every other name gets 0. Other
     * variants give 1 only to OMX.google names.
     */
    @Override
    public final int getPriority(Object item) {
        switch (this.variant) {
            case 27: {
                MediaCodecInfo codecInfo = (MediaCodecInfo) item;
                Pattern pattern = CodecPatterns.PATTERN;
                String name = codecInfo.name;
                // For example, c2.android.aac.decoder scores 1 here, but 0 under the default
                // branch, which checks only the OMX.google prefix.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            default: {
                MediaCodecInfo codecInfo = (MediaCodecInfo) item;
                Pattern pattern = CodecPatterns.PATTERN;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * Rebuilds a Bundleable with the variant choosing the type. 0 builds LocalConfiguration, 1
     * StreamKey, 2 RequestMetadata, 3 SubtitleConfiguration and 4 MediaMetadata. 5 builds a
     * percentage rating, 10 a rating by stored type, 11 a star rating and 12 a thumb rating. 14
     * builds a Period, 15 a Window, 17 a Tracks.Group, and anything else AudioAttributes.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 0: {
                DrmConfiguration requestMeta;
                Bundle metaBundle = bundle.getBundle(LocalConfiguration.KEY_META);
                // Optional nested bundles become null when absent instead of failing.
                if (metaBundle == null) {
                    requestMeta = null;
                } else {
                    requestMeta = (DrmConfiguration) DrmConfiguration.CREATOR.fromBundle(metaBundle);
                }
                Bundle extrasBundle = bundle.getBundle(LocalConfiguration.KEY_EXTRAS);
                AdsConfiguration requestExtras = null;
                if (extrasBundle != null) {
                    requestExtras = (AdsConfiguration) AdsConfiguration.CREATOR.fromBundle(extrasBundle);
                }
                ArrayList arrayList = bundle.getParcelableArrayList(LocalConfiguration.KEY_LIST_A);
                ImmutableList firstItems;
                // A missing list becomes an empty ImmutableList rather than null.
                if (arrayList == null) {
                    UnmodifiableListIterator defaultType = ImmutableList.DEFAULT;
                    firstItems = ImmutableList.of();
                } else {
                    // Each element bundle is rebuilt by a variant 1 dispatcher, which makes a
                    // StreamKey.
                    firstItems = BundleableUtil.fromBundleList(new VariantDispatcher(1), arrayList);
                }
                ArrayList arrayList2 = bundle.getParcelableArrayList(LocalConfiguration.KEY_LIST_B);
                ImmutableList secondItems;
                if (arrayList2 == null) {
                    UnmodifiableListIterator defaultType = ImmutableList.DEFAULT;
                    secondItems = ImmutableList.of();
                } else {
                    secondItems = BundleableUtil.fromBundleList(SubtitleConfiguration.CREATOR, arrayList2);
                }
                // The URI is the one required entry, and requireNonNull throws
                // NullPointerException without it. Title and description come back null when
                // absent.
                return new LocalConfiguration(Objects.requireNonNull((Uri) bundle.getParcelable(LocalConfiguration.KEY_URI)),
                        bundle.getString(LocalConfiguration.KEY_TITLE), requestMeta, requestExtras, firstItems,
                        bundle.getString(LocalConfiguration.KEY_DESC), secondItems, null);
            }
            case 1: {
                // Absent indices default to 0, so an empty bundle yields StreamKey(0, 0, 0).
                return new StreamKey(bundle.getInt(StreamKey.KEY_FIRST, 0), bundle.getInt(StreamKey.KEY_SECOND, 0),
                        bundle.getInt(StreamKey.KEY_THIRD, 0));
            }
            case 2: {
                RequestMetadata emptyInfo = RequestMetadata.EMPTY;
                RequestMetadata.Builder draft =
                        new RequestMetadata.Builder();
                // Each unset key leaves its builder field null.
                draft.K = (Uri) bundle.getParcelable(RequestMetadata.KEY_URI);
                draft.L = bundle.getString(RequestMetadata.KEY_TEXT);
                draft.M = bundle.getBundle(RequestMetadata.KEY_EXTRAS);
                return new RequestMetadata(draft);
            }
            case 3: {
                Uri uri = (Uri) bundle.getParcelable(SubtitleConfiguration.KEY_URI);
                // The subtitle URI is required: getClass throws NullPointerException when it is
                // missing, before the other keys are read.
                uri.getClass();
                String title = bundle.getString(SubtitleConfiguration.KEY_TITLE);
                String subtitle = bundle.getString(SubtitleConfiguration.KEY_SUBTITLE);
                // track and total default to 0, while the string fields default to null.
                int track = bundle.getInt(SubtitleConfiguration.KEY_TRACK, 0);
                int total = bundle.getInt(SubtitleConfiguration.KEY_TOTAL, 0);
                String artist = bundle.getString(SubtitleConfiguration.KEY_ARTIST);
                String description = bundle.getString(SubtitleConfiguration.KEY_DESC);
                SubtitleConfiguration.Builder descriptorBuilder = new SubtitleConfiguration.Builder();
                descriptorBuilder.uri = uri;
                descriptorBuilder.title = title;
                descriptorBuilder.subtitle = subtitle;
                descriptorBuilder.track = track;
                descriptorBuilder.total = total;
                descriptorBuilder.artist = artist;
                descriptorBuilder.description = description;
                return new SubtitleConfiguration(descriptorBuilder);
            }
            case 4: {
                MediaMetadata.Builder metaBuilder = new MediaMetadata.Builder();
                metaBuilder.title = bundle.getCharSequence(MediaMetadata.KEY_TITLE);
                metaBuilder.artist = bundle.getCharSequence(MediaMetadata.KEY_ARTIST);
                metaBuilder.albumTitle = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_TITLE);
                metaBuilder.albumArtist = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_ARTIST);
                metaBuilder.writer = bundle.getCharSequence(MediaMetadata.KEY_WRITER);
                metaBuilder.composer = bundle.getCharSequence(MediaMetadata.KEY_COMPOSER);
                metaBuilder.genre = bundle.getCharSequence(MediaMetadata.KEY_GENRE);
                byte[] byteArray = bundle.getByteArray(MediaMetadata.KEY_ARTWORK_DATA);
                // containsKey separates an absent artwork index, which stays null, from a stored
                // 0.
                Integer artworkIndex =
                        bundle.containsKey(MediaMetadata.KEY_ARTWORK_INDEX)
                                ? Integer.valueOf(bundle.getInt(MediaMetadata.KEY_ARTWORK_INDEX))
                                : null;
                // The artwork bytes are cloned, so the metadata does not share the array held by
                // the bundle.
                metaBuilder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
                metaBuilder.artworkIndex = artworkIndex;
                metaBuilder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.KEY_ARTWORK_URI);
                metaBuilder.displayTitle = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_TITLE);
                metaBuilder.displaySubtitle = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_SUBTITLE);
                metaBuilder.displayDescription = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_DESCRIPTION);
                metaBuilder.displayIconUri = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_ICON_URI);
                metaBuilder.displayExtras = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_EXTRAS);
                metaBuilder.mediaUri = bundle.getCharSequence(MediaMetadata.KEY_MEDIA_URI);
                metaBuilder.extras = bundle.getBundle(MediaMetadata.KEY_EXTRAS);
                // A rating key present with a null bundle is skipped, leaving that rating as the
                // builder had it.
                if (bundle.containsKey(MediaMetadata.KEY_USER_RATING)) {
                    Bundle userRatingBundle = bundle.getBundle(MediaMetadata.KEY_USER_RATING);
                    if (userRatingBundle != null) {
                        metaBuilder.userRating = (Rating) Rating.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.KEY_OVERALL_RATING)) {
                    Bundle overallRatingBundle = bundle.getBundle(MediaMetadata.KEY_OVERALL_RATING);
                    if (overallRatingBundle != null) {
                        metaBuilder.overallRating = (Rating) Rating.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                // Numeric and boolean fields are set only when their key exists, so an absent key
                // leaves the builder value untouched rather than forcing 0 or false.
                if (bundle.containsKey(MediaMetadata.KEY_TRACK_NUMBER)) {
                    metaBuilder.trackNumber = bundle.getInt(MediaMetadata.KEY_TRACK_NUMBER);
                }
                if (bundle.containsKey(MediaMetadata.KEY_TOTAL_TRACKS)) {
                    metaBuilder.totalTracks = bundle.getInt(MediaMetadata.KEY_TOTAL_TRACKS);
                }
                if (bundle.containsKey(MediaMetadata.KEY_DISC_NUMBER)) {
                    metaBuilder.discNumber = bundle.getInt(MediaMetadata.KEY_DISC_NUMBER);
                }
                if (bundle.containsKey(MediaMetadata.KEY_IS_PLAYABLE)) {
                    metaBuilder.isPlayable = bundle.getBoolean(MediaMetadata.KEY_IS_PLAYABLE);
                }
                if (bundle.containsKey(MediaMetadata.KEY_IS_BROWSABLE)) {
                    metaBuilder.isBrowsable = bundle.getBoolean(MediaMetadata.KEY_IS_BROWSABLE);
                }
                if (bundle.containsKey(MediaMetadata.KEY_YEAR)) {
                    metaBuilder.year = bundle.getInt(MediaMetadata.KEY_YEAR);
                }
                if (bundle.containsKey(MediaMetadata.KEY_MONTH)) {
                    metaBuilder.month = bundle.getInt(MediaMetadata.KEY_MONTH);
                }
                if (bundle.containsKey(MediaMetadata.KEY_DAY)) {
                    metaBuilder.day = bundle.getInt(MediaMetadata.KEY_DAY);
                }
                if (bundle.containsKey(MediaMetadata.KEY_HOUR)) {
                    metaBuilder.hour = bundle.getInt(MediaMetadata.KEY_HOUR);
                }
                if (bundle.containsKey(MediaMetadata.KEY_MINUTE)) {
                    metaBuilder.minute = bundle.getInt(MediaMetadata.KEY_MINUTE);
                }
                if (bundle.containsKey(MediaMetadata.KEY_SECOND)) {
                    metaBuilder.second = bundle.getInt(MediaMetadata.KEY_SECOND);
                }
                if (bundle.containsKey(MediaMetadata.KEY_DISC_TOTAL)) {
                    metaBuilder.discTotal = bundle.getInt(MediaMetadata.KEY_DISC_TOTAL);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_YEAR)) {
                    metaBuilder.recordingYear = bundle.getInt(MediaMetadata.KEY_RECORDING_YEAR);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_YEAR)) {
                    metaBuilder.releaseYear = bundle.getInt(MediaMetadata.KEY_RELEASE_YEAR);
                }
                return new MediaMetadata(metaBuilder);
            }
            case 5: {
                // Requires stored type 1. A bundle without the type key reads -1 and fails the
                // check.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_TYPE, -1) == 1);
                float rating = bundle.getFloat(PercentageRating.KEY_RATING, -1.0f);
                // -1.0f is the default for an absent value and selects the no-argument
                // constructor. For example, 42.5f builds PercentageRating(42.5f).
                if (rating == -1.0f) {
                    return new PercentageRating();
                }
                return new PercentageRating(rating);
            }
            case 10: {
                // Dispatches on the stored type: 0 heart, 1 percentage, 2 star and 3 thumb. A
                // missing key reads -1 and, like any other value, throws IllegalArgumentException.
                int ratingType = bundle.getInt(Rating.KEY_TYPE, -1);
                switch (ratingType) {
                    case 0:
                        return (Rating) HeartRating.CREATOR.fromBundle(bundle);
                    case 1:
                        return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                    case 2:
                        return (Rating) StarRating.CREATOR.fromBundle(bundle);
                    case 3:
                        return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
                    default:
                        throw new IllegalArgumentException(
                                StringHelper.concatInt("Unknown RatingType: ", ratingType));
                }
            }
            case 11: {
                Assertions.checkArgument(bundle.getInt(Rating.KEY_TYPE, -1) == 2);
                // A missing KEY_PERCENT defaults to 5. A percent value of -1.0f, including an
                // absent one, selects the one-argument constructor.
                int percent = bundle.getInt(StarRating.KEY_PERCENT, 5);
                float percentValue = bundle.getFloat(StarRating.KEY_PERCENT_VALUE, -1.0f);
                if (percentValue == -1.0f) {
                    return new StarRating(percent);
                }
                return new StarRating(percent, percentValue);
            }
            case 12: {
                Assertions.checkArgument(bundle.getInt(Rating.KEY_TYPE, -1) == 3);
                // The thumbs-up flag is read only when KEY_IS_RATED is true. Otherwise the
                // no-argument form is returned, whatever the thumbs-up key holds.
                if (bundle.getBoolean(ThumbRating.KEY_IS_RATED, false)) {
                    return new ThumbRating(bundle.getBoolean(ThumbRating.KEY_IS_THUMBS_UP, false));
                }
                return new ThumbRating();
            }
            case 14: {
                int state = bundle.getInt(Timeline.Period.KEY_STATE, 0);
                // An absent position defaults to -9223372036854775807L, which is Long.MIN_VALUE +
                // 1; an absent buffered value defaults to 0.
                long position = bundle.getLong(Timeline.Period.KEY_POSITION, -9223372036854775807L);
                long buffered = bundle.getLong(Timeline.Period.KEY_BUFFERED, 0L);
                boolean active = bundle.getBoolean(Timeline.Period.KEY_ACTIVE, false);
                Bundle errorBundle = bundle.getBundle(Timeline.Period.KEY_ERROR);
                // A missing error bundle falls back to AdPlaybackState.NONE rather than null.
                AdPlaybackState playbackError =
                        errorBundle != null
                                ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(errorBundle)
                                : AdPlaybackState.NONE;
                Timeline.Period playbackParams = new Timeline.Period();
                playbackParams.setValues(null, null, state, position, buffered, playbackError, active);
                return playbackParams;
            }
            case 15: {
                MediaItem playbackMetadata;
                // Without a meta bundle the window gets MediaItem.EMPTY rather than null.
                Bundle metaBundle = bundle.getBundle(Timeline.Window.KEY_META);
                if (metaBundle != null) {
                    playbackMetadata =
                            (MediaItem) MediaItem.CREATOR.fromBundle(metaBundle);
                } else {
                    playbackMetadata = MediaItem.EMPTY;
                }
                // Position, duration, buffered and end all default to -9223372036854775807L when
                // absent, while start and the chunk value default to 0.
                long position = bundle.getLong(Timeline.Window.KEY_POSITION, -9223372036854775807L);
                long duration = bundle.getLong(Timeline.Window.KEY_DURATION, -9223372036854775807L);
                long buffered = bundle.getLong(Timeline.Window.KEY_BUFFERED, -9223372036854775807L);
                boolean playing = bundle.getBoolean(Timeline.Window.KEY_PLAYING, false);
                boolean ended = bundle.getBoolean(Timeline.Window.KEY_ENDED, false);
                Bundle extraBundle = bundle.getBundle(Timeline.Window.KEY_EXTRA);
                LiveConfiguration extraData =
                        extraBundle == null ? null : (LiveConfiguration) LiveConfiguration.CREATOR.fromBundle(extraBundle);
                boolean live = bundle.getBoolean(Timeline.Window.KEY_LIVE, false);
                long start = bundle.getLong(Timeline.Window.KEY_START, 0L);
                long end = bundle.getLong(Timeline.Window.KEY_END, -9223372036854775807L);
                int width = bundle.getInt(Timeline.Window.KEY_WIDTH, 0);
                int height = bundle.getInt(Timeline.Window.KEY_HEIGHT, 0);
                long bufferedChunk = bundle.getLong(Timeline.Window.KEY_BUFFERED_CHUNK, 0L);
                Timeline.Window playbackSession = new Timeline.Window();
                // Every rebuilt window carries SINGLE_WINDOW_UID, so the uid does not distinguish
                // windows restored from different bundles.
                playbackSession.setValues(
                        Timeline.Window.SINGLE_WINDOW_UID,
                        playbackMetadata,
                        null,
                        position,
                        duration,
                        buffered,
                        playing,
                        ended,
                        extraData,
                        start,
                        end,
                        width,
                        height,
                        bufferedChunk);
                playbackSession.isEnded = live;
                return playbackSession;
            }
            case 17: {
                FactoryDispatcher groupCreator = TrackGroup.CREATOR;
                // The group bundle is required: getClass throws NullPointerException when it is
                // missing.
                Bundle groupBundle = bundle.getBundle(Tracks.Group.KEY_GROUP);
                groupBundle.getClass();
                TrackGroup group = (TrackGroup) groupCreator.fromBundle(groupBundle);
                int[] supported = bundle.getIntArray(Tracks.Group.KEY_SUPPORTED);
                // Fallback arrays get one entry per track. For example, a 3-track group gets new
                // int[3] and new boolean[3].
                int length = group.length;
                int[] supportedOrDefault = (int[]) lh1.t(supported, new int[length]);
                boolean[] selectedOrDefault =
                        (boolean[])
                                lh1.t(
                                        bundle.getBooleanArray(Tracks.Group.KEY_SELECTED),
                                        new boolean[length]);
                // forced defaults to false when absent.
                boolean forced = bundle.getBoolean(Tracks.Group.KEY_FORCED, false);
                return new Tracks.Group(group, forced, supportedOrDefault, selectedOrDefault);
            }
            default: {
                // Absent keys take the defaults 0, 0, 1, 1 and 0 in that order, so an empty bundle
                // builds AudioAttributes(0, 0, 1, 1, 0).
                int firstValue = bundle.containsKey(AudioAttributes.KEY_FIRST_VALUE)
                        ? bundle.getInt(AudioAttributes.KEY_FIRST_VALUE) : 0;
                int secondValue = bundle.containsKey(AudioAttributes.KEY_SECOND_VALUE)
                        ? bundle.getInt(AudioAttributes.KEY_SECOND_VALUE) : 0;
                int thirdValue = bundle.containsKey(AudioAttributes.KEY_THIRD_VALUE)
                        ? bundle.getInt(AudioAttributes.KEY_THIRD_VALUE) : 1;
                int fourthValue = bundle.containsKey(AudioAttributes.KEY_FOURTH_VALUE)
                        ? bundle.getInt(AudioAttributes.KEY_FOURTH_VALUE) : 1;
                int fifthValue = bundle.containsKey(AudioAttributes.KEY_FIFTH_VALUE)
                        ? bundle.getInt(AudioAttributes.KEY_FIFTH_VALUE) : 0;
                return new AudioAttributes(firstValue, secondValue, thirdValue, fourthValue, fifthValue);
            }
        }
    }

    /**
     * Looks up an extractor constructor by reflection, so the extension classes are resolved only
     * when this runs. Variant 24 returns the FLAC extractor's int constructor, or null when the
     * library is unavailable. Other variants return the MIDI extractor's no-argument constructor.
     * Missing classes or methods surface as the declared checked exceptions.
     */
    public final Constructor getExtractorConstructor()
            throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException,
                    InvocationTargetException {
        switch (this.variant) {
            case 24: {
                int[] types = ExtractorFlags.DEFAULT_TYPES;
                Class<?> flacLibraryClass =
                        Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
                Object available =
                        flacLibraryClass.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]);
                // Boolean.TRUE.equals also treats a null result as unavailable.
                if (Boolean.TRUE.equals(available)) {
                    Class<?> flacExtractorClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
                    Constructor<?> flacConstructor =
                            flacExtractorClass.asSubclass(Extractor.class)
                                    .getConstructor(Integer.TYPE);
                    return flacConstructor;
                }
                return null;
            }
            default: {
                int[] types = ExtractorFlags.DEFAULT_TYPES;
                Class<?> midiExtractorClass = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor");
                Constructor<?> midiConstructor =
                        midiExtractorClass.asSubclass(Extractor.class)
                                .getConstructor(new Class[0]);
                return midiConstructor;
            }
        }
    }

    /**
     * The entry is cast to CacheEntryA for variant 9 and CacheEntryB otherwise, so a mismatched
     * type throws ClassCastException before ff1.v(null) is returned.
     */
    @Override
    public final Task prepare(Object entry) {
        switch (this.variant) {
            case 9: {
                CacheEntryA cacheEntryA = (CacheEntryA) entry;
                return ff1.v(null);
            }
            default: {
                CacheEntryB cacheEntryB = (CacheEntryB) entry;
                return ff1.v(null);
            }
        }
    }

    /**
     * Every variant only casts and calls getClass: a wrong type throws ClassCastException, null
     * throws NullPointerException, and no listener method runs.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.variant) {
            case 0: {
                AnalyticsListener targetHolder = (AnalyticsListener) listener;
                targetHolder.getClass();
                return;
            }
            case 1: {
                AnalyticsListener targetHolder = (AnalyticsListener) listener;
                targetHolder.getClass();
                return;
            }
            default: {
                AnalyticsListener targetHolder = (AnalyticsListener) listener;
                targetHolder.getClass();
                return;
            }
        }
    }

    /**
     * Returns a fixed boxed code without reading the handle: 403 for variant 6 and -1 for every
     * other variant.
     */
    @Override
    public final Object getErrorCode(TaskHandle handle) {
        switch (this.variant) {
            case 6: {
                Object defaultResult = StatusCodes.DEFAULT_RESULT;
                return 403;
            }
            default: {
                Object defaultResult = StatusCodes.DEFAULT_RESULT;
                return -1;
            }
        }
    }

    /**
     * Passes a fixed prefix, the exception message, which may be null, and the label checkUpdate
     * to StringHelper.logMessage. No variant is consulted.
     */
    @Override
    public final void onFailure(Exception exc) {
        boolean openedWithFile = DashboardActivity.openedWithFile;
        dg1.q(exc, "it");
        StringHelper.logMessage("addOnFailureListener: ", exc.getMessage(), "checkUpdate");
    }

    /**
     * Accepts load-event arguments alongside the variant, but the variant is the instance's whole
     * state, so behaviour matches the single-argument constructor.
     */
    public VariantDispatcher(EventTime binding, LoadEventInfo playbackConfig, MediaLoadData renderConfig, int variant) {
        this.variant = variant;
    }
}
