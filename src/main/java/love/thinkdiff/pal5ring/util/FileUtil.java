/*
 * Copies an input stream into a named file under a given directory, creating the directory and
 * file first when they are missing. storeFile calls tryMakeDirectories, then tryCreateNewFile,
 * then streams the data across in 4096-byte chunks. Errors are printed rather than thrown, so
 * callers learn of a failure only through the File they get back.
 */
package love.thinkdiff.pal5ring.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * FileUtil.java of love.thinkdiff.pal5ring.util
 *
 * 文件操作工具
 */
public class FileUtil {
    
    //将资源文件流写入文件(overwrite 为 true 时覆盖已有文件)
    public static File storeFile(InputStream is, String fileName, String fileDir, boolean overwrite) {
        // Returns null only when is is null; otherwise it returns a File whose exists() the caller
        // should check, since a failed create or copy still returns it. The input stream is read
        // to its end but not closed here, so the caller keeps ownership of it.
        File file = null;

        if (is == null) {
            return file;
        }

        tryMakeDirectories(fileDir);

        file = new File(fileDir + '/' + fileName);
        if (!overwrite && file.exists()) {
            return file;
        }

        // With overwrite true and the file already present, this returns the existing file, and
        // the FileOutputStream below truncates it before writing.
        file = tryCreateNewFile(fileDir + '/' + fileName);

        FileOutputStream fos = null;
        try {
            if (file.exists()) {
                fos = new FileOutputStream(file);

                byte[] buf = new byte[4096];
                int nLen = 0;
                while ((nLen = is.read(buf)) != -1) {
                    fos.write(buf, 0, nLen);
                }
                fos.flush();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A copy cut short leaves no truncated file, so callers see exists() false.
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return file;
    }

    public static void tryMakeDirectories(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    
    public static File tryCreateNewFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists() ) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            
        }
        
        return file;
        
    }
    
    public static boolean isDirectoryExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

}
