package media;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.common.base.Supplier;

import app.albums.AlbumsBinding;

/**
 * Makes the media source factory for one content type: kinds 0 to 2 build the factory class held
 * in owner over the data source factory, kind 3 a progressive factory over the owner's extractors.
 */
public final class SequenceGenerator implements Supplier {
    public final Object owner;
    public final Object dataSourceFactory;
    public final int kind;

    public SequenceGenerator(Object owner, Object dataSourceFactory, int kind) {
        this.owner = owner;
        this.dataSourceFactory = dataSourceFactory;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        DataSource.Factory dataSourceFactory = (DataSource.Factory) this.dataSourceFactory;
        switch (this.kind) {
            case 3:
                return new ProgressiveMediaSource.Factory(dataSourceFactory, (ExtractorsFactory) ((AlbumsBinding) this.owner).rootView);
            default:
                try {
                    return (MediaSource.Factory) ((Class) this.owner).getConstructor(DataSource.Factory.class).newInstance(dataSourceFactory);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
