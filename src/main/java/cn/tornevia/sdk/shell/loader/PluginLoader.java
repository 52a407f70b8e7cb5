/*
 * Extracts plugin files from the APK assets into a writable directory. It skips extraction when an
 * existing file's MD5 already matches the value recorded for it in a properties asset named "list"
 * inside the source directory. Subclasses implement createSdk and can first call loadProductName,
 * which reads a "product" property into productName and stores the log recorder that releasePlugin
 * later uses. releasePlugin either copies an asset verbatim or, for wrapped assets, copies it to a
 * "wrapper_" file, reads that file into memory and hands the bytes to PluginDecoder to produce the
 * destination file.
 */
package cn.tornevia.sdk.shell.loader;

import android.app.Application;
import android.content.res.AssetManager;

import cn.tornevia.sdk.shell.ILogRecorder;
import cn.tornevia.sdk.shell.ISdk;
import cn.tornevia.sdk.shell.codec.PluginDecoder;
import cn.tornevia.sdk.shell.util.IoUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Properties;

/**
 * 插件释放&加载器
 *
 */
public abstract class PluginLoader {

    private static final String TAG = PluginLoader.class.getSimpleName();

    /**
     * Key looked up in the product properties asset; a missing or empty value leaves productName
     * as "".
     */
    private static final String productKey = "product";

    protected String productName;

    /**
     * Asset inside srcDir that maps each plugin file name to its expected MD5, compared
     * case-sensitively against the lowercase hex produced by toHexString.
     */
    private static final String fileListName = "list";
    /**
     * Set by loadProductName; every use checks for null, so releasePlugin still runs without a
     * recorder but logs nothing.
     */
    protected ILogRecorder logRecorder;

    protected PluginLoader() {
    }

    public abstract ISdk createSdk(Application application);

