/*
 * Exercises MainActivity under Robolectric against the stubbed Xiaomi SDK and Unity player, and
 * reads results back from the log. Each test sets the stub's static result codes, calls one
 * activity method, then checks the Unity or SDK log or whether the activity is finishing. The copy
 * tests send AssetCopyer output into a temporary folder and wait on the Unity log for the unzip
 * message.
 */
package com.veldarel.DND.mi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The codes are static, so a value a test sets would carry into later tests unless it is put
     * back to the stub's declared defaults.
     */
    @After
    public void restoreSdkAnswers() {
        MiCommplatform.loginCode = 0;
        MiCommplatform.exitCode = 10001;
        MiCommplatform.payCode = -18004;
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, for messages that may arrive after the
     * call returns; the final check gives the answer even when the loop ran out.
     */
    static boolean awaitUnity(String message) throws InterruptedException {
        for (int i = 0; i < 100 && !logged("Unity", message); i++) {
            Thread.sleep(50);
        }
        return logged("Unity", message);
    }

    @Test
    public void startSetsMainAndInitialisesSdk() {
        assertSame(activity, MainActivity.main);
        assertNotNull(MiCommplatform.getInstance());
    }

    @Test
    public void loginLogsSuccessOnlyOnCodeZero() {
        // Any nonzero code fails the login, and the stub then passes a null account.
        MiCommplatform.loginCode = -102;
        activity.OnLogin();
        assertFalse(logged("log", "登陆成功"));
        MiCommplatform.loginCode = 0;
        activity.OnLogin();
        assertTrue(logged("log", "登陆成功"));
    }

    @Test
    public void exitFinishesOnlyWhenPlayerConfirms() {
        // Any code other than 10001 must leave the activity running.
        MiCommplatform.exitCode = 10002;
        activity.OnExit();
        assertFalse(activity.isFinishing());
        MiCommplatform.exitCode = 10001;
        activity.OnExit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paymentTellsUnityOnlyWhenPaid() {
        // payCode still holds its default of -18004 here, so this first order fails.
        activity.OnPayMany("gold100");
        assertFalse(logged("Unity", "ChannelObject.Ourpalm_PaymentSuccess(gold100)"));
        MiCommplatform.payCode = 0;
        activity.OnPayMany("gold100");
        assertTrue(logged("Unity", "ChannelObject.Ourpalm_PaymentSuccess(gold100)"));
        List<ShadowLog.LogItem> orders = ShadowLog.getLogsForTag("MiCommplatform");
        // Each call logs one order whether it is paid or not, giving exactly two entries; "x1" is
        // a count of 1.
        assertEquals(2, orders.size());
        assertTrue(orders.get(0).msg.startsWith("order gold100 x1 id "));
        // The two orders must carry different ids.
        assertNotEquals(orders.get(0).msg, orders.get(1).msg);
    }

    @Test
    public void copyWritesAssetThenTellsUnityToUnzip() throws Exception {
        File to = new File(folder.getRoot(), "data.zip");
        assertTrue(AssetCopyer.copyFile("data.zip", to.getPath()));
        assertTrue(awaitUnity("GameInit.startUnZip(ok)"));
        // The written file must hold exactly the bytes of "DND".
        assertArrayEquals("DND".getBytes(), Files.readAllBytes(to.toPath()));
        // After a full copy the progress reads 1.0.
        assertEquals(1.0f, AssetCopyer.GetPercent(), 0f);
    }

    @Test
    public void copyFailuresAreReported() throws Exception {
        File to = new File(folder.getRoot(), "missing.zip");
        // A missing asset makes copyFile return false at once.
        assertFalse(AssetCopyer.copyFile("missing.zip", to.getPath()));
        // The target is the folder itself, so the write cannot succeed, yet copyFile still returns
        // true; the failure shows only in the later Unity message.
        assertTrue(AssetCopyer.copyFile("data.zip", folder.getRoot().getPath()));
        assertTrue(awaitUnity("GameInit.startUnZip(fail)"));
        assertFalse(to.exists());
        assertFalse(logged("Unity", "GameInit.startUnZip(ok)"));
    }
}
