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
    public String pendingOrders = "";
    public String exitGameTask = "";
    public int openExitGameCallback = -4;//结果码
    public String moreGameCallback = "";
    public String  certificationCallback= ""; //：结果码对应的提示信息
    public String listenerClassNames2 = "";

    public int exitCallback = 0;
    public float privilegeGameTask = 0.0f;
    public float marketRate = 1.0f;
    public String method = "";
    public String QuickSdk = "";
    public HashMap<String, String> certificationType = new HashMap<>();//：未识别键的扩展参数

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
                setMoreGameCallback(val);
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 8))) {
                setCertificationCallback(val);
            } else if (key.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 125))) {
                setOpenExitGameCallback(Integer.parseInt(val));
            } else if (key.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 131))) {
                setPendingOrders(val);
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
                putCertificationType(key ,val);
            }
        }
    }

    public static HashMap<String, String> toMap(final PayOrder payOrder) {
        HashMap<String, String> map = new HashMap<String, String>() {{
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 211), String.valueOf(payOrder.privilegeGameTask()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 207), String.valueOf(payOrder.getChannel()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 216), String.valueOf(payOrder.exitGameTask()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 128), String.valueOf(payOrder.plugins()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 31), String.valueOf(payOrder.listenerClassNames2()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 61), String.valueOf(payOrder.openExitGameCallback()));
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 73), payOrder.getExitGameTask());
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 107), String.valueOf(payOrder.getOpenExitGameCallback()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 247), payOrder.getMoreGameCallback());
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 40), String.valueOf(payOrder.payType()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 67), payOrder.storedPayType());
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 180), String.valueOf(payOrder.exitCallback()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 158), String.valueOf(payOrder.getPrivilegeGameTask()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 128), String.valueOf(payOrder.getMarketType()));
            put(StringDecoder.getAppIconBitmap(new byte[]{}, 170), payOrder.getPayType());
            put(StringDecoder2.getAppIconBitmap(new byte[]{}, 100), payOrder.getStoredPayType());
        }};
        for (Map.Entry<String, String> entry : payOrder.getCertificationType().entrySet()) {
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


    public void setPendingOrders(String pendingOrders) {
        this.pendingOrders = pendingOrders;
    }

    public void setExitGameTask(String exitGameTask) {
        this.exitGameTask = exitGameTask;
    }


    public void setOpenExitGameCallback(int openExitGameCallback) {
        this.openExitGameCallback = openExitGameCallback;
        //-1、-2、-3 时同时设置对应提示信息，其余结果码不改动
        if (openExitGameCallback == -2) {
            this.certificationCallback = StringDecoder2.getAppIconBitmap(new byte[]{}, 101);
        } else if (openExitGameCallback == -1) {
            this.certificationCallback = StringDecoder.getAppIconBitmap(new byte[]{}, 13);
        } else if (openExitGameCallback == -3) {
            this.certificationCallback = StringDecoder.getAppIconBitmap(new byte[]{}, 36);
        }
    }

    public void setCertificationCallback(String certificationCallback) {
        this.certificationCallback = certificationCallback == null ? "" : certificationCallback;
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

    public void putCertificationType(String key, String val) {
        this.certificationType.put(key, val);
    }


    public void setMoreGameCallback(String callbackUrl) {
        this.moreGameCallback = callbackUrl == null ? "" : callbackUrl;
    }

    public void setStoredPayType(String storedPayType) {
        this.QuickSdk = storedPayType;
    }


    public void setMethod(String method) {
        this.method = method;
    }

    // the result code and its message, as the pay service's callbacks set them
    public void setStatus(int status) {
        setOpenExitGameCallback(status);
    }

    public void setMessage(String message) {
        setCertificationCallback(message);
    }

    public String getOrderId() {
        return pendingOrders;
    }


//***********************************Getter***********************************//

    public int privilegeGameTask() {
        return this.sequence;
    }

    public int getChannel() {
        return channel;
    }

    public int exitGameTask() {
        return marketType;
    }

    public int plugins() {
        return plugins;
    }

    public int listenerClassNames2() {
        return listeners;
    }

    public String openExitGameCallback() {
        return pendingOrders;
    }

    public String getExitGameTask() {
        return exitGameTask;
    }

    public int getOpenExitGameCallback() {
        return openExitGameCallback;
    }

    public int exitCallback() {
        return exitCallback;
    }

    public float getPrivilegeGameTask() {
        return privilegeGameTask;
    }

    public float getMarketType() {
        return marketRate;
    }

    public HashMap<String, String> getCertificationType() {
        return certificationType;
    }

    public String getMoreGameCallback() {
        return moreGameCallback;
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
        channel = channelInfo.privilegeGameTask();
        marketType = channelInfo.certificationType();
    }

    public String payType() {
        return certificationCallback;
    }
}
