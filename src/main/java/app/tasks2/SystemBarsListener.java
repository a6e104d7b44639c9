package app.tasks2;

/**
 * Told when the system bars start and stop changing.
 */
public interface SystemBarsListener {

    void onStart();

    void onStop();
}
