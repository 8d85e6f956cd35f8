package app.crypto.util;

public class Constants {
}
