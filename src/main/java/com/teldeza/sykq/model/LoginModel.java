/*
 * Has no fields or methods; an instance carries nothing beyond its type.
 */
package com.teldeza.sykq.model;

public class LoginModel {
}
