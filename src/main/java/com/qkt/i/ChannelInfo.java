package com.qkt.i;

// A pay channel, as a pay order reads it: its channel number and its type.
public abstract class ChannelInfo {
    public abstract int getChannel();

    public abstract int getType();
}
