// Stand-in for Microsoft Clarity's log levels (com.microsoft.clarity.models.LogLevel), which no
// package registry serves: the two levels the app chooses between.
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose,
    None
}
