/*
 * Handler whose behaviour is fixed by an int mode given at construction. In mode 1, dispatch goes
 * through an overridable hook that by default does the normal dispatch. In mode 0, handleMessage
 * treats message.obj as a MessageTarget and branches on what values 1 and 2. Other modes fall back
 * to the base Handler.
 */
package app.db;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ScopedHandler
        extends Handler {
    public final int mode;

    public ScopedHandler(Looper looper, int n) {
        super(looper);
        this.mode = n;
        Looper.getMainLooper();
    }

    /**
     * Subclasses can override this hook. dispatchMessage calls it only in mode 1.
     */
    public void dispatchMessageInternal(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final void dispatchMessage(Message message) {
        switch (this.mode) {
            case 1: {
                this.dispatchMessageInternal(message);
                return;
            }
        }
        super.dispatchMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        int n = this.mode;
        switch (n) {
            case 0: {
                MessageTarget messageTarget = (MessageTarget) message.obj;
                int n2 = message.what;
                if (n2 == 1) {
                    messageTarget.getClass();
                    throw null;
                }
                if (n2 == 2) {
                    messageTarget.getClass();
                    throw null;
                }
                // In mode 0, any other what value is dropped without reaching the base handler.
                return;
            }
        }
        super.handleMessage(message);
    }
}
