package app.worker;

/**
 * Runnable that only touches RaceDao.INSTANCE so the class is loaded and initialised off the
 * caller's thread.
 */
public final class WarmupRunnable implements Runnable {

    public static final WarmupRunnable INSTANCE = new WarmupRunnable();

    @Override
    public final void run() {
        // Reading the shared instance makes sure RaceDao is initialised.
        RaceDao raceDao = RaceDao.INSTANCE;
    }
}
