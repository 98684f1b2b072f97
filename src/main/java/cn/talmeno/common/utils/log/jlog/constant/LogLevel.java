/*
 * Log levels accepted by JLog.Settings.setLogLevelsForFile.
 */
package cn.talmeno.common.utils.log.jlog.constant;

/**
 * 日志级别
 */
public enum LogLevel {
    INFO,
    ERROR
}
