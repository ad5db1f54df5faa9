/*
 * Returns the path of a map file in the app's files directory, copying it from the assets' map
 * folder the first time. The same path is returned even when the copy fails and no file exists.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapFileHelper {

    public static String getMapFilePath(Context context, String mapName) {
        String filesDir = context.getFilesDir().getAbsolutePath();
        File mapFile = new File(filesDir + "/" + mapName);
        if (mapFile.exists()) {
            return filesDir + "/" + mapName;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The file is created before the asset is opened. If the open or copy fails, the file
            // is removed again, so a later call copies it afresh.
            if (mapFile.createNewFile()) {
                inputStream = context.getAssets().open("map/" + mapName);
                outputStream = new FileOutputStream(mapFile);//初始化output（文件路径）
                // available() gives the buffer size, so the asset is expected to be read in one
                // pass.
                byte[] buffer = new byte[inputStream.available()];//创建byte类型数组，大小为文件大小，一次读取该assets下的所有信息
                while ((inputStream.read(buffer) != -1)) {
                    outputStream.write(buffer);//写入输出流
                }
            }
        } catch (IOException e) {
            mapFile.delete();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // A failed close also deletes the file, so the next call copies it again.
                    mapFile.delete();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }

        return filesDir + "/" + mapName;
    }
}
