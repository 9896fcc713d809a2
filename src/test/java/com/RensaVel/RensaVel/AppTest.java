/*
 * Robolectric tests of the app's packaging. Two tests check that the WeChat login and pay callback
 * screens resolve through the manifest under the app's ID and close as soon as they start, the pay
 * screen with a cancelled result. One checks that body-fat algorithm codes map to enum constants
 * and back. The last checks that the installed package's name, version code and version name match
 * BuildConfig.
 */
package com.RensaVel.RensaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.RensaVel.RensaVel.wxapi.WXEntryActivity;
import com.RensaVel.RensaVel.wxapi.WXPayEntryActivity;
import com.galvilio.icbodyfatalgorithms.ICBodyFatAlgorithmsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Resolves the screen by package and class name, as an outside caller would, so a screen
     * missing from the manifest fails here. setup() then drives it through create, start and
     * resume and returns it.
     */
    private static Activity startByName(Class<? extends Activity> type) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(BuildConfig.APPLICATION_ID, type.getName());
        // resolveActivity gives null when no manifest entry matches the explicit component.
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void weChatLoginCallbackResolvesAndCloses() {
        // isFinishing is true when finish() ran during setup, meaning the screen closed with no
        // input.
        assertTrue(startByName(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void weChatPayCallbackResolvesAndAnswersUnpaid() {
        Activity pay = startByName(WXPayEntryActivity.class);
        assertTrue(pay.isFinishing());
        // The shadow reports the result code the screen set before finishing; RESULT_CANCELED is
        // 0.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    @Test
    public void algorithmCodesMapBothWays() {
        // valueOf here takes an int code, not a constant name. 0x10 and 0x63 map both ways, while
        // 0x11 has no constant and yields null rather than throwing.
        assertEquals(ICBodyFatAlgorithmsType.ICBodyFatAlgorithmsTypeWLA17, ICBodyFatAlgorithmsType.valueOf(0x10));
        assertEquals(ICBodyFatAlgorithmsType.ICBodyFatAlgorithmsTypeRev, ICBodyFatAlgorithmsType.valueOf(0x63));
        assertNull(ICBodyFatAlgorithmsType.valueOf(0x11));
        assertEquals(0x10, ICBodyFatAlgorithmsType.ICBodyFatAlgorithmsTypeWLA17.getValue());
        assertEquals(0x63, ICBodyFatAlgorithmsType.ICBodyFatAlgorithmsTypeRev.getValue());
    }

    @Test
    public void manifestMatchesBuildConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }
}
