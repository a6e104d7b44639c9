package app.media.parse;

import media.DataSpec;
import media.TrackKey;
import metrics.RecordEntry;
import source.RenderConfig;
import source.TrackSource;
import util.Invokable;

/**
 * Stores a resolved RecordEntry into one of the target's three slots, chosen by the render
 * config's mode.
 */
public final class FormatResultSetter implements Invokable {
    public final int variant;
    public final SourceBinding binding;
    public final RenderConfig config;

    public FormatResultSetter(SourceBinding binding, RenderConfig config, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.config = config;
    }

    /**
     * Variant 0 does the store. Every other variant only null-checks the listener.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.variant) {
            case 0: {
                TargetHolder targetHolder = (TargetHolder) listener;
                TargetRecord targetRecord = (TargetRecord) targetHolder;
                targetRecord.getClass();
                SourceBinding sourceBinding = this.binding;
                // Without a track there is nothing to resolve, so the target is left untouched.
                if (sourceBinding.track == null) {
                    return;
                }
                RenderConfig renderConfig = this.config;
                DataSpec spec = renderConfig.spec;
                // spec and track are null-checked before the resolver runs, so no entry is ever
                // built from a null spec or track.
                spec.getClass();
                TrackSource track = sourceBinding.track;
                track.getClass();
                TrackKey trackKey = sourceBinding.key;
                String resolved = targetRecord.resolver.resolve(trackKey, track);
                int index = renderConfig.index;
                RecordEntry entry = new RecordEntry(spec, index, resolved);
                int mode = renderConfig.mode;
                // Modes 0 and 2 share the primary slot.
                if (mode != 0) {
                    // Mode 1 fills secondary and mode 3 fills tertiary. Any value outside 0 to 3
                    // returns without storing the entry.
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode != 3) return;
                            targetRecord.tertiary = entry;
                            return;
                        }
                    } else {
                        targetRecord.secondary = entry;
                        return;
                    }
                }
                targetRecord.primary = entry;
                return;
            }
            default:
                ((TargetHolder) listener).getClass();
                return;
        }
    }
}
