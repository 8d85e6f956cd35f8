package fenteza.magil.webloyalty.com.wlsbannerlib.utils;

/**
 * Class to handle different types of modes.
 */
public class Config {

    /**
     * Defaults to false until set elsewhere.
     */
    public static boolean LOGGING_ENABLED;
}
