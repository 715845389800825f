// Stand-in for the game-center billing SDK's pay listener (billing is an outside service, not rebuilt here).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
