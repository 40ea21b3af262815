// Stand-in for the moku offer wall's MokuException (com.fendasz.moku.planet), not served here.
package com.fendasz.moku.planet.exception;

public class MokuException extends Exception {
    public MokuException(String message) {
        super(message);
    }
}