    /**
     * 加载产品名称
     */
    protected void loadProductName(Application application, String assetProductPath, ILogRecorder logRecorder) {

        // Stored before any reading so that later releasePlugin calls log through the same
        // recorder even if this read fails.
        this.logRecorder = logRecorder;

        String product = "";
        InputStream sdkInfoStream = null;
        try {
            Properties properties = new Properties();
            sdkInfoStream = application.getAssets().open(assetProductPath);
            if (sdkInfoStream != null) {
                properties.load(sdkInfoStream);
                product = properties.getProperty(productKey);
                // An absent key or empty value is normalised to "", so productName is never null
                // after this method.
                if (product == null || product.isEmpty()) {
                    product = "";
                    if (logRecorder != null)
                        logRecorder.d(TAG, "initPath", "can not read product name from " + assetProductPath);
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing asset, is swallowed and productName stays "".
            e.printStackTrace();
            if (logRecorder != null)
                logRecorder.e(TAG, "intiPath", "failed to read sdk_info", e, 2);
        } finally {
            IoUtils.close(sdkInfoStream);
        }
        this.productName = product;
    }

    /**
     * Returns true when destDir/fileName already matches the listed MD5 or was written. Returns
     * false if the list can't be read, has no entry for fileName, or copying or decoding fails.
     * Example: list entry core.jar=<hex> and an existing file with that digest gives true without
     * opening the plugin asset.
     */
    protected final boolean releasePlugin(AssetManager assetManager, String srcDir, String destDir, String fileName, boolean isWrapped) {
        {

            final Properties fileLists = new Properties();
            InputStream inputStream = null;
            try {
                //读取list文件
                String listFilePath = srcDir + File.separator + fileListName;
                try {
                    inputStream = assetManager.open(listFilePath);
                    fileLists.load(inputStream);
                } catch (IOException e) {
                    if (logRecorder != null)
                        logRecorder.e(TAG, "release", "list文件读取失败", e, 2);
                    return false;
                }
                // A file not named in the list, or listed with an empty value, is never released.
                String fileMd5 = fileLists.getProperty(fileName);
                if (fileMd5 == null || "".equals(fileMd5))
                    return false;
                //校验已释放文件的MD5
                String destPath = destDir + File.separator + fileName;
                File destFile = new File(destPath);
                boolean mustRelease = true;
                if (destFile.exists()) {
                    // A null digest, from an unreadable path, counts as a mismatch, so the stale
                    // file is deleted and rewritten below.
                    String md5 = computeFileMd5(destFile);
                    if (md5 == null || !md5.equals(fileMd5)) {
                        destFile.delete();
                    } else {
                        mustRelease = false;
                    }
                }
                if (!mustRelease)
                    return true;
                // The directory must exist before a FileOutputStream can be opened on destPath.
                File destFileDir = new File(destDir);
                if (!destFileDir.exists()) {
                    destFileDir.mkdirs();
                }

                // Unwrapped plugins are copied byte for byte from srcDir/fileName to destPath in 1
                // KB chunks.
                if (!isWrapped) {
                    String srcPath = srcDir + File.separator + fileName;

                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        input = assetManager.open(srcPath);
                        output = new FileOutputStream(destPath, false); /* second param, false means overwrite */
                        byte[] buffer = new byte[1024];
                        int byteCount;
                        while ((byteCount = input.read(buffer)) > 0) {
                            output.write(buffer, 0, byteCount);
                        }
                    } catch (IOException e) {
                        if (logRecorder != null)
                            logRecorder.e(TAG, "release", "释放assets插件失败", e, 2);
                        return false;
                    } finally {
                        closeQuietly(output);
                        closeQuietly(input);
                    }

                    return true;
                }

                {//释放加壳文件
                    /**
                     * 将 assets 中的文件拷贝到可读写路径 wrapper_xxx
                     */
                    InputStream input = null;
                    OutputStream output = null;
                    String wrapperFilePath = srcDir + File.separator + fileName;
                    // The wrapped asset lands in a sibling file first: fileName "core.jar" gives
                    // destDir/wrapper_core.jar, keeping the decoded output at destPath separate.
                    String wrapperDestPath = destDir + File.separator + "wrapper_" + fileName;
                    try {
                        input = assetManager.open(wrapperFilePath);
                        output = new FileOutputStream(wrapperDestPath, false); /* second param, false means overwrite */
                        byte[] buffer = new byte[1024];
                        int byteCount;
                        while ((byteCount = input.read(buffer)) > 0) {
                            output.write(buffer, 0, byteCount);
                        }
                    } catch (IOException e) {
                        if (logRecorder != null)
                            logRecorder.e(TAG, "release", "释放assets加壳插件失败", e, 2);
                    } finally {
                        closeQuietly(output);
                        closeQuietly(input);
                    }
                }

                //解码加壳文件到目标文件
                BufferedInputStream bufferedInputStream = null;
                try {
                    // The whole wrapped file is buffered in memory because decodeToFile takes a
                    // byte array, so memory use grows with the wrapped file's size.
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(destDir + File.separator + "wrapper_" + fileName));
                    ByteArrayOutputStream byteArrayInputStream = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    int len;
                    while ((len = bufferedInputStream.read(bytes)) != -1) {
                        byteArrayInputStream.write(bytes, 0, len);
                    }

                    // The decoded output targets destFile; any exception while reading or decoding
                    // turns into a false result.
                    PluginDecoder.decodeToFile(byteArrayInputStream.toByteArray(), destFile);
                    return true;
                } catch (Exception e) {
                    return false;
                } finally {
                    closeQuietly(bufferedInputStream);
                }

            } finally {
                // Closes the list stream on every exit path, including the early returns above.
                closeQuietly(inputStream);
            }
        }
    }

    /**
     * Tolerates null and only prints an IOException, so cleanup in finally blocks can't replace
     * the method's result.
     */
    private final void closeQuietly(Closeable stream) {

        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a missing path, a directory, or any read or digest error, and callers treat
     * null as a mismatch.
     */
    private final String computeFileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream inputStream = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ;
                }
            }
        }
        // digest is non-null here because the catch block returns on any failure.
        return toHexString(digest.digest());
    }

    /**
     * Each byte becomes two lowercase hex chars, high nibble first, so a 16-byte MD5 gives a
     * 32-char string.
     */
    private final String toHexString(byte[] b) {
        char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        char[] buf = new char[b.length * 2];
        int index = 0x00;
        for (int i = 0; i < b.length; i++) {
            // Widening sign-extends negative bytes, but masking with 0xf keeps only four bits.
            // Byte -1 gives index -1, then (index >>> 4) & 0xf = 15 and index & 0xf = 15, which
            // yields "ff".
            index = b[i];
            // >>>:无符号右移，忽略符号位，空位都以0补齐
            buf[i * 2] = HEX_DIGITS[(index >>> 4) & 0xf];
            buf[i * 2 + 1] = HEX_DIGITS[index & 0xf];
        }
        return new String(buf);
    }

}
