// Stand-in for Xiaomi's game center SDK: told whether the player leaves the game.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
