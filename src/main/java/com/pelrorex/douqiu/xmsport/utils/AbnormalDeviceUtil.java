/*
 * Periodically builds a device snapshot and posts it to the server, with a cap on successful
 * reports per date. The snapshot covers emulator flags, network type, model, OS release, agent,
 * sensor list, stillness, proximity and light brightness. init loads the date's success count from
 * SpUtil; below the cap it creates a SensorManagerHelper and starts an RxJava interval. Each tick
 * checks the cap and calls reportDeviceInfo, which builds the snapshot, resets the helper and
 * sends the snapshot. Each success increments and persists the count. closeTimer disposes the
 * interval and unregisters sensors, and the tick calls it once the cap is reached.
 */
package com.pelrorex.douqiu.xmsport.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import capture.utils.SchedulersUtils;

import com.scorenet.sncomponent.loglib.Logan;
import com.pelrorex.douqiu.xmsport.entity.AbnormalDevice;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.yb.ballworld.baselib.entity.SensorLightInfo;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.baselib.utils.TimeUtils;
import com.yb.ballworld.baselib.widget.SensorManagerHelper;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.skin.ServiceSettingManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AbnormalDeviceUtil {

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one helper, counter
     * and subscription.
     */
    private static AbnormalDeviceUtil instance;

    private static String LOG_TAG = "Abnormal";

    private SensorManagerHelper sensorManagerHelper;

    /**
     * Successful reports stored under saveKey. It is read by each tick and incremented in the
     * success callback.
     */
    public int reportSuccess = 0;
    private String saveKey;
    /**
     * With a first tick at 2 s and then every 10 s, the 500th report attempt comes at 2 + 499 × 10
     * = 4992 s, about 83 minutes of continuous running.
     */
    private static int REPORT_MAX_COUNT = 500;

    private MainHttpApi mainHttpApi;

    private AbnormalDeviceUtil() {
        mainHttpApi = new MainHttpApi();
    }

    public static synchronized AbnormalDeviceUtil getInstance() {
        if (instance == null) {
            instance = new AbnormalDeviceUtil();
        }

        return instance;
    }

    /**
     * Prefixes the current date, so each date has its own counter that starts at 0 when no value
     * is stored.
     */
    private String getKey() {

        return TimeUtils.getCurrentDate() + "reportSuccess";

    }

    /**
     * Requires sensorManagerHelper from init, since checkSensors runs on it unguarded. Running
     * checkSensors first means suspectEmulator and stillness reflect this check. Emulator is 1 if
     * either the global flag or the helper's suspicion is set, and light brightness is left unset
     * when no light info exists.
     */
    public AbnormalDevice buildAbnormalDevice() {

        sensorManagerHelper.checkSensors();

        AbnormalDevice abnormalDevice = new AbnormalDevice();
        abnormalDevice.setEmulator(DebugUtils.isEmulator || sensorManagerHelper.suspectEmulator ? 1 : 0);
        abnormalDevice.setNetwork(getNetworkType());
        abnormalDevice.setModel(Build.MODEL);
        abnormalDevice.setOsVersion(Build.VERSION.RELEASE);
        abnormalDevice.setAgent(OpenInstallUtils.getInstance().getAgent());

        abnormalDevice.setSensorType(getSensorType());
        abnormalDevice.setStillness(sensorManagerHelper.stillness);
        abnormalDevice.setDistanceSensor(SensorManagerHelper.distanceSensor);
        SensorLightInfo lightInfo = SensorManagerHelper.lightInfo;
        if (lightInfo != null) {
            abnormalDevice.setLightSensor(lightInfo.brightness);
        }
        return abnormalDevice;
    }

    /**
     * Checks run in order: no service or no active network gives NO_NETWORK, disconnected gives
     * NETWORK_CLOSED, then ethernet, Wi-Fi and mobile are tested by type.
     */
    public static String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "NO_NETWORK";
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "NO_NETWORK";
        }

        if (!networkInfo.isConnected()) {
            return "NETWORK_CLOSED";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "ETHERNET";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile subtypes map to generation labels, with raw subtype 20 reported as 5G. Any
            // subtype not listed falls out of the switch to NETWORK_MOBILE.
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case 20:
                    return "5G";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
            }
            return "NETWORK_MOBILE";
        }

        // Connected networks that are not ethernet, Wi-Fi or mobile end up here.
        return "NETWORK_UNKNOWN";
    }

    /**
     * Appends a label plus comma for each of the seven listed sensor types, ignores other types,
     * and repeats a label if two sensors share a type. For example, an accelerometer followed by a
     * light sensor yields "加速传感器,光线传感器".
     */
    public static String getSensorType() {
        SensorManager sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
        if (sensorList != null && sensorList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Sensor sensor : sensorList) {
                switch (sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        sb.append("加速传感器");
                        sb.append(",");
                        break;
                    case Sensor.TYPE_PRESSURE:
                        sb.append("压力传感器");
                        sb.append(",");
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        sb.append("陀螺仪传感器");
                        sb.append(",");
                        break;
                    case Sensor.TYPE_LIGHT:
                        sb.append("光线传感器");
                        sb.append(",");
                        break;
                    case Sensor.TYPE_PROXIMITY:
                        sb.append("距离传感器");
                        sb.append(",");
                        break;
                    case Sensor.TYPE_GRAVITY:
                        sb.append("重力传感器");
                        sb.append(",");
                        break;
                    case Sensor.TYPE_AMBIENT_TEMPERATURE:
                        sb.append("温度传感器");
                        sb.append(",");
                        break;
                }
            }

            String ct = sb.toString();
            // Strips only the final comma. If no sensor matched, the builder is empty and "" is
            // returned, the same as for an empty list.
            return ct.endsWith(",") ? ct.substring(0, ct.length() - 1) : ct;
        }
        return "";
    }

    /**
     * Does nothing while the service setting disables abnormal reporting. In that case the tick
     * still fires, but no snapshot is built or counted.
     */
    public void reportDeviceInfo() {

        if (!ServiceSettingManager.getInstance().isAbnormalReportEnabled()) {
            return;
        }

        AbnormalDevice abnormalDevice = buildAbnormalDevice();
        if (sensorManagerHelper != null) {
            // resetData runs after the snapshot is built, so whatever it clears has already been
            // captured for this report.
            sensorManagerHelper.resetData();
        }

        if (DebugUtils.isDebug()) {
            Logan.log(LOG_TAG, JsonUtil.toJson(abnormalDevice));
        }

        mainHttpApi.abnormalDeviceReport(abnormalDevice, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Logan.log(LOG_TAG, "上报成功：" + data + ", reportSuccess=" + reportSuccess);
                reportSuccess++;
                // Writes under saveKey, which is fixed when init runs. A process that keeps
                // running past the date change keeps counting under the earlier date's key.
                SpUtil.putInt(saveKey, reportSuccess);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Logan.log(LOG_TAG, "上报失败：errCode=" + errCode + ", errMsg=" + errMsg);
            }
        });
    }

    private Disposable disposable;

    /**
     * Both parts are null-checked, so it can be called before init or after init stopped early at
     * the cap.
     */
    public void closeTimer() {
        if (disposable != null) {
            disposable.dispose();
        }

        if (sensorManagerHelper != null) {
            sensorManagerHelper.unregister();
        }
    }

    public SensorManagerHelper getSensorManagerHelper() {
        return sensorManagerHelper;
    }

    /**
     * Must run before reportDeviceInfo or buildAbnormalDevice, because it is what creates
     * sensorManagerHelper.
     */
    public void init() {
        saveKey = getKey();

        Logan.log(LOG_TAG, "saveKey=" + saveKey);

        reportSuccess = SpUtil.getInt(saveKey, 0);

        Logan.log(LOG_TAG, "reportSuccess=" + reportSuccess);

        // At or over the cap, neither the sensor helper nor the interval is created.
        if (reportSuccess >= REPORT_MAX_COUNT) {
            return;
        }

        sensorManagerHelper = new SensorManagerHelper(AppContext.getContext());
        startReport();
    }

    private void startReport() {
        // Emits first after 2 seconds and then every 10 seconds. Both subscription and delivery
        // use the SchedulersUtils scheduler, so ticks and reportDeviceInfo run there.
        disposable = Observable.interval(2, 10, TimeUnit.SECONDS)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(SchedulersUtils.getScheduler())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Rechecked on every tick, because successes arrive asynchronously and can
                        // reach the cap between ticks.
                        if (reportSuccess >= REPORT_MAX_COUNT) {
                            closeTimer();
                            return;
                        }

                        Logan.log(LOG_TAG, "执行上报逻辑，reportSuccess：" + reportSuccess);

                        reportDeviceInfo();
                    }
                }, new Consumer<Throwable>() {
                    // Only logs. After an error an RxJava interval terminates, so no further ticks
                    // or reports follow.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logan.log(LOG_TAG, "执行出错");
                    }
                });
    }
}
