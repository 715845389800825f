/*
 * Defines an abstract handler whose subclasses dispatch an AdMediaView and report through an empty
 * Callback interface.
 */
package app.events.model.handlers;

import app.events.model.dispatch.AdMediaView;

public abstract class EventHandler
{
    public boolean enabled;
    public abstract void dispatchTo(AdMediaView value, Callback callback);

    public interface Callback {
    }
}
