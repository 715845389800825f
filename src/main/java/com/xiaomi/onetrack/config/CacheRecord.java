package com.xiaomi.onetrack.config;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.tables.AdListener;
import obfuscation.strings.runtime.decoder.tables.StringDecoder;

public class CacheRecord {
    public JSONObject extras;
    public String key;
    public long size;
    public long timestamp;
    public String value;

    @Override
    public String toString() {
        return StringDecoder.codeA(new byte[0], 161) + this.key + "'" + AdListener.timer(new byte[0], 205) + this.size + AdListener.timer(new byte[0], 171) + this.timestamp + AdListener.timer(new byte[0], 77) + this.value + "'" + AdListener.timer(new byte[0], 27) + this.extras + "'}";
    }
}
