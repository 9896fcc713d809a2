// Stand-in for the uni-app host's bridge to a JavaScript callback of the page.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /** Hands data to the page's callback once; the host then releases the callback. */
    void invoke(Object data);

    /** Hands data to the page's callback and keeps it for later calls. */
    void invokeAndKeepAlive(Object data);
}
