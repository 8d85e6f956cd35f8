package app.crypto.util;

public class StringHelper {
}
