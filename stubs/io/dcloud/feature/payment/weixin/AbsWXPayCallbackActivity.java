// Stand-in for the uni-app host's WeChat Pay callback screen: WeChat Pay is not available here,
// so the screen answers unpaid (RESULT_CANCELED) and closes at once.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
