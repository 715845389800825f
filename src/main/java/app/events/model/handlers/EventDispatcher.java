/*
 * Abstract dispatcher that extends BaseListener, holds an EventHandler and declares message
 * sending, event forwarding, key handling and reset for subclasses to implement.
 */
package app.events.model.handlers;

import app.events.model.dispatch.AdContainer;
import app.events.model.dispatch.ImageRequest;

public abstract class EventDispatcher extends BaseListener
{
    public EventHandler handler;
    public abstract void sendMessage(String title, String text, String category, String key);
    public abstract void forwardEvent(ImageRequest request, AdContainer container);
    public abstract void handleKeyPress(ImageRequest request);
    public abstract void reset();
}
