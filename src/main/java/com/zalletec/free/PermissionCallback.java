/*
 * An interface with no methods, so any class may implement it.
 */
package com.zalletec.free;

public interface PermissionCallback {
}
