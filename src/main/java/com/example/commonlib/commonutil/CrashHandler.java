/*
 * Records uncaught exceptions to disk before passing them on. init installs the single shared
 * instance as the process-wide default handler and remembers whichever handler was there before.
 * On a crash, uncaughtException builds a report with the time, device model, SDK level and stack
 * trace. It logs the report through MLog, writes it to a new file under the app's internal crash
 * directory, and then forwards the exception to the remembered handler. Nothing is recorded unless
 * init has run, because saveCrashInfo needs the stored context.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写到 filesDir/crash 下的文件，再交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    /**
     * The handler that was the default before init; crashes are forwarded to it after saving.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Prefers the application context because this object lives for the whole process and
        // should not hold on to an Activity; falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Makes a repeated init a no-op, so defaultHandler can never point back at this instance
        // and forwarding cannot recurse into itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Saving comes first because the forwarded-to default handler on Android normally ends the
        // process.
        saveCrashInfo(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Any failure here is caught and only logged, so the crash is still forwarded afterwards.
     */
    private void saveCrashInfo(Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            printWriter.println("time=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            printWriter.println("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
            ex.printStackTrace(printWriter);
            printWriter.close();
            MLog.e(TAG, writer.toString());

            File dir = new File(context.getFilesDir(), "crash");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A millisecond timestamp gives each crash its own file name, e.g.
            // crash-1700000000000.log.
            File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(writer.toString());
            fileWriter.close();
        } catch (Exception e) {
            MLog.e(TAG, "saveCrashInfo: " + e);
        }
    }
}
