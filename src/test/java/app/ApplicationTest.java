/*
 * Robolectric test that the manifest's application is app.Application and that its startup logged
 * exactly one line under its tag, matching the text BaseApplication.onCreate builds, so the
 * subclass names app.ClassMap and turns point system v2 on.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsFromTheManifestAndLogsItsStartLine() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DownloadVideosAndroid");
        assertEquals(1, logs.size());
        assertEquals("Started with class map app.ClassMap, point system v2 on", logs.get(0).msg);
    }

}
