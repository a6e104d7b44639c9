// Stand-in for UMP's per-app consent component: its providers hand out the consent information,
// the consent-form loader holder and what a form would need (application, web view, store,
// executor, handler).
package consent;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.consent.ConsentInfo;

public final class FragmentBinding {
    private static FragmentBinding instance;

    public final Provider consentInfoProvider;
    public final Provider formLoaderProvider;
    public final Provider applicationProvider;
    public final Provider webViewProvider;
    public final Provider consentStoreProvider;
    public final Provider executorProvider;
    public final Provider handlerProvider;

    private FragmentBinding(final Application application) {
        final ConsentInfo consentInfo = new ConsentInfo();
        final Handler handler = new Handler(Looper.getMainLooper());
        final Executor executor = Executors.newSingleThreadExecutor();
        consentInfoProvider = new Provider() {
            @Override
            public Object get() {
                return consentInfo;
            }
        };
        applicationProvider = new Provider() {
            @Override
            public Object get() {
                return application;
            }
        };
        webViewProvider = new Provider() {
            @Override
            public Object get() {
                return new WebView(application);
            }
        };
        consentStoreProvider = new Provider() {
            @Override
            public Object get() {
                return consentInfo.store;
            }
        };
        executorProvider = new Provider() {
            @Override
            public Object get() {
                return executor;
            }
        };
        handlerProvider = new Provider() {
            @Override
            public Object get() {
                return handler;
            }
        };
        final FormProviderHolder formProviderHolder = new FormProviderHolder(new FormFactory(this));
        formLoaderProvider = new Provider() {
            @Override
            public Object get() {
                return formProviderHolder;
            }
        };
    }

    public static synchronized FragmentBinding from(Context context) {
        if (instance == null) {
            instance = new FragmentBinding((Application) context.getApplicationContext());
        }
        return instance;
    }
}
