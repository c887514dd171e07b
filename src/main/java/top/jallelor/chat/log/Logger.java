/*
 * Keeps console and file logging switches plus a minimum level, and turns each info or error call
 * into an Android log call, a pipe-separated file line, or both. File lines are built by writeLog
 * and handed to a single-thread executor as tasks. The shared static buffer is written out by
 * flushBuffer through writeBuffer once it reaches 4096 characters or a forced write is requested.
 * The file goes to a per-day ".log" file under the external storage directory. recentDates and
 * cleanOldLogs together keep only the last five days of log files in a directory.
 */
package top.jallelor.chat.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志记录
 */
public class Logger
{

    /** 默认日志级别 */
    private static int logLevel = Log.INFO;

    /** 是否启用日志输出 */
    private static boolean consoleEnabled = false;

    /** 是否启用日志记录 */
    private static boolean fileLogEnabled = false;

    /** 日志缓冲区 */
    static StringBuffer buffer = new StringBuffer();

    /**
     * One worker thread runs every write task in the order writeLog submits them, so log lines are
     * handed off one at a time and never in parallel.
     */
    private static final Executor writeExecutor = Executors.newSingleThreadExecutor();


    public static void info(String tag, String message)
    {
        info(tag, message, null);
    }

    public static void info(String tag, String message, Throwable e)
    {
        if (message != null)
        {
            // Info lines reach the file only when the configured level is below WARN, for example
            // VERBOSE, DEBUG or INFO; setting WARN or higher drops them from the file but not from
            // the console.
            if (fileLogEnabled && logLevel < Log.WARN) {
                writeLog("I",tag,message,e);
            }
            if (consoleEnabled) {
                // Log.getStackTraceString returns an empty string for a null throwable, so plain
                // messages print without a trace.
                Log.i(tag,message + Log.getStackTraceString(e));
            }
        }
    }


    public static void error(String tag, String message)
    {
        error(tag, message, null);
    }

