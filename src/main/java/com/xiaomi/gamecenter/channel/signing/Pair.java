package com.xiaomi.gamecenter.channel.signing;

// Two values handed back together, such as a zip's end record and its offset in the file.
public final class Pair {
    private final Object first;
    private final Object second;

    private Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static Pair of(Object first, Object second) {
        return new Pair(first, second);
    }

    public Object first() {
        return first;
    }

    public Object second() {
        return second;
    }
}
