/*
 * Empty onStart and onStop, so subclasses override only the callbacks they need.
 */
package app.tasks2;

public abstract class SystemBarsListenerAdapter implements SystemBarsListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
