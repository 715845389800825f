package app.pay.order.pay;

import app.util.util.text.text.StringDecoder;
import app.util.util.text.text.StringDecoder2;
import com.qkt.i.ChannelInfo;

import java.util.HashMap;
import java.util.Map;

public class PayOrder {

    public int sequence = 1;
    public int channel = 0;
    public int marketType = -1;

    public int plugins = -1;
    public int listeners = 0;
    public String orderId = "";
    public String exitGameTask = "";
    public int resultCode = -4;//结果码
    public String notifyUrl = "";
    public String  resultMessage= ""; //：结果码对应的提示信息
    public String listenerClassNames2 = "";

    public int exitCallback = 0;
    public float privilegeGameTask = 0.0f;
    public float marketRate = 1.0f;
    public String method = "";
    public String QuickSdk = "";
    public HashMap<String, String> extras = new HashMap<>();//：未识别键的扩展参数

    public PayOrder() {

    }

    public PayOrder(HashMap<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if (key == null || val == null) continue;
            //按键名写入对应字段，其余键存入扩展参数
            if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 103))) {
                setStoredPayType(val);
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 234))) {
                setNotifyUrl(val);
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 8))) {
                setResultMessage(val);
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 125))) {
                setResultCode(Integer.parseInt(val));
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 131))) {
                setOrderId(val);
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 174))) {
                setExitGameTask(val);
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 155))) {
                setChannel(Integer.parseInt(val));
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 68))) {
                setExitCallback(Integer.parseInt(val));
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 185))) {
                setPrivilegeGameTask(Float.parseFloat(val));
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 141))) {
                setMethod(val);
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 137))) {
                setPlugins(Integer.parseInt(val));
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 155))) {
                setMarketRate(Float.parseFloat(val));
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 123))) {
                setListenerClassNames2(val);
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 214))) {
                setListeners(Integer.parseInt(val));
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 186))) {
                setSequence(Integer.parseInt(val));
            } else {
                putExtra(key ,val);
            }
        }
    }

    public static HashMap<String, String> toMap(final PayOrder payOrder) {
        HashMap<String, String> map = new HashMap<String, String>() {{
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 211), String.valueOf(payOrder.getSequence()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 207), String.valueOf(payOrder.getChannel()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 216), String.valueOf(payOrder.getMarketType()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 128), String.valueOf(payOrder.plugins()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 31), String.valueOf(payOrder.listenerClassNames2()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 61), String.valueOf(payOrder.orderId()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 73), payOrder.getExitGameTask());
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 107), String.valueOf(payOrder.getResultCode()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 247), payOrder.getNotifyUrl());
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 40), String.valueOf(payOrder.getResultMessage()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 67), payOrder.storedPayType());
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 180), String.valueOf(payOrder.exitCallback()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 158), String.valueOf(payOrder.getPrivilegeGameTask()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 128), String.valueOf(payOrder.getMarketRate()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 170), payOrder.getPayType());
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 100), payOrder.getStoredPayType());
        }};
        for (Map.Entry<String, String> entry : payOrder.getExtras().entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if (key != null && !key.equals("") && val != null)
                map.put(key, val);
        }

        return map;
    }

//***********************************Setter***********************************//

    public void setSequence(int sequence){
        this.sequence = sequence;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPlugins(int plugins) {
        this.plugins = plugins;
    }

    public void setListeners(int listeners) {
        this.listeners = listeners;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExitGameTask(String exitGameTask) {
        this.exitGameTask = exitGameTask;
    }


    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        //-1、-2、-3 时同时设置对应提示信息，其余结果码不改动
        if (resultCode == -2) {
            this.resultMessage = StringDecoder2.getAppIconBitmap(new byte[]{}, 101);
        } else if (resultCode == -1) {
            this.resultMessage = StringDecoder.getAppIconBitmap(new byte[]{}, 13);
        } else if (resultCode == -3) {
            this.resultMessage = StringDecoder.getAppIconBitmap(new byte[]{}, 36);
        }
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage == null ? "" : resultMessage;
    }

    public void setListenerClassNames2(String listenerClassNames2) {
        this.listenerClassNames2 = listenerClassNames2 == null ? "" : listenerClassNames2;
    }


    public void setExitCallback(int exitCallback) {
        this.exitCallback = exitCallback;
    }

    public void setPrivilegeGameTask(float privilegeGameTask) {
        this.privilegeGameTask = privilegeGameTask;
    }

    public void setMarketRate(float marketRate) {
        this.marketRate = marketRate;
    }

    public void putExtra(String key, String val) {
        this.extras.put(key, val);
    }


    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl == null ? "" : notifyUrl;
    }

    public void setStoredPayType(String storedPayType) {
        this.QuickSdk = storedPayType;
    }


    public void setMethod(String method) {
        this.method = method;
    }

    // the result code and its message, as the pay service's callbacks set them
    public void setStatus(int status) {
        setResultCode(status);
    }

    public void setMessage(String message) {
        setResultMessage(message);
    }

    public String getOrderId() {
        return orderId;
    }


//***********************************Getter***********************************//

    public int getSequence() {
        return this.sequence;
    }

    public int getChannel() {
        return channel;
    }

    public int getMarketType() {
        return marketType;
    }

    public int plugins() {
        return plugins;
    }

    public int listenerClassNames2() {
        return listeners;
    }

    public String orderId() {
        return orderId;
    }

    public String getExitGameTask() {
        return exitGameTask;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int exitCallback() {
        return exitCallback;
    }

    public float getPrivilegeGameTask() {
        return privilegeGameTask;
    }

    public float getMarketRate() {
        return marketRate;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String storedPayType() {
        return listenerClassNames2;
    }

    public String getPayType() {
        return method;
    }

    public String getStoredPayType() {
        return QuickSdk;
    }

    public void loadFrom(ChannelInfo channelInfo) {
        channel = channelInfo.getChannel();
        marketType = channelInfo.getType();
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
