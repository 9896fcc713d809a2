/*
 * Declares the contract for a camera controller built on the android.hardware.Camera API. It
 * covers lifecycle calls, preview view and frame, zoom, flash, focus and exposure, front/back
 * switching, custom sizes, video recording and still capture. Results come back through nested
 * callbacks: OnTakePictureCallback receives picture bytes, and OnDetectPictureCallback receives
 * data with its angle. Recording completion goes to a listener type declared in Camera1Control.
 */
package com.zalletec.free;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public interface ICameraControl {
    void refreshPermission();

    void start();

    void stop();

    void pause();

    void resume();

    /**
     * 获取预览画面
     *
     * @return 预览画面
     */
    View getDisplayView();

    /**
     * 获取当前预览区域的大小
     *
     * @return 区域大小
     */
    Rect getPreviewFrame();

    /**
     * 设置预览旋转角度
     *
     * @param angle 角度
     */
    void setDisplayOrientation(int angle);

    /**
     * 设置变焦
     *
     * @param index 变焦值
     */
    void setZoom(int index);


    /**
     * 获取闪光灯模式
     *
     * @return 当前闪光灯模式
     */
    int getFlashMode();

    /**
     * 设置闪光灯模式
     *
     * @param flashMode 闪光灯模式
     */
    void setFlashMode(@FlashMode int flashMode);


    /**
     * 自动对焦
     */
    void satrtAutoFocus();

    /**
     * 取消自动对焦
     */
    void cancelAutoFocus();

    /**
     * 对焦
     */
    void autoFocus();


    /**
     * 修改曝光补偿
     *
     * @param index 曝光补偿值
     */
    void setExposureCompensation(int index);

    /**
     * 获取曝光补偿值
     *
     * @return 曝光补偿值
     */
    JSONObject getExposureCompensationVal();


    boolean isCameraFront();

    void switchCamera(int switchCameraId);

    void switchCamera();

    void openCamera(int id);

    void initCamera();


    /**
     * The listener is passed along with the size and target file, so the caller learns of the end
     * of recording through it rather than through stopRecord.
     */
    boolean startRecord(int width, int height, File saveFile, Camera1Control.OnRecordFinishListener listener);

    void stopRecord();


    Camera getCamera();

    void takePicture(OnTakePictureCallback pictureCallback);

    void reSetPreviewSize();

    void setCustomCameraId(int customCameraId);

    void setCustomRotation(int customRotation);

    void setCustomPicSize(Camera.Size customPicSize);

    void setCustomVideoSize(Camera.Size customVideoSize);

    void setCustomOptSize(Camera.Size customOptSize);

    void setCustomBitRate(int customBitRate);

    int getCameraId();

    List<Camera.Size> getCustomPicSize(int cameraId);

    List<Camera.Size> getCustomVideoSize(int cameraId);

    List<Camera.Size> getCustomOptSize(int cameraId);

    boolean hasProfile(int profile);

    void setDetectCallback(OnDetectPictureCallback callback);

    void setIsBack(Boolean isBack);


    void setPermissionCallback(PermissionCallback callback);

    Camera.Parameters geCameraParameters();


    /**
     * Receives raw image bytes together with the picture rotation angle and returns an int whose
     * meaning is up to the implementer.
     */
    interface OnDetectPictureCallback {
        int onDetect(byte[] data, int pictureAngle);
    }

    /**
     * This annotation has no members, retention or target, so it only marks setFlashMode's
     * parameter and does not itself restrict the accepted values.
     */
    public @interface FlashMode {

    }

    /**
     * These are the values meant for setFlashMode and reported by getFlashMode.
     */
    public static final int FLASH_MODE_OFF = 0;
    public static final int FLASH_MODE_TORCH = 1;
    public static final int FLASH_MODE_AUTO = 2;

    /**
     * Returns a shared AtomicBoolean, so any thread can read or set the abort flag without extra
     * locking.
     */
    public AtomicBoolean getAbortingScan();
    public interface OnTakePictureCallback{
        void onPictureTaken(byte[] data);
    }
}
