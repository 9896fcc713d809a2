package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;

import com.alibaba.fastjson.JSONObject;
import com.example.jialan_callmodule.callModule;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the uni-app host's part for callModule under Robolectric, with the stand-in scale in range,
 * and prints what the page's callback receives. Started by the README; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleExample {

    @Test
    public void weighOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        callModule module = new callModule();
        module.mUniSDKInstance = module.mWXSDKInstance = new UniModule.Instance(activity);
        // Prints each payload prefixed "page <- ", whichever invoke the module uses.
        UniJSCallback page = new UniJSCallback() {
            @Override public void invoke(Object data) { System.out.println("page <- " + data); }
            @Override public void invokeAndKeepAlive(Object data) { System.out.println("page <- " + data); }
        };

        module.callInit(JSONObject.parseObject("{\"age\":30,\"height\":175,\"sex\":1}"), page);
        // The user allows the permission; the host forwards Android's answer.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        module.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        ICDeviceManager scale = ICDeviceManager.shared();
        // -58 is the RSSI the scan reports for this scale.
        scale.standInScaleInRange("Body Scale", "C8:B2:1E:00:00:01", -58);
        // By callModuleTest's rules, the 70.8 unstable reading and the 498.3 impedance one are
        // printed as they arrive; the stable reading with impedance 0 is not.
        scale.standInScaleSends("C8:B2:1E:00:00:01", reading(false, 0, 70.8));
        scale.standInScaleSends("C8:B2:1E:00:00:01", reading(true, 0, 71.2));
        scale.standInScaleSends("C8:B2:1E:00:00:01", reading(true, 498.3, 71.2));

        // Prints code 0 with the last reading under result, then the scale is removed.
        module.callbyby(page);
    }

    private static ICWeightData reading(boolean stable, double imp, double kg) {
        ICWeightData data = new ICWeightData();
        data.isStabilized = stable;
        data.imp = imp;
        data.weight_kg = kg;
        // Pounds at 2.20462 per kg, rounded to one decimal: 71.2 kg gives 156.968944, times 10 is
        // 1569.69, which rounds to 1570 and becomes 157.0.
        data.weight_lb = Math.round(kg * 2.20462 * 10) / 10.0;
        // Seconds since the epoch; integer division drops the milliseconds.
        data.time = System.currentTimeMillis() / 1000;
        return data;
    }
}
