/*
 * Runs a GameMain activity through its whole lifecycle under Robolectric and checks that it
 * becomes GameMain.main and that its "Unity" log starts with the start step and ends with the
 * destroy step.
 */
package com.veldarel.DND.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
    @Test
    public void lifecycleSetsMainAndLogsEachStep() {
        ActivityController<GameMain> controller = Robolectric.buildActivity(GameMain.class).setup();
        assertSame(controller.get(), GameMain.main);
        // setup() has already created, started and resumed the activity, so only the closing steps
        // are left to drive here.
        controller.pause().stop().destroy();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        assertEquals("onStart  in", logs.get(0).msg);
        assertEquals("onDestroy  out", logs.get(logs.size() - 1).msg);
    }
}
