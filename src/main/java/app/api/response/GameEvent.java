/*
 * Pairs an int event type with its argument array; both are fixed at construction.
 */
package app.api.response;

public class GameEvent {
    private final int type;
    private final Object[] args;

    public GameEvent(int type, Object... args) {
        this.type = type;
        this.args = args;
    }

    public int getType() {
        return type;
    }

    public Object[] getArgs() {
        return args;
    }
}
