/*
 * Stand-in for the Facebook and Google sign-in services (not rebuilt): a provider is signed out
 * unless a test's or a run's own call to signIn puts an account there; the app reads it back.
 */
package signin;

import java.util.HashMap;
import java.util.Map;

public final class SocialSignIn {
    private static final Map<String, Account> accounts = new HashMap<>();

    public static final class Account {
        public final String id;
        public final String name;
        public final String email;

        public Account(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }

    /** Signs an account in with the provider ("facebook" or "google"); null signs it out. */
    public static void signIn(String provider, Account account) {
        accounts.put(provider, account);
    }

    public static Account getSignedInAccount(String provider) {
        return accounts.get(provider);
    }
}
