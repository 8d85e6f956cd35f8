package app.crypto.callback;

public interface Callback2 {
}
