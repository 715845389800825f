package com.xiaomi.onetrack.network;

import android.text.TextUtils;

import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.crypto.DigestUtils;
import com.xiaomi.onetrack.crypto.RemoteConfig;
import com.xiaomi.onetrack.util.HexEncoder;
import com.xiaomi.onetrack.util.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import protect.strings.runtime.decoder.impl.StringDecoder;
import protect.strings.runtime.decoder.impl.StringDecoder2;

public class HttpUtil {
    private static String TAG = StringDecoder2.codeA(new byte[]{}, 133);
    private static final String HEADER_ACCEPT = StringDecoder.timer(new byte[]{}, 43);
    private static final String HEADER_CONTENT_TYPE = StringDecoder2.codeA(new byte[]{}, 10);
    private static final String HEADER_USER_AGENT = StringDecoder.timer(new byte[]{}, 22);
    private static final String HEADER_ACCEPT_ENCODING = StringDecoder.timer(new byte[]{}, 235);
    private static final String HEADER_CHARSET = StringDecoder2.codeA(new byte[]{}, 210);
    private static final String HEADER_CONNECTION = StringDecoder2.codeA(new byte[]{}, 211);

    public static final String METHOD_GET = StringDecoder.timer(new byte[]{}, 41);
    public static final String METHOD_POST = StringDecoder.timer(new byte[]{}, 191);
    public static final String PARAM_SIGNATURE = StringDecoder.timer(new byte[]{}, 97);
    public static final String PARAM_TIMESTAMP = StringDecoder.timer(new byte[]{}, 91);
    public static final String ENCODING_UTF8 = StringDecoder.timer(new byte[]{}, 77);

    public static final  int CONNECT_TIMEOUT = 10000; // 连接超时时间
    public static final  int READ_TIMEOUT = 15000; // 读取返回超时
    private static final int MAX_REDIRECTS = 3; // 最大重定向次数

    private HttpUtil() {
        // Do nothing
    }

    public static String postBytes(String url, byte[] bytes) throws IOException {
        Logger2.debug(TAG, StringDecoder2.codeA(new byte[]{}, 100) + url + StringDecoder2.codeA(new byte[]{}, 144) + bytes.length);
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestMethod(StringDecoder2.codeA(new byte[]{}, 229));
            connection.setRequestProperty(StringDecoder.timer(new byte[]{}, 141), StringDecoder.timer(new byte[]{}, 210));
            RemoteConfig conf = RemoteConfig.getInstance();
            String anonymousId = conf.getIds()[1];
            connection.setRequestProperty(StringDecoder.timer(new byte[]{}, 182), anonymousId);
            connection.setRequestProperty(StringDecoder.timer(new byte[]{}, 224), Long.toString(System.currentTimeMillis()));
            connection.setRequestProperty(StringDecoder.timer(new byte[]{}, 56), NetworkUtils.getNetType(AppContext.getContext()).toString());
            connection.setRequestProperty(StringDecoder.timer(new byte[]{}, 254), AppContext.getHeaderValue());
            connection.setRequestProperty(StringDecoder2.codeA(new byte[]{}, 62), StringDecoder.timer(new byte[]{}, 167));
            Logger2.debug(TAG, StringDecoder2.codeA(new byte[]{}, 141) + anonymousId);
            outputStream = connection.getOutputStream();
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();
            int responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            byte[] b = HexEncoder.readBytes(inputStream);
            Logger2.debug(TAG, String.format(StringDecoder2.codeA(new byte[]{}, 234), url, responseCode));
            return new String(b, StringDecoder.timer(new byte[]{}, 125));
        } catch (IOException e) {
            Logger2.error(TAG, String.format(StringDecoder2.codeA(new byte[]{}, 54), url, e.getMessage()));
        } finally {
            HexEncoder.closeQuietly(inputStream);
            HexEncoder.closeQuietly(outputStream);
            HexEncoder.closeQuietly(connection);
        }

