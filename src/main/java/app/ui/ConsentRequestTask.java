/*
 * Runs the dashboard's consent step from a DashboardCallbackHolder payload, with a ConsentChecker
 * built from the holder's activity and callback. When the consent information provider reports
 * ready, the checker runs at once. Otherwise a form loader is assembled from the FragmentBinding's
 * providers and asked to load. The checker then gets the loaded form through ConsentFormLoader and
 * any failure through a ResultCallback of kind 22. A missing FormInfo gives an immediate failure
 * with code 3 instead of a load.
 */
package app.ui;

import app.consent.ConsentInfo;

import consent.FormError;
import consent.FormFactory;
import consent.FormInfo;
import consent.FormLoader;
import consent.FormProviderHolder;
import consent.FragmentBinding;
import consent.Futures;
import consent.Holders;
import consent.Provider;
import consent.ProviderWrapper;
import consent.ResultHolder;
import consent.ResultProvider;
import consent.Unit;

import forms.ConsentFormLoader;

import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import results.ResultCallback;

import widget.FormProviderFactory;

import wrappers.ResultWrapper;

/**
 * The dashboard's consent step: checks consent at once when the consent information is ready,
 * else loads the consent form first.
 */
public final class ConsentRequestTask implements Runnable {
    public final Object payload;

    public ConsentRequestTask(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload must be a DashboardCallbackHolder; any other object fails this cast with a
        // ClassCastException.
        DashboardCallbackHolder dashboardCallbackHolder = (DashboardCallbackHolder) payload;
        Function1 callback = dashboardCallbackHolder.callback;
        DashboardActivity dashboardActivity = dashboardCallbackHolder.activity;
        ConsentChecker consentChecker = new ConsentChecker(dashboardActivity, callback);
        // Ready consent information skips all form loading below.
        if (((ConsentInfo) ((Provider) FragmentBinding.from(dashboardActivity).consentInfoProvider).get()).isReady()) {
            consentChecker.checkConsent();
            return;
        }
        FormProviderHolder formProviderHolder = (FormProviderHolder) ((Provider) FragmentBinding.from(dashboardActivity).formLoaderProvider).get();
        Holders.checkMainThread();
        ConsentFormLoader consentFormLoader = new ConsentFormLoader(dashboardActivity, consentChecker);
        ResultCallback resultCallback = new ResultCallback(22, consentChecker);
        Holders.checkMainThread();
        FormInfo formInfo = (FormInfo) formProviderHolder.formRef.get();
        // Without a FormInfo no loader is built, and the failure goes to the same callback a
        // failed load would reach.
        if (formInfo == null) {
            resultCallback.onFailure(new FormError(3, "No available form can be built.").build());
            return;
        }
        FormFactory formFactory = (FormFactory) formProviderHolder.factoryProvider.get();
        FragmentBinding fragmentBinding = formFactory.binding;
        Provider applicationProvider = (Provider) fragmentBinding.applicationProvider;
        // The application provider is wrapped once and passed through Futures.memoize; that one
        // wrapped provider feeds the Unit, the ResultProvider and the FormProviderFactory.
        Provider wrappedProvider = Futures.memoize(new ProviderWrapper(applicationProvider, 1));
        ResultWrapper resultWrapper = new ResultWrapper(2, formInfo);
        // resultHolder goes into Unit while still empty and gets its delegate only after
        // formLoaderProvider, which takes Unit through resultProvider, has been built.
        ResultHolder resultHolder = new ResultHolder();
        Provider applicationProvider2 = (Provider) fragmentBinding.applicationProvider;
        Provider webViewProvider = (Provider) fragmentBinding.webViewProvider;
        Provider consentStoreProvider = (Provider) fragmentBinding.consentStoreProvider;
        Provider executorProvider = (Provider) fragmentBinding.executorProvider;
        Unit unit = new Unit(applicationProvider2, wrappedProvider, webViewProvider, consentStoreProvider, resultHolder, executorProvider);
        ResultProvider resultProvider = new ResultProvider(wrappedProvider, unit);
        Provider handlerProvider = (Provider) fragmentBinding.handlerProvider;
        Provider formLoaderProvider = Futures.memoize(new FormProviderFactory(applicationProvider2, handlerProvider, wrappedProvider, executorProvider, resultWrapper, resultProvider));
        // A holder whose delegate is already set is refused with IllegalStateException, so the
        // delegate is set only once.
        if (resultHolder.delegate != null) {
            throw new IllegalStateException();
        }
        resultHolder.delegate = formLoaderProvider;
        ((FormLoader) resultHolder.get()).load(consentFormLoader, resultCallback);
    }
}
