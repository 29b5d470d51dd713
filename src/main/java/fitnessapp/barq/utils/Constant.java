/*
 * Values sent with requests; the key goes into every API call.
 */
package fitnessapp.barq.utils;

public class Constant {
    public static final String API_KEY = "barq-7f3a91c2";
    public static final int REQUEST_CODE_FINNISH = 21;
}
