/*
 * Holds the game listener class for the SDK and creates the listener from it lazily. The
 * constructor is private, so instances come from Builder.build, which fails through
 * SdkPreconditions when no listener class was set. getGameListener then instantiates the class
 * through its no-argument constructor on first use and caches the object for later calls.
 */
package com.cyvaza.opensdk;

import com.cyvaza.sdk.SdkPreconditions;

/**
 * 游戏SDK配置
 */
public class H5GameConfig {
    /** 游戏监听器类型 */
    public Class<? extends H5GameListener> gameListenerClass;
    /** 游戏监听器实例，首次获取时创建 */
    public transient H5GameListener gameListener;

    public synchronized H5GameListener getGameListener() {
        if (gameListener == null) {
            try {
                // Synchronized so concurrent first calls share one instance. Any reflection
                // failure, including a null class, is rethrown as an unchecked RuntimeException.
                this.gameListener = gameListenerClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return gameListener;
    }

    public Class<? extends H5GameListener> getGameListenerClass() {
        return gameListenerClass;
    }

    public H5GameConfig setGameListenerClass(Class<? extends H5GameListener> gameListenerClass) {
        this.gameListenerClass = gameListenerClass;
        return this;
    }

    /** 游戏SDK配置构造器 */
    public static class Builder {
        public Class<? extends H5GameListener> gameListenerClass;

        /** 构造SDK配置 */
        public H5GameConfig build() {
            return new H5GameConfig()
                    .setGameListenerClass(getGameListenerClass());
        }

        public Class<? extends H5GameListener> getGameListenerClass() {
            SdkPreconditions.checkNotNull(gameListenerClass, "adPlayListener\u4e0d\u80fd\u4e3a\u7a7a\uff01", new Object[0]);
            return gameListenerClass;
        }

        public Builder setGameListenerClass(Class<? extends H5GameListener> gameListenerClass) {
            this.gameListenerClass = gameListenerClass;
            return this;
        }
    }

    private H5GameConfig() {}
}
