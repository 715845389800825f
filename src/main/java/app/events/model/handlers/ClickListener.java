/*
 * Abstract listener for the start, end and cancellation of a click, each receiving an
 * ImageRequest.
 */
package app.events.model.handlers;

import app.events.model.dispatch.ImageRequest;

public abstract class ClickListener extends BaseListener
{
    public abstract void onClickStart(ImageRequest request);
    public abstract void onClickEnd(ImageRequest request);
    public abstract void onClickCancel(ImageRequest request);
}
