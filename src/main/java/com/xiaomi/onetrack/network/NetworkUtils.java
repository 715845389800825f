package com.xiaomi.onetrack.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.util.Logger2;

import obfuscator.strings.runtime.decoder.impl.StringDecoder;
import obfuscator.strings.runtime.decoder.impl.TextDecoder;

public class NetworkUtils {
    private static final String SUBTYPE_UNUSED_NULL = null;
    private static final int SUBTYPE_GSM = 16;
    private static final int SUBTYPE_TD_SCDMA = 17;
    private static final int SUBTYPE_IWLAN = 18;
    private static final int SUBTYPE_LTE_CA = 19;
    private static final int SUBTYPE_NR = 20;

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected() {
        boolean result = false;
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                        TextDecoder.decode(new byte[]{},
                                109));
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null) {
                    result = info.isConnectedOrConnecting();
                }
            } catch (Exception e) {
                Logger2.info(TextDecoder.decode(new byte[]{}, 82),
                        StringDecoder.timer(new byte[]{},35));
            }
        }
        return result;
    }

    public static OneTrack.NetType getNetType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    TextDecoder.decode(new byte[]{},
                            118));

            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected())
                return OneTrack.NetType.NOT_CONNECTED;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                // wifi
                return OneTrack.NetType.WIFI;
            } else {
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case SUBTYPE_GSM:
                            return OneTrack.NetType.MOBILE_2G;

                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            return OneTrack.NetType.MOBILE_3G;

                        case SUBTYPE_TD_SCDMA:
                            return OneTrack.NetType.MOBILE_3G;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case SUBTYPE_LTE_CA:
                        case SUBTYPE_IWLAN:
                            return OneTrack.NetType.MOBILE_4G;

                        case SUBTYPE_NR:
                            return OneTrack.NetType.MOBILE_5G;

                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            return OneTrack.NetType.UNKNOWN;
                    }
                } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    return OneTrack.NetType.ETHERNET;
                }
            }
        }catch (Exception e) {
            Logger2.error(TextDecoder.decode(new byte[]{}, 14),
                    StringDecoder.timer(new byte[]{},255),
                    e);
        }

        return OneTrack.NetType.UNKNOWN;
    }
}