    private static void writeLog(String level, String tag, String message, Throwable e)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(level)
                .append("|")
                .append(formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))
                .append("|")
                ;

        // With the two-argument overloads, frames 0 to 2 are writeLog, the three-argument method
        // and the two-argument one, so frame 3 is the original caller whose class, method and line
        // are recorded; when a throwable is passed the location is left out.
        StackTraceElement[] es = new Throwable().getStackTrace();
        //判断是否是throw异常 由于throw异常也会导致堆栈信息
        if (es != null && e == null && es.length >= 4)
        {
            sb.append(es[3].getClassName())
                    .append("|")
                    .append(es[3].getMethodName())
                    .append("|")
                    .append(es[3].getLineNumber())
                    .append("|")
            ;
        }

        sb.append(tag)
                .append("|")
                .append(message)
                .append("|")
                .append(Log.getStackTraceString(e))
                .append("\n");
        // The finished line, for example "E|2020-01-01 10:00:00|tag|msg|\n" when an exception was
        // given, is wrapped in a task rather than written on the calling thread.
        writeExecutor.execute(new LogWriteTask(sb));
    }

    public static void error(String tag, String message, Throwable e)
    {
        if (message != null)
        {
            // Error lines are written to the file for any level up to and including ERROR, so only
            // a level above ERROR silences them.
            if (fileLogEnabled && logLevel <= Log.ERROR) {
                writeLog("E",tag,message,e);
            }
            if (consoleEnabled) {
                Log.e(tag,message + Log.getStackTraceString(e));
            }
        }
    }


    public static void configure(boolean consoleEnabled, boolean fileLogEnabled, int level)
    {
        Logger.consoleEnabled = consoleEnabled;
        Logger.fileLogEnabled = fileLogEnabled;
        logLevel = level;

        // A marker file with this name in the external storage root forces both console and file
        // logging on, whatever the arguments say; the level argument is still applied.
        if (new File(Environment.getExternalStorageDirectory(), "zdr.l").exists())
        {
            Logger.consoleEnabled = true;
            Logger.fileLogEnabled = true;
        }
    }


    public static String formatDate(Date date, String format) {
        // Stays null when the date is null or formatting throws, so callers may receive null
        // instead of a string.
        String destStr = null;
        if(date != null){
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                destStr = sdf.format(date);
            } catch (Exception e) {
                System.out.println("Logger\n");
                e.printStackTrace();
            }
        }
        return destStr;
    }


    public static String[] recentDates(int day)
    {
        Calendar now = Calendar.getInstance();
        String[] dates;
        // Today is always element 0; for example day = 4 yields five strings, today followed by
        // each of the previous four days, newest first.
        if (day <= 0)
        {
            dates = new String[1];
            dates[0] = formatDate(new Date(), "yyyy-MM-dd");

        }
        else
        {
            dates = new String[1 + day];
            dates[0] = formatDate(new Date(), "yyyy-MM-dd");

            for (int i = 0; i < day; i++)
            {
                now.add(Calendar.DAY_OF_YEAR, -1);
                dates[1 + i] = formatDate(now.getTime(), "yyyy-MM-dd");
            }
        }
        return dates;
    }

    // 清理旧的日志目录文件
    static void cleanOldLogs(File fileDir)
    {
        // Four past days plus today means log files from the last five calendar days survive.
        final int oldDay = 4 ;
        String[] oldDates = recentDates(oldDay);
        if (oldDates != null && oldDates.length > 0)
        {
            File[] oldFiles = fileDir.listFiles();
            // listFiles returns null when the path is not a readable directory, and nothing is
            // deleted in that case.
            if (oldFiles == null)
            {
                System.out.println("Logger.cleanLogFile() fileDir.getAbsoluteFile() is null");
                return;
            }

            int max = oldDates.length;
            for (File file : oldFiles)
            {
                String fname = file.getName();
                boolean delete = true;
                for (int i = 0; i < max; i++)
                {
                    String date = oldDates[i];
                    // A file is kept only if its name starts with one of the kept dates and ends
                    // with "log"; every other entry in the directory is passed to delete,
                    // including non-log files.
                    if (fname.startsWith(date) && fname.endsWith("log"))
                    {
                        delete = false;
                        break;
                    }
                }

                if (delete)
                {
                    delete = file.delete();
                    System.out.println("Logger.cleanLogFile() delete ..." + delete);
                }
            }
        }
    }

    static File logDirectory()
    {
        File logDir = new File(Environment.getExternalStorageDirectory(), "yun_chat/log");
        boolean exists = logDir.exists();
        if (!exists)
        {
            // The result of mkdirs is not checked, so the returned directory may still be missing;
            // flushBuffer checks again before writing.
            logDir.mkdirs();
        }
        return logDir;
    }

    // 供同包的写日志任务调用
    static void writeBuffer(File fileDir, boolean force)
    {
        // Package-level entry point into the private flush; force bypasses the 4096-character
        // threshold.
        flushBuffer(fileDir, force);
    }

    /***
     * 将日志写入文件
     * @param fileDir 日志目录
     * @param force 是否强制写文件
     */
    private static void flushBuffer(File fileDir, boolean force)
    {
        FileWriter writer = null;
        // Nothing is written unless the buffer holds at least 4096 characters or force is set, and
        // external storage reports MEDIA_MOUNTED.
        if ((force || buffer.length() >= 4096) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            String fname = formatDate(new Date(), "yyyy-MM-dd");
            File logFile = new File(fileDir, fname + ".log");
            String data = buffer.toString();
            // The buffer is emptied before any file work, so text appended during the write starts
            // the next batch.
            buffer.delete(0, buffer.length());
            try
            {
                boolean exists = fileDir.exists();
                if (!exists)
                {
                    boolean success = fileDir.mkdirs();
                    if (!success)
                        return;
                }

                boolean logFileExists = logFile.exists();
                if (!logFileExists)
                {
                    boolean success = logFile.createNewFile();
                    if (!success)
                        return;
                }

                // The writer is opened in append mode, so each flush adds to the same day's file
                // named by today's date.
                writer = new FileWriter(logFile, true);
                writer.write(data);
                writer.flush();

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (writer != null)
                {
                    try
                    {
                        writer.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
