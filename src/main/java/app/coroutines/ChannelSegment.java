package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;
import kotlin.coroutines.CoroutineContext;

public abstract class ChannelSegment extends ConcurrentLinkedListNode implements NotCompleted {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelSegment.class, "cleanedAndPointers$volatile");
    public final long index;
    // Upper bits hold the pointer count, lower bits the cleaned slot count
    private volatile int cleanedAndPointers$volatile;

    public abstract int getSegmentSize();

    public abstract void onCancellation(int i, CoroutineContext coroutineContext);

    public ChannelSegment(long id, ChannelSegment prev, int pointers) {
        super(prev);
        this.index = id;
        // The initial pointer count goes in the upper 16 bits and the cleaned count starts at 0.
        // For example, 2 pointers gives 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointersUpdater.get(this) == getSegmentSize() && getNext() != null;
    }

    public final boolean decrementPointersAndCheck() {
        // Subtracting 65536 drops one pointer. The sum equals the segment size only when no
        // pointers remain and every slot is cleaned.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void incrementPointers() {
        // Adding 1 lands in the lower bits, so it counts a cleaned slot. remove fires only
        // when the whole value reaches the segment size.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public final boolean tryIncrementPointers() {
        int current;
        do {
            current = cleanedAndPointersUpdater.get(this);
            // Once the segment meets the condition checked in isRemoved, it cannot gain a pointer again. A
            // lost CAS rereads and retries.
            if (current == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!cleanedAndPointersUpdater.compareAndSet(this, current, current + 65536));
        return true;
    }
}
