/*
 * Turns a song file or a microphone recording into one interleaved little-endian 16-bit sample
 * buffer plus a gain per frame. Both create paths set sampleRate and channels first, collect raw
 * PCM bytes into a stream and pass them to setSamples, which derives numSamples, numFrames and
 * frameGains and so must run after channels is known. Decoding feeds the extractor's packets
 * through a MediaCodec until the end-of-stream flag comes back out. writeFile turns a frame range
 * into a sample range and either copies compressed MP3 packets from the source file or writes the
 * decoded samples as WAV.
 */
package se;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import audio.AudioData;

/**
 * A song decoded to 16-bit PCM for the trimmer: the samples that AudioPlayer plays, one gain per
 * frame of SAMPLES_PER_FRAME samples for WaveformView, and writeFile for the cut that
 * AudioTrimmerActivity saves.
 */
public final class AudioFile {
    /**
     * Frame length for both the gain table and the frame numbers writeFile takes; at 44100 Hz one
     * frame is about 23 ms.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Lower-case suffixes only; create lower-cases the file name before comparing, so "SONG.MP3"
     * matches "mp3".
     */
    private static final String[] EXTENSIONS = {"mp3", "wav", "aac", "m4a", "ogg", "flac", "3gp", "amr"};

    /**
     * Stays null for a recording, which makes writeFile write WAV.
     */
    public File inputFile;
    /**
     * Only "audio/mpeg" sends writeFile down the MP3 packet copy path; a recording leaves this
     * null.
     */
    public String mimeType;
    /**
     * Start as the container's values and are replaced by the decoder's output format when it
     * reports one.
     */
    public int sampleRate;
    public int channels;
    // Samples per channel.
    public int numSamples;
    // Interleaved samples of all channels.
    public ShortBuffer samples;
    /**
     * Rounded up, so a partial last frame still gets a gain.
     */
    public int numFrames;
    public int[] frameGains;

    /**
     * Decodes the file at path. A name without an extension, or with one that is not an audio
     * type, gives null; a file that can't be read or has no audio track throws.
     */
    public static AudioFile create(String path, AudioData listener) throws IOException {
        File file = new File(path);
        // A missing file throws before the name is looked at.
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        // The extension is the last dot-separated piece: "track.live.mp3" yields "mp3", while
        // "track" gives a single piece and so null.
        String[] components = file.getName().toLowerCase().split("\\.");
        if (components.length < 2 || !isAudioExtension(components[components.length - 1])) {
            return null;
        }
        AudioFile audioFile = new AudioFile();
        audioFile.inputFile = file;
        // decode fills every other field; if it throws, no object is returned.
        audioFile.decode(listener);
        return audioFile;
    }

    /**
     * Records mono 44.1 kHz from the microphone until listener.reportProgress, called with the
     * seconds recorded so far, returns false.
     */
    public static AudioFile create(AudioData listener) {
        AudioFile audioFile = new AudioFile();
        // Blocks the calling thread until the listener stops it or a read fails.
        audioFile.record(listener);
        return audioFile;
    }

