package app.callback;

public abstract interface AdListener {
}
