package com.xiaomi.onetrack.config;

import android.os.Message;
import android.text.TextUtils;

import com.xiaomi.onetrack.util.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

import stringcodec.core.runtime.text.decode.StringDecoder;
import stringcodec.core.runtime.text.decode.StringDecoder2;

public final class DelayedSendTask implements Runnable {
        public final JSONObject config;

        public DelayedSendTask(JSONObject config) {
            this.config = config;
        }

        @Override
        public void run() {
            Logger2.debug(StringDecoder2.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 246));
            JSONArray priorityConfig = this.config.optJSONArray(StringDecoder.decode(new byte[]{}, 148));
            if (priorityConfig != null) {
                for (int i = 0; i < priorityConfig.length(); i++) {
                    JSONObject item = priorityConfig.optJSONObject(i);
                    String event = item == null ? "" : item.optString(StringDecoder.decode(new byte[]{}, 165));
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 120) + event);
                    if (!TextUtils.isEmpty(event)) {
                        int priority = item == null ? 0 : item.optInt(StringDecoder2.decode(new byte[]{}, 247));
                        int sampleRate = ConfigManager.getInstance().getIntConfig(event);
                        boolean trafficSatisfy = ReportUploader.shouldUpload(event);
                        boolean haveDone = ReportUploader.getEnabledMap().containsKey(event)
                                && (Boolean) ReportUploader.getEnabledMap().get(event);
                        Logger2.debug(StringDecoder2.decode(new byte[]{}, 59),
                                StringDecoder.decode(new byte[]{}, 141) + sampleRate
                                        + StringDecoder2.decode(new byte[]{}, 79) + priority
                                        + StringDecoder2.decode(new byte[]{}, 27) + trafficSatisfy + StringDecoder.decode(new byte[]{}, 148) + haveDone);
                        if (priority > 0 && priority > sampleRate && trafficSatisfy && !haveDone) {
                            Message msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = event;
                            long delayTime = (long) (30 * 60 * 1000 * Math.random());
                            Logger2.debug(StringDecoder2.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 190) + delayTime + StringDecoder.decode(new byte[]{}, 233));
                            ReportUploader.getHandler().sendMessageDelayed(msg, delayTime);
                            ReportUploader.getEnabledMap().put(event, true);
                        }
                    }
                }
            }
        }
    }