    /**
     * Exact, case-sensitive match against EXTENSIONS.
     */
    private static boolean isAudioExtension(String extension) {
        for (String known : EXTENSIONS) {
            if (known.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the first track whose MIME type starts with "audio/", then runs one loop that
     * alternately queues an input packet and drains an output buffer, each wait bounded at 10 ms.
     * Decoded bytes build up in memory; codec and extractor are released in finally even when
     * decoding throws.
     */
    private void decode(AudioData listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(inputFile.getPath());
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    mimeType = mime;
                    break;
                }
            }
            // The extractor is still released by the finally below.
            if (format == null) {
                throw new IOException("No audio track in " + inputFile);
            }
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // A missing duration gives 0, which turns progress reporting off.
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0L;

            codec = MediaCodec.createDecoderByType(mimeType);
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            // Reused copy buffer, grown only when an output buffer is larger than any seen so far.
            byte[] chunk = new byte[0];
            boolean inputDone = false;
            while (true) {
                // Once end of stream has been queued, the loop only drains output until the codec
                // echoes that flag.
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer inBuffer = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(inBuffer, 0);
                        long sampleTime = extractor.getSampleTime();
                        // Progress is the packet's time over the duration, capped at 1.0; 30 s
                        // into a 120 s song reports 0.25. A false reply ends input early, so the
                        // PCM holds only the part decoded up to then.
                        boolean stopped = size >= 0 && listener != null && durationUs > 0
                                && !listener.reportProgress(Math.min(1.0, sampleTime / (double) durationUs));
                        // A negative size means no packets are left; an empty buffer flagged end
                        // of stream tells the codec to finish.
                        if (size < 0 || stopped) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, sampleTime, 0);
                            extractor.advance();
                        }
                    }
                }
                // Other negative results, such as a timeout, fall through and the loop goes round
                // again.
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    ByteBuffer outBuffer = codec.getOutputBuffer(outIndex);
                    if (info.size > 0 && outBuffer != null) {
                        if (chunk.length < info.size) {
                            chunk = new byte[info.size];
                        }
                        // Output data starts at info.offset and spans info.size bytes of the
                        // codec's buffer.
                        outBuffer.position(info.offset);
                        outBuffer.get(chunk, 0, info.size);
                        pcm.write(chunk, 0, info.size);
                    }
                    // Each output buffer is handed back to the codec so it can be reused for later
                    // output.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoder's own rate and channel count are what the PCM holds.
                    MediaFormat outputFormat = codec.getOutputFormat();
                    sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }
            }
            setSamples(pcm.toByteArray());
        } finally {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * The recorder buffer holds at least one second (sampleRate * 2 = 88200 bytes), and each read
     * asks for at least 4096 bytes.
     */
    private void record(AudioData listener) {
        sampleRate = 44100;
        channels = 1;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, sampleRate * 2));
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] chunk = new byte[Math.max(minBufferSize, 4096)];
        try {
            recorder.startRecording();
            long recordedBytes = 0;
            while (true) {
                int read = recorder.read(chunk, 0, chunk.length);
                // A negative read is an AudioRecord error code; recording ends with what was kept.
                if (read < 0) {
                    break;
                }
                pcm.write(chunk, 0, read);
                recordedBytes += read;
                // Seconds are bytes over 2 bytes per mono sample over the rate: 88200 bytes give
                // 1.0.
                if (listener != null && !listener.reportProgress(recordedBytes / 2.0 / sampleRate)) {
                    break;
                }
            }
            recorder.stop();
        } finally {
            // Release runs even if startRecording or read throws; the samples are set only after a
            // normal exit.
            recorder.release();
        }
        setSamples(pcm.toByteArray());
    }

    /**
     * Views the bytes as little-endian shorts, then divides by channels: 4096 shorts of stereo are
     * 2048 samples, making 2 frames.
     */
    private void setSamples(byte[] pcm) {
        samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        numSamples = samples.limit() / channels;
        // Ceiling division: 2049 samples give 3 frames, the last holding one sample.
        numFrames = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        // A frame's gain is the square root of its loudest sample, averaged over the channels.
        frameGains = new int[numFrames];
        for (int frame = 0; frame < numFrames; frame++) {
            int loudest = 0;
            int end = Math.min(numSamples, (frame + 1) * SAMPLES_PER_FRAME);
            // Each sample's level is the mean of its channels' absolute values; stereo 1000 and
            // -3000 give 2000.
            for (int sample = frame * SAMPLES_PER_FRAME; sample < end; sample++) {
                int value = 0;
                for (int channel = 0; channel < channels; channel++) {
                    value += Math.abs(samples.get(sample * channels + channel));
                }
                value /= channels;
                if (value > loudest) {
                    loudest = value;
                }
            }
            // The square root compresses the range: a peak of 32767 gives 181, one of 10000 gives
            // 100.
            frameGains[frame] = (int) Math.sqrt(loudest);
        }
    }

    /**
     * Writes numFrames frames from startFrame to outputFile. An MP3 song is cut by copying its
     * own MP3 frames of that stretch; any other source is written as 16-bit PCM WAV.
     */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Both ends are clamped into the decoded range: with 5000 samples, startFrame 4 and
        // numFrames 3 give startSample 4096 and sampleCount 904 instead of 3072.
        int startSample = Math.max(0, Math.min(numSamples, startFrame * SAMPLES_PER_FRAME));
        int sampleCount = Math.max(0, Math.min(numSamples - startSample, numFrames * SAMPLES_PER_FRAME));
        // Recordings have no inputFile and other types have no packet copy, so both become WAV.
        if ("audio/mpeg".equals(mimeType) && inputFile != null) {
            copyMp3Frames(outputFile, startSample, sampleCount);
        } else {
            writeWav(outputFile, startSample, sampleCount);
        }
    }

    /**
     * Converts the sample range to microseconds, seeks to the sync point at or before the start
     * and writes whole packets back to back, so the cut can begin slightly before startUs.
     */
    private void copyMp3Frames(File outputFile, int startSample, int sampleCount) throws IOException {
        // At 44100 Hz, startSample 44100 becomes 1000000 µs.
        long startUs = startSample * 1000000L / sampleRate;
        long endUs = (startSample + (long) sampleCount) * 1000000L / sampleRate;
        MediaExtractor extractor = new MediaExtractor();
        try (OutputStream out = new FileOutputStream(outputFile)) {
            extractor.setDataSource(inputFile.getPath());
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    break;
                }
            }
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Each packet is read into buffer from position 0 and copied out through bytes, which
            // matches its capacity.
            ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
            byte[] bytes = new byte[buffer.capacity()];
            int size;
            // Stops at the end of the track or at the first packet whose time reaches endUs.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() < endUs) {
                buffer.get(bytes, 0, size);
                out.write(bytes, 0, size);
                // Clearing readies the buffer for the next packet.
                buffer.clear();
                extractor.advance();
            }
        } finally {
            extractor.release();
        }
    }

    /**
     * Writes a 44-byte RIFF header then the samples, all little-endian. Stereo 44100 Hz with 1000
     * samples gives dataSize 4000, RIFF size 4036, byte rate 176400 and block align 4.
     */
    private void writeWav(File outputFile, int startSample, int sampleCount) throws IOException {
        int dataSize = sampleCount * channels * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[]{'W', 'A', 'V', 'E'});
        // fmt chunk: size 16, format 1 (PCM), channels, rate, byte rate, block align, 16 bits per
        // sample.
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        ByteBuffer data = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // Samples are interleaved, so the index range is the sample range times channels.
        for (int i = startSample * channels; i < (startSample + sampleCount) * channels; i++) {
            data.putShort(samples.get(i));
        }
        try (OutputStream out = new FileOutputStream(outputFile)) {
            out.write(header.array());
            out.write(data.array());
        }
    }
}
