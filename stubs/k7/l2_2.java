// Stand-in for the Google Mobile Ads internal initialisation-complete listener given to the
// settings manager: it tells the MobileAdsSettingManager that initialisation is done.
package k7;

public final class l2_2 implements Runnable {
    private final m2_2 manager;

    public l2_2(m2_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onInitialized();
    }
}
