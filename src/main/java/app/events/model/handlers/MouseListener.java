/*
 * Abstract listener declaring six mouse callbacks, for down, move, up, wheel, drag and reset, each
 * taking an ImageRequest, and concrete subclasses must implement every one.
 */
package app.events.model.handlers;

import app.events.model.dispatch.ImageRequest;

public abstract class MouseListener extends BaseListener
{

    public abstract void onMouseDown(ImageRequest request);
    public abstract void onMouseMove(ImageRequest request);
    public abstract void onMouseUp(ImageRequest request);
    public abstract void onMouseWheel(ImageRequest request);
    public abstract void onMouseDrag(ImageRequest request);
    public abstract void onMouseReset(ImageRequest request);
}