        return null;
    }

    /**
     * post方式请求
     */
    public static String postWithParams(String url, Map<String, String> params) throws IOException {
        return postSigned(url, params, true);
    }

    public static String postSigned(String url, Map<String, String> params, boolean sign) throws IOException {
        return doRequest(StringDecoder.timer(new byte[]{}, 169), url, params, sign);
    }

    /**
     * 检查接口连通性
     *
     * @return 可达
     */
    public static boolean isUrlReachable(String systemPropertyUrl) {
        if (TextUtils.isEmpty(systemPropertyUrl)) {
            Logger2.debug(TAG, StringDecoder.timer(new byte[]{}, 245));
            return true;
        }
        boolean isReachable = false;
        int code = 0;
        String targetUrl = systemPropertyUrl;
        int redirectCount = 0;
        HttpURLConnection connection = null;
        try {
            while (true) {
                // too many redirects still count as reachable
                if (redirectCount >= MAX_REDIRECTS) {
                    Logger2.debug(TAG, StringDecoder2.codeA(new byte[]{}, 103));
                    isReachable = true;
                    break;
                }
                if (code / 100 == 3) {
                    redirectCount++;
                    targetUrl = connection.getHeaderField(StringDecoder.timer(new byte[]{}, 162));
                    HexEncoder.closeQuietly(connection);
                    Logger2.debug(TAG, StringDecoder.timer(new byte[]{}, 238) + targetUrl);
                }
                connection = (HttpURLConnection) new URL(targetUrl).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(StringDecoder2.codeA(new byte[]{}, 215));
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.setReadTimeout(READ_TIMEOUT);
                code = connection.getResponseCode();
                Logger2.debug(TAG, StringDecoder.timer(new byte[]{}, 241)
                        + targetUrl + StringDecoder.timer(new byte[]{}, 125) + code);
                if (code / 100 == 5 || code / 100 == 3) {
                    if (code / 100 != 3) {
                        break;
                    }
                } else {
                    isReachable = true;
                    break;
                }
            }
        } catch (ProtocolException e) {
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains(StringDecoder.timer(new byte[]{}, 77))) {
                Logger2.debug(TAG, StringDecoder.timer(new byte[]{}, 250));
                isReachable = true;
            }
        } catch (Exception e) {
            Logger2.error(TAG, StringDecoder2.codeA(new byte[]{}, 50) + e.getMessage());
        } finally {
            try {
                HexEncoder.closeQuietly(connection);
            } catch (Exception ignored) {
                // a failure while closing does not change the result
            }
        }
        return isReachable;
    }

    /**
     * get方法
     */
    public static String get(String url) throws IOException {
        return getSigned(url, null, false);
    }

    /**
     * get方法
     */
    public static String getWithParams(String url, Map<String, String> params) throws IOException {
        return getSigned(url, params, true);
    }

    public static String getSigned(String url, Map<String, String> params, boolean sign) throws IOException {
        return doRequest(StringDecoder2.codeA(new byte[]{}, 92), url, params, sign);
    }

    private static String doRequest(String method, String url, Map<String, String> params, boolean sign) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            String urlParam = null;
            if (params != null) {
                // 设置参数并签名
                urlParam = encodeParams(params, sign);
            }
            String finalUrl = url;
            if (StringDecoder2.codeA(new byte[]{}, 158).equals(method) && urlParam != null) {
                finalUrl = url + StringDecoder2.codeA(new byte[]{}, 122) + urlParam;
            }
            connection = (HttpURLConnection) new URL(finalUrl).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if (StringDecoder.timer(new byte[]{}, 132).equals(method)) {
                connection.setRequestMethod(StringDecoder2.codeA(new byte[]{}, 132));
            } else if (StringDecoder.timer(new byte[]{}, 240).equals(method)) {
                connection.setRequestMethod(StringDecoder.timer(new byte[]{}, 170));
                connection.setRequestProperty(StringDecoder.timer(new byte[]{}, 164), StringDecoder.timer(new byte[]{}, 36));
                if (urlParam != null) {
                    connection.setDoOutput(true);
                    byte[] bytes = urlParam.getBytes(StringDecoder.timer(new byte[]{}, 222));
                    outputStream = connection.getOutputStream();
                    outputStream.write(bytes, 0, bytes.length);
                    outputStream.flush();
                }
            }
            int code = connection.getResponseCode();
            inputStream = connection.getInputStream();
            byte[] b = HexEncoder.readBytes(inputStream);
            Logger2.debug(TAG, String.format(StringDecoder2.codeA(new byte[]{}, 7), url, code));
            return new String(b, StringDecoder2.codeA(new byte[]{}, 81));
        } catch (Exception e) {
            Logger2.error(TAG, StringDecoder.timer(new byte[]{}, 22), e);
        } finally {
            HexEncoder.closeQuietly(inputStream);
            HexEncoder.closeQuietly(outputStream);
            HexEncoder.closeQuietly(connection);
        }
        return null;
    }

    private static String encodeParams(Map<String, String> params, boolean sign) {
        StringBuilder paramBuilder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                if (paramBuilder.length() > 0) {
                    paramBuilder.append(StringDecoder2.codeA(new byte[]{}, 84));
                }
                paramBuilder.append(URLEncoder.encode(entry.getKey(), StringDecoder.timer(new byte[]{}, 27)));
                paramBuilder.append(StringDecoder2.codeA(new byte[]{}, 150));
                paramBuilder.append(URLEncoder.encode((entry.getValue() == null) ? StringDecoder.timer(new byte[]{}, 155) : entry.getValue(), StringDecoder.timer(new byte[]{}, 50)));
            }

            if (sign) {
                String signature = sign(params);
                if (paramBuilder.length() > 0) {
                    paramBuilder.append(StringDecoder.timer(new byte[]{}, 63));
                }
                paramBuilder.append(URLEncoder.encode(StringDecoder2.codeA(new byte[]{}, 24), StringDecoder2.codeA(new byte[]{}, 10)));
                paramBuilder.append(StringDecoder2.codeA(new byte[]{}, 157));
                paramBuilder.append(URLEncoder.encode(signature, StringDecoder2.codeA(new byte[]{}, 236)));
            }
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, StringDecoder.timer(new byte[]{}, 173));
        }

        return paramBuilder.toString();
    }

    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            List<String> keys = new ArrayList<>(params.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                builder.append(key);
                builder.append(params.get(key));
            }
        }
        builder.append(StringDecoder.timer(new byte[]{}, 186));
        return DigestUtils.hashHex(builder.toString());
    }
}
