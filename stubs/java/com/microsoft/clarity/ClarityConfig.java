// Stand-in for Microsoft Clarity's configuration (com.microsoft.clarity.ClarityConfig), which
// no package registry serves: the project id and log level the app sets.
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {

    private final String projectId;
    private LogLevel logLevel = LogLevel.None;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public String getProjectId() {
        return projectId;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
