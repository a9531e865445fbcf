// Stand-in for B4A's File: the app's folders, and the assets read through the AssetManager.
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String getDirDefaultExternal() {
        java.io.File f = BA.applicationContext.getExternalFilesDir(null);
        f.mkdirs();
        return f.toString();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    /** Opens a file; asset names are tried as given, then lower-cased. */
    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (!ASSETS.equals(dir))
            return new FileInputStream(new java.io.File(dir, fileName));
        AssetManager am = BA.applicationContext.getAssets();
        try {
            return am.open(fileName);
        } catch (IOException e) {
            return am.open(fileName.toLowerCase(BA.cul));
        }
    }

    public static boolean Exists(String dir, String fileName) {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, fileName).exists();
        try (InputStream in = OpenInput(dir, fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static long Size(String dir, String fileName) throws IOException {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, fileName).length();
        try (InputStream in = OpenInput(dir, fileName)) {
            return in.readAllBytes().length;
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object o : list.getObject())
            sb.append(BA.ObjectToString(o)).append('\n');
        WriteString(dir, fileName, sb.toString());
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource);
             FileOutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        }
    }

    public static List ListFiles(String dir) throws IOException {
        String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        List l = new List();
        l.Initialize();
        if (names != null)
            for (String n : names)
                l.Add(n);
        return l;
    }
}
