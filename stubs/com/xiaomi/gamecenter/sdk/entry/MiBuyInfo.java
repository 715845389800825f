// Stand-in for the game-center billing SDK's purchase info (billing is an outside service, not rebuilt here).
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
}
