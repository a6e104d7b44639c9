/*
 * One-shot observer: it forwards only a non-null first change to the delegate, then unregisters
 * itself.
 */
package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ObserverRemover implements Observer {
    public final Observer delegate;
    public final LiveData liveData;

    public ObserverRemover(LiveData liveData, Observer observer) {
        this.delegate = observer;
        this.liveData = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (obj != null) {
            this.delegate.onChanged(obj);
        }
        // Removal also runs for a null value, so a null first emission ends observation without
        // ever reaching the delegate.
        this.liveData.removeObserver(this);
    }
}
