/*
 * Bundles what the map SDK needs: the Application, a SourceType and a supplier of driver info.
 * Built once through Builder, the config is immutable, but getDriverInfo calls the supplier each
 * time, so it reflects the driver data of that moment.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

import java.util.function.Supplier;

/**
 * 地图 SDK 初始化配置：Application、请求来源，以及每次取用时重新生成司机信息的提供者。
 */
public final class MapConfig {

    private final Application application;
    private final SourceType sourceType;
    private final Supplier<SugDriverInfo> driverInfoSupplier;

    private MapConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        driverInfoSupplier = builder.driverInfoSupplier;
    }

    public Application getApplication() {
        return application;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    /** 没有提供者时为 null */
    public SugDriverInfo getDriverInfo() {
        // Each call runs the supplier, so two calls can return different objects.
        return driverInfoSupplier == null ? null : driverInfoSupplier.get();
    }

    public static final class Builder {
        private Application application;
        private SourceType sourceType;
        private Supplier<SugDriverInfo> driverInfoSupplier;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoSupplier(Supplier<SugDriverInfo> supplier) {
            this.driverInfoSupplier = supplier;
            return this;
        }

        /**
         * Fields that were never set stay null; build performs no checks.
         */
        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
