/*
 * Picks the main dispatcher once, when the class is first initialized. Every MainDispatcherFactory
 * found by ServiceLoader is collected into a list, and the one with the highest load priority
 * builds the dispatcher from that list. If creation throws, or no dispatcher results, an
 * IllegalStateException escapes the static initializer and the class fails to load.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherLoader {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        int processors = ProcessorCount.AVAILABLE_PROCESSORS;
        MainCoroutineDispatcher dispatcher = null;
        String systemProp = null;
        // A SecurityException while reading the property is swallowed, which leaves systemProp
        // null.
        try {
            systemProp = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }

        if (systemProp != null) {
            Boolean.parseBoolean(systemProp);
        }

        // The whole list is built up front because createDispatcher receives all factories, not
        // only the chosen one.
        List factories = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
        Iterator it = factories.iterator();
        Object mainFactory;
        // Pick the factory with the highest load priority
        if (!it.hasNext()) {
            mainFactory = null;
        } else {
            mainFactory = it.next();
            if (it.hasNext()) {
                int maxPriority = ((MainDispatcherFactory) mainFactory).getLoadPriority();
                do {
                    Object next = it.next();
                    int priority = ((MainDispatcherFactory) next).getLoadPriority();
                    // Strict less-than keeps the earliest factory on ties: priorities 5, 9, 9
                    // select the second factory.
                    if (maxPriority < priority) {
                        mainFactory = next;
                        maxPriority = priority;
                    }
                } while (it.hasNext());
            }
        }

        MainDispatcherFactory result = (MainDispatcherFactory) mainFactory;
        if (result != null) {
            try {
                // A throwing factory is asked for its error hint (hintOnError), which is reported together
                // with the original cause.
                dispatcher = result.createDispatcher(factories);
            } catch (Throwable th2) {
                String hint = result.hintOnError();
                throw new IllegalStateException("Failed to create the Main dispatcher" + (hint != null ? ": " + hint : ""), th2);
            }
        }
        // Reached both when no factory was found and when the chosen factory returned null.
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
