package app.callback;

public abstract interface AppHolder {
    public abstract void onResult(String path);
}
