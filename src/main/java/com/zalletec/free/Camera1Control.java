/*
 * An empty class whose only member is an empty nested listener interface.
 */
package com.zalletec.free;

public class Camera1Control {

    public interface OnRecordFinishListener {
    }
}
