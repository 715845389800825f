package app.callback;

public abstract interface StringDecoder {
}
