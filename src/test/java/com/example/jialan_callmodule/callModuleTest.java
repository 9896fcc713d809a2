package com.example.jialan_callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class callModuleTest {
    private static final String MAC = "C8:B2:1E:00:00:01";

    /**
     * Filled in arrival order by both callback methods, so entry indexes follow the order of the
     * module's replies.
     */
    private final List<Object> received = new ArrayList<>();
    private final UniJSCallback callback = new UniJSCallback() {
        @Override public void invoke(Object data) { received.add(data); }
        @Override public void invokeAndKeepAlive(Object data) { received.add(data); }
    };
    private Activity activity;
    private callModule module;

    @Before
    public void setUp() throws Exception {
        // Clears the private static singleton by reflection so each test's shared() builds a fresh
        // manager. Without this, the delegate, scales in range and added devices from an earlier
        // test would carry over.
        Field shared = ICDeviceManager.class.getDeclaredField("shared");
        shared.setAccessible(true);
        shared.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new callModule();
        // Both fields point at one Instance wrapping the activity, matching what the host sets.
        module.mUniSDKInstance = module.mWXSDKInstance = new UniModule.Instance(activity);
    }

    private void grant() {
        // Grants on the application's shadow, so a later permission check for coarse location
        // answers granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Sets only the three fields the tests check; the rest keep Java defaults of 0, false and
     * null.
     */
    private static ICWeightData reading(boolean stable, double imp, double kg) {
        ICWeightData data = new ICWeightData();
        data.isStabilized = stable;
        data.imp = imp;
        data.weight_kg = kg;
        return data;
    }

    private void callInit() {
        // The profile a page passes: age 30, height 175, sex 1.
        module.callInit(JSONObject.parseObject("{\"age\":30,\"height\":175,\"sex\":1}"), callback);
    }

    @Test
    public void grantedInitConnectsAndSendsUnstableAndStableWithImp() {
        grant();
        callInit();
        ICDeviceManager.shared().standInScaleInRange("Scale", MAC, -60);
        ICDeviceManager.shared().standInScaleSends(MAC, reading(false, 0, 71.2));
        ICDeviceManager.shared().standInScaleSends(MAC, reading(true, 0, 71.5));
        ICDeviceManager.shared().standInScaleSends(MAC, reading(true, 512.5, 71.6));

        // Three readings go in, but two reach the page: the unstable 71.2 one and the stable one
        // with impedance 512.5. The stable 71.5 reading with impedance 0 is held back.
        assertEquals(2, received.size());
        JSONObject unstable = (JSONObject) received.get(0);
        assertEquals(MAC, unstable.getString("deviceCode"));
        assertEquals(71.2, unstable.getDoubleValue("weight_kg"), 0);
        assertEquals(false, unstable.getBoolean("isStabilized"));
        JSONObject stable = (JSONObject) received.get(1);
        assertEquals(512.5, stable.getDoubleValue("imp"), 0);
        assertEquals(true, stable.getBoolean("isStabilized"));
    }

    @Test
    public void permissionRequestThenGrantedScansAndDeniedAnswersMinusOne() {
        callInit();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Nothing was granted, so callInit asked with request code 1, the code
        // requestBlePermission uses.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);

        // A denied answer is replied to once, with code -1.
        module.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, received.size());
        assertEquals(-1, ((JSONObject) received.get(0)).getIntValue("code"));

        // The permission is granted before the granted answer is forwarded, so the permission
        // state matches what the module is told.
        grant();
        module.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ICDeviceManager.shared().standInScaleInRange("Scale", MAC, -60);
        // The scale that comes in range after the scan began becomes the module's device.
        assertEquals(MAC, module.deviceCode);
        ICDeviceManager.shared().standInScaleSends(MAC, reading(false, 0, 70));
        // The unstable reading is entry 2, after the -1 reply; the same callback serves both.
        assertEquals(2, received.size());
    }

    @Test
    public void grantedInitWithoutDataStillScans() {
        grant();
        // A null profile still starts the scan, and the unstable reading still arrives.
        module.callInit(null, callback);
        ICDeviceManager.shared().standInScaleInRange("Scale", MAC, -60);
        ICDeviceManager.shared().standInScaleSends(MAC, reading(false, 0, 70));
        assertEquals(1, received.size());
    }

    @Test
    public void callbybyRepliesLastPayloadAndDisconnects() {
        grant();
        callInit();
        ICDeviceManager.shared().standInScaleInRange("Scale", MAC, -60);
        ICDeviceManager.shared().standInScaleSends(MAC, reading(true, 0, 72.4));
        // A stable reading whose impedance is 0 is not pushed to the page by itself.
        assertEquals(0, received.size());

        // callbyby replies with code 0 and, under result, the last reading (72.4 kg), even though
        // that reading was never pushed.
        module.callbyby(callback);
        JSONObject reply = (JSONObject) received.get(0);
        assertEquals(0, reply.getIntValue("code"));
        assertEquals(72.4, reply.getJSONObject("result").getDoubleValue("weight_kg"), 0);

        ICDeviceManager.shared().standInScaleSends(MAC, reading(false, 0, 50));
        assertEquals(1, received.size());
    }

    @Test
    public void callbybyBeforeAnyReadingRepliesNull() {
        grant();
        callInit();
        module.callbyby(callback);
        // With no reading yet, result in the reply is null.
        assertNull(((JSONObject) received.get(0)).get("result"));
    }

    @Test
    public void scanResultMergesMacIgnoringCaseAndConnectsFirst() {
        // Runs without callInit or a delegate. Scale A reports in lower case at -70, then B at
        // -40, then A again in upper case at -30.
        module.onScanResult(new ICScanDeviceInfo("A", "aa:bb:cc:dd:ee:01", -70));
        module.onScanResult(new ICScanDeviceInfo("B", "AA:BB:CC:DD:EE:02", -40));
        module.onScanResult(new ICScanDeviceInfo("A", "AA:BB:CC:DD:EE:01", -30));

        // A's two spellings merge into one entry, which stays first and now shows -30. The
        // connected MAC is A's first spelling.
        assertEquals(2, module._devices.size());
        assertEquals(-30, module._devices.get(0).getRssi());
        assertEquals("aa:bb:cc:dd:ee:01", module.deviceCode);
    }

    @Test
    public void openActivityStartsModuleScreen() {
        module.openActivity();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The component names the host app's ID, not this module's package, so the screen opens
        // inside the host app.
        assertEquals("com.RensaVel.RensaVel", intent.getComponent().getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Resolving proves the host manifest declares MainActivity under that component.
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Building it from the same intent shows it can be created and given a window.
        assertTrue(Robolectric.buildActivity(MainActivity.class, intent).setup().get().getWindow() != null);
    }
}
