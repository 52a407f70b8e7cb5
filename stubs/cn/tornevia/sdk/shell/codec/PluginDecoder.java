// Stand-in for the UC game SDK shell's plug-in decoder: writes the (here unwrapped) plug-in bytes to the file.
package cn.tornevia.sdk.shell.codec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PluginDecoder {
    public static void decodeToFile(byte[] data, File dest) throws IOException {
        FileOutputStream out = new FileOutputStream(dest, false);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
