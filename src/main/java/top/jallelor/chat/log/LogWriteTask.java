/*
 * Appends the queued message to Logger's shared buffer. Once that buffer reaches 4 KB, it is
 * flushed to the log directory via Logger.writeBuffer, then Logger.cleanOldLogs runs.
 */
package top.jallelor.chat.log;

import java.io.File;

final class LogWriteTask implements Runnable
{

    final StringBuffer message;

    LogWriteTask(StringBuffer message)
    {
        this.message = message;
    }

    @Override
    public void run()
    {
        // 追加日志
        Logger.buffer.append(message.toString());

        // The threshold is 4096 characters, not bytes.
        if (Logger.buffer.length() >= 4 * 1024)
        {
            File logDir = Logger.logDirectory();
            Logger.writeBuffer(logDir, false);

            Logger.cleanOldLogs(logDir);
        }
    }
}
