// Stands in for Tencent X5 com.tencent.smtt.export.external.interfaces.ConsoleMessage: wraps android.webkit.ConsoleMessage.
package com.tencent.smtt.export.external.interfaces;

public class ConsoleMessage {
    private final android.webkit.ConsoleMessage m;

    public ConsoleMessage(android.webkit.ConsoleMessage m) {
        this.m = m;
    }

    public String message() {
        return m.message();
    }

    public String sourceId() {
        return m.sourceId();
    }

    public int lineNumber() {
        return m.lineNumber();
    }
}
