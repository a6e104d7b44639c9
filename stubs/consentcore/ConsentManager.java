// Stand-in for UMP's consent-information manager (what requestConsentInfoUpdate works with): its
// handler and executors deliver results on the main thread, preferences.prefs keeps the consent
// status, formFactory.create and buildInfo make the request, and stateHolder keeps the latest
// consent state. Consent can't be asked here: a request always finds it not required.
package consentcore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentRequestParams;

public final class ConsentManager {
    public final Context context;
    public final Application params;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Preferences preferences;
    public final FormFactory formFactory = new FormFactory();
    public final StateHolder stateHolder = new StateHolder();
    public final Executors executors = new Executors();

    public ConsentManager(Context context) {
        this.context = context;
        this.params = (Application) context.getApplicationContext();
        this.preferences = new Preferences(context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE));
    }

    public ConsentInfo buildInfo(Request request) {
        return new ConsentInfo(ConsentUtils.hashedDeviceId(context), false);
    }

    /** A consent-info request from an activity with its parameters. */
    public static final class Request {
        public final Activity activity;
        public final ConsentRequestParams params;

        Request(Activity activity, ConsentRequestParams params) {
            this.activity = activity;
            this.params = params;
        }
    }

    public static final class FormFactory {
        public Request create(Activity activity, ConsentRequestParams params) {
            return new Request(activity, params);
        }
    }

    public static final class Preferences {
        public final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    public static final class StateHolder {
        public final AtomicReference<ConsentInfo> status = new AtomicReference<>();
    }

    public final class Executors {
        public final Executor executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }
}
