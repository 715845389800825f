/*
 * Base class whose onEvent, unless overridden, throws NullPointerException for any event code.
 */
package app.events.model.handlers;

public class BaseListener
{
    public void onEvent(int eventCode)
    {
        throw new NullPointerException();
    }
}
