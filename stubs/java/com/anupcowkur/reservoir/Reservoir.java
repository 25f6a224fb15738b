// Stand-in for Reservoir (com.anupcowkur:reservoir, not served here): a disk key-value cache that
// stores each object as Gson JSON in its own file under <cache dir>/Reservoir, dropping the least
// recently used files beyond the size given to init. The async calls run on one worker thread and
// call back on the main looper.
package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Reservoir {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private static File dir;
    private static long maxSize;
    private static Gson gson;

    private Reservoir() {
    }

    /**
     * Only the form that takes a Gson is here; Reservoir also has init(context, maxSize), which
     * uses a default Gson, so code that calls that form will not compile against this stub.
     */
    public static synchronized void init(Context context, long maxSize, Gson gson) throws IOException {
        File folder = new File(context.getCacheDir(), "Reservoir");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create cache folder " + folder);
        }
        Reservoir.dir = folder;
        Reservoir.maxSize = maxSize;
        Reservoir.gson = gson;
    }

    public static synchronized void put(String key, Object object) throws IOException {
        byte[] json = gson().toJson(object).getBytes(UTF8);
        if (json.length > maxSize) {
            throw new IOException("Object size greater than cache size!");
        }
        File file = file(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        FileOutputStream out = new FileOutputStream(tmp);
        try {
            out.write(json);
        } finally {
            out.close();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
        trim();
    }

    /**
     * A key is read only by a Class here; Reservoir also reads by a Type, as for generic lists,
     * and has delete(key), which this stub does not have.
     */
    public static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        File file = file(key);
        if (!file.isFile()) {
            throw new FileNotFoundException("Object with key " + key + " not found");
        }
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        String json = new String(bytes, UTF8);
        file.setLastModified(System.currentTimeMillis());
        return gson().fromJson(json, classOfT);
    }

    public static synchronized boolean contains(String key) throws IOException {
        return file(key).isFile();
    }

    public static synchronized void clear() throws IOException {
        File[] files = folder().listFiles();
        if (files == null) return;
        for (File file : files) {
            if (!file.delete()) throw new IOException("Cannot delete " + file);
        }
    }

    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    put(key, object);
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) callback.onSuccess();
                        else callback.onFailure(failure);
                    }
                });
            }
        });
    }

    public static <T> void getAsync(final String key, final Class<T> classOfT, final ReservoirGetCallback<T> callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                T value = null;
                Exception error = null;
                try {
                    value = get(key, classOfT);
                } catch (Exception e) {
                    error = e;
                }
                final T result = value;
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) callback.onSuccess(result);
                        else callback.onFailure(failure);
                    }
                });
            }
        });
    }

    private static Gson gson() {
        folder();
        return gson;
    }

    private static File folder() {
        if (dir == null) {
            throw new IllegalStateException("Init Reservoir first");
        }
        return dir;
    }

    /** The file of a key: the MD5 of the key in hex. */
    private static File file(String key) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(folder(), name.toString());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** Removes the least recently used files while the folder holds more than maxSize bytes. */
    private static void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
