/*
 * Declares a model class whose body holds no fields or methods, only a comment.
 */
package com.teldeza.sykq.model;

public class WatchAdFinishTaskModel {

    /**
     * signInAwardPrice : 0.1
     * nextSignInAward : {"nextSignInAwardPrice":"0.1","nextSignInCountDown":"23/36","nextSignInAwardCoin":"221"}
     */


}
