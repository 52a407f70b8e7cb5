/*
 * Builds, for each log record, the chain of handlers that will process it. A console handler is
 * always first. More handlers are added only if the record's level is enabled for the configured
 * level by a lookup table, and what is added depends on the record type. Type 3 gets an encoder.
 * Types 2 and 4 get a size-limited file sink, and types 1 and 5 get a URL sink; each sink sits
 * behind a LogWriter that filters by device name, adds timestamps and chains to an encoder. The
 * list is never empty, so the result is either the lone handler or a composite.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.impl.CompositeLogHandler;
import cn.uc.paysdk.log.impl.ConsoleLogHandler;
import cn.uc.paysdk.log.impl.DeviceLogFilter;
import cn.uc.paysdk.log.impl.EncoderHandler;
import cn.uc.paysdk.log.impl.FilterBuilder;
import cn.uc.paysdk.log.impl.LogFileSink;
import cn.uc.paysdk.log.impl.LogFilter;
import cn.uc.paysdk.log.impl.LogSink;
import cn.uc.paysdk.log.impl.LogWriter;
import cn.uc.paysdk.log.impl.TimestampHandler;
import cn.uc.paysdk.log.impl.UrlLogSink;
import cn.uc.paysdk.log.file.LogFileUtil;

import java.util.ArrayList;
import java.util.List;

public class LogChainBuilder {

    // rows: record level, columns: configured level
    private static final int[][] ENABLED_LEVEL_TABLE = new int[][]{
            {0,0,0,0,0},
            {0,0,0,0,0},
            {0,0,0,0,0},

            {0,1,0,1,1},
            {0,1,0,1,1},
            {0,0,1,1,1},

            {0,1,0,1,1},
            {0,1,0,1,1},
            {0,0,0,0,0},
    };

    // record types: 1 sys, 2 stat, 3 mark, 4 fatal, 5 anr (see LogFileUtil.buildLogFileName)
    public LogHandler buildChain(LogContext context, LogRecord logRecord) {
        LogConfig logConfig = context.getConfig();

        List<LogHandler> handlerList = new ArrayList<LogHandler>();

        // Added before the level check, so the console handler sees every record whatever its
        // level or type.
        handlerList.add(new ConsoleLogHandler());

        // A disabled level gets only the console handler.
        if (!isLevelEnabled(logRecord.getLevel(), logConfig.getLevel())) {
            return buildLogHandler(handlerList);
        }

        // Only types 1, 2, 4 and 5 reach the sink setup; type 3 gets console plus an M9 encoder,
        // and any other type gets console only.
        if (logRecord.getType() != 2
                && logRecord.getType() != 1
                && logRecord.getType() != 4
                && logRecord.getType() != 5) {
            if (logRecord.getType() == 3) {
                EncoderHandler onlineEncodeHandler = new EncoderHandler();
                onlineEncodeHandler.setEncoderKey(LogContext.M9_LOG_ENCODER);
                handlerList.add(onlineEncodeHandler);
            }
            return buildLogHandler(handlerList);
        }

        // Name built from type and today's date, e.g. type 2 gives "stat_yyyyMMdd_log" with the
        // current date filled in.
        final String logFileName = LogFileUtil.buildLogFileName(logRecord.getType());

        LogSink logSink = null;

        // File sinks are capped by the configured maximum file size; URL sinks take the configured
        // server URL.
        if (logRecord.getType() == 2 || logRecord.getType() == 4) {
            logSink = new LogFileSink(logConfig.getMaxFileSize());
        } else if (logRecord.getType() == 1 || logRecord.getType() == 5) {
            logSink = new UrlLogSink(logConfig.getServerUrl());
        }


        if (logSink != null) {
            // The record's device name builds a filter, and the chosen sink is placed behind that
            // filter.
            LogFilter logFilter = new FilterBuilder()
                    .withFilter(new DeviceLogFilter(logRecord.getDeviceName()))
                    .setSink(logSink);

            LogWriter logFileHandler = new LogWriter();
            logFileHandler.setEncoder(LogContext.M9_LOG_ENCODER);
            logFileHandler.setFilter(logFilter);
            logFileHandler.setTimestamp(new TimestampHandler(true));

            logFileHandler.setFileName(logFileName);

            // encoder.
            EncoderHandler encodeHandler = new EncoderHandler();
            encodeHandler.setEncoderKey(LogContext.M9_LOG_ENCODER);
            // The encoder is chained after the writer with setNext rather than added to the list,
            // so it runs inside the writer's chain.
            logFileHandler.setNext(encodeHandler);

            handlerList.add(logFileHandler);
        }

        return buildLogHandler(handlerList);
    }

    /**
     * Reads ENABLED_LEVEL_TABLE[recordLevel][configLevel]. Record level must be 1..8 and config
     * level 0..4, or the result is false. Example: record 3, config 1 reads row {0,1,0,1,1} at
     * index 1, giving 1, so it is enabled; record 5, config 1 reads {0,0,1,1,1} at index 1, giving
     * 0. Rows 1, 2 and 8 are all zero, so those record levels are never enabled.
     */
    static boolean isLevelEnabled(int recordLevel, int configLevel) {
        if (recordLevel <= 0 || recordLevel >= ENABLED_LEVEL_TABLE.length) {
            return false;
        }
        if (configLevel < 0 || configLevel >= ENABLED_LEVEL_TABLE[recordLevel].length) {
            return false;
        }

        int levelTableValue = ENABLED_LEVEL_TABLE[recordLevel][configLevel];

        return levelTableValue == 1;
    }

    /**
     * Zero handlers give null, one is returned alone, and two or more are wrapped in a composite
     * in list order.
     */
    private LogHandler buildLogHandler(List<LogHandler> handlerList) {
        if (handlerList.size() == 0) {
            return null;
        } else if (handlerList.size() == 1) {
            return handlerList.get(0);
        } else {
            return new CompositeLogHandler(handlerList);
        }
    }

}
