/*
 * A single process-wide object whose public fields the screens read and write directly.
 */
package fitnessapp.barq.singleton;

import fitnessapp.barq.models.login.LoginModel;

/**
 * Holds the logged-in user (null when logged out) and the page size of the lists.
 */
public class Singleton {
    private static final Singleton instance = new Singleton();

    public LoginModel loginModel;
    /**
     * Items requested per list page; 10 unless changed.
     */
    public int limit = 10;

    public static Singleton getInstance() {
        return instance;
    }
}
