/*
 * Abstract listener declaring key down, up, repeat, cancel and reset callbacks, each taking an
 * ImageRequest that concrete subclasses must handle.
 */
package app.events.model.handlers;

import app.events.model.dispatch.ImageRequest;

public abstract class KeyListener extends BaseListener
{
    public abstract void onKeyDown(ImageRequest presenter);
    public abstract void onKeyUp(ImageRequest presenter);
    public abstract void onKeyRepeat(ImageRequest presenter);
    public abstract void onKeyCancel(ImageRequest presenter);
    public abstract void onKeyReset(ImageRequest presenter);
}
