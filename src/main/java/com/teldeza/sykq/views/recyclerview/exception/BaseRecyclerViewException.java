/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.teldeza.sykq.views.recyclerview.exception;

/**
 * RecyclerView封装使用不当时抛出
 */
public class BaseRecyclerViewException extends RuntimeException {
    public BaseRecyclerViewException(String message) {
        super(message);
    }
}
