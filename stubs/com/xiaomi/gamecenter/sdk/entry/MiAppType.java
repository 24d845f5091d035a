// Stand-in for Xiaomi's game center SDK: how the game runs.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    offline
}
