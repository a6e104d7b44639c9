/*
 * A growable array of atomic slots. Reads past the end return null instead of throwing, and a
 * write past the end swaps in a larger copy of the backing array.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.scheduling.CoroutineScheduler.Worker;

public final class ConcurrentSegmentArray {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentSegmentArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object getAt(int i) {
        // The volatile field is read once, so the length check and the get use the same array even
        // if setAt swaps it in between.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void setAt(int i, Worker segment) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, segment);
            return;
        }
        // The new length is at least double the old one: with length 4, setAt(5) allocates max(6,
        // 8) = 8 slots, and setAt(20) allocates 21.
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(Integer.max(i + 1, length * 2));
        for (int i10 = 0; i10 < length; i10++) {
            atomicReferenceArray2.set(i10, atomicReferenceArray.get(i10));
        }
        atomicReferenceArray2.set(i, segment);
        this.array = atomicReferenceArray2;
    }
}
