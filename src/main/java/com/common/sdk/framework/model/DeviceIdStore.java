package com.common.sdk.framework.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DeviceIdStore {
    private Context context;
    private final String storageDirName;
    private final String salt;

    public DeviceIdStore(Context context) {
        this.storageDirName = StringDecoder.decode("LnN5c3RlbV9zZWN1cml0eV9pZmc=");
        this.salt = StringDecoder.decode("cFVlVFkwTm9PclBKelg2SQ==");
        this.context = context;
    }

    private String getStorageDir() {
        File systemSecurityDir = new File(getExternalRoot() + File.separator + storageDirName);
        if (!systemSecurityDir.exists()) {
            systemSecurityDir.mkdir();
        }
        return getExternalRoot() + File.separator + storageDirName + File.separator;
    }

    private String getDeviceKey() {
        String manufacturer = CommonUtil.getManufacturer();
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = StringDecoder.decode("RGV2aWNl");
        }
        return manufacturer;
    }

    private String getImeiFileName() {
        return this.getDeviceKey() + StringDecoder.decode("X0ltZWk=");
    }

    private String getMacFileName() {
        return this.getDeviceKey() + StringDecoder.decode("X01hYw==");
    }

    private String getExternalRoot() {
        File file = null;
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator);
        String path = "";
        try {
            if (!file.exists() || file.isDirectory()) {
                file.mkdirs();
                path = file.getAbsolutePath();
            } else {
                path = file.getAbsolutePath();
            }
        } catch (Exception es) {
            es.printStackTrace();
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * 设备ID = MD5(device_imei + device_mac_address + salt)
     */
    public String createDeviceId() {
        String imei = CommonUtil.getPhoneIMEI(context);
        String mac = CommonUtil.getMacAddress(context);
        String saltText = salt;
        return CommonUtil.Md5(imei + mac + saltText);
    }

    public String getOrCreateDeviceId() {
        String deviceId = this.readDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = this.createDeviceId();
            this.saveDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * 方法功能描述：读取设备ID
     */
    public String readDeviceId() {
        return readFile(this.getDeviceKey());
    }

    public void saveMac(String mac) {
        writeFile(this.getMacFileName(), mac);
    }

    public String readMac() {
        return this.readFile(this.getMacFileName());
    }

    private File getStorageFile(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            try {
                String filePath = this.getStorageDir() + fileName;
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new File(StringDecoder.decode(""));
        } else {
            return new File(StringDecoder.decode(""));
        }
    }

    public void saveImei(String imei) {
        writeFile(this.getImeiFileName(), imei);
    }

    public String readImei() {
        return this.readFile(this.getImeiFileName());
    }

    public String readFile(String fileName) {
        if (Environment.getExternalStorageState().equals(StringDecoder.decode("bW91bnRlZA=="))) {
            File imeiFile = this.getStorageFile(fileName);
            String imeiCode = StringDecoder.decode("");
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new FileReader(imeiFile));

                String line;
                while ((line = reader.readLine()) != null) {
                    imeiCode = imeiCode + line;
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception ignored) {
                }
            }

            return imeiCode.equals(StringDecoder.decode("")) ? null : imeiCode;
        } else {
            return null;
        }
    }

    public void saveDeviceId(String deviceId) {
        this.writeFile(this.getDeviceKey(), deviceId);
    }

    public void writeFile(String fileName, String content) {
        if (Environment.getExternalStorageState().equals(StringDecoder.decode("bW91bnRlZA=="))) {
            try {
                File macFile = this.getStorageFile(fileName);
                FileWriter macWriter = new FileWriter(macFile.getAbsolutePath(), false);
                macWriter.write(content);
                macWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
