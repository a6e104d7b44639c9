/*
 * Zero-argument function that builds a new MutableLiveData on each invoke, chosen by variant.
 * Variants 0 to 15 return a new holder and any other variant returns Unit, so callers must cast
 * the result to the type they expect.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LiveDataFactory implements Function0 {

    public final int variant;

    public LiveDataFactory(int i) {
        this.variant = i;
    }

    @Override // app.callbacks.UnitCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Holders built without an argument report null from getValue until a value is
                // set.
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                // Variants 2, 3, 7 and 11 start at Boolean.FALSE, so observers see false rather
                // than null before the first update.
                return new MutableLiveData(Boolean.FALSE);
            case 3:
                return new MutableLiveData(Boolean.FALSE);
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData(Boolean.FALSE);
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData(Boolean.FALSE);
            case 12:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            default:
                return Unit.INSTANCE;
        }
    }
}
