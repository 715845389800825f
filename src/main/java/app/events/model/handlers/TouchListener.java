/*
 * Abstract listener for touch start, move and end, where only the move callback also receives an
 * AdContainer alongside the ImageRequest.
 */
package app.events.model.handlers;

import app.events.model.dispatch.AdContainer;
import app.events.model.dispatch.ImageRequest;

public abstract class TouchListener extends BaseListener
{
    public abstract void onTouchStart(ImageRequest request);
    public abstract void onTouchMove(ImageRequest request, AdContainer container);
    public abstract void onTouchEnd(ImageRequest request);
}
